// Plain stand-in for the app server's ad calls (not rebuilt here), served by AppServer.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class AdApi {
    private AdApi() {
    }

    /**
     * The eCPM report: each one is kept, sign included, in data() "ecpmReports"; it counts today's
     * ad views and sets the next ad time in data() "task".
     */
    static void register(AppServer server) {
        server.route("/api/ad/ecpm", params -> {
            JsonObject data = server.data();
            JsonArray reports = data.has("ecpmReports") ? data.getAsJsonArray("ecpmReports") : new JsonArray();
            // The report goes in before the list is published, so a reader never sees it empty.
            reports.add(new Gson().toJsonTree(params));
            data.add("ecpmReports", reports);
            JsonObject task = data.getAsJsonObject("task");
            task.addProperty("todayAdvertQty", task.get("todayAdvertQty").getAsInt() + 1);
            task.addProperty("nextLoadAdTimeStamp",
                    System.currentTimeMillis() / 1000 + task.get("adIntervalSeconds").getAsLong());
            return null;
        });
    }
}
