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
            if (!data.has("ecpmReports")) {
                data.add("ecpmReports", new JsonArray());
            }
            data.getAsJsonArray("ecpmReports").add(new Gson().toJsonTree(params));
            JsonObject task = data.getAsJsonObject("task");
            task.addProperty("todayAdvertQty", task.get("todayAdvertQty").getAsInt() + 1);
            task.addProperty("nextLoadAdTimeStamp",
                    System.currentTimeMillis() / 1000 + task.get("adIntervalSeconds").getAsLong());
            return null;
        });
    }
}
