// Plain stand-in for the app's server (not rebuilt here): the task module's endpoints on the
// "task" counters and the "questions" of data.json, and the questions' picture.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.util.Base64;

final class TaskApi {
    /** A small solid red PNG, served for every address under /images/. */
    private static final byte[] PICTURE = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAIAAAD8GO2j"
            + "AAAAKklEQVR42mN4amlKU8QwasGoBaMWjFowasGoBaMWjFowasGoBaMWDBULAG4PTEzizTiCAAAAAElFTkSuQmCC");

    private TaskApi() {
    }

    static void register(AppServer server, HttpServer http) {
        JsonObject data = server.data();
        server.route("/api/task/info", params -> info(data.getAsJsonObject("task")));
        server.route("/api/task/questions", params -> questions(data.getAsJsonArray("questions")));
        server.route("/api/task/answer", params -> answer(data.getAsJsonObject("task"), params.get("id"),
                find(data.getAsJsonArray("questions"), params.get("id")).get("answer").getAsString().equals(params.get("option"))));
        server.route("/api/task/game", params -> answer(data.getAsJsonObject("task"), "aa", Boolean.parseBoolean(params.get("succeeded"))));
        http.createContext("/images/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, PICTURE.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(PICTURE);
            }
        });
    }

    /** The counters, with the accuracy in percent. */
    private static JsonObject info(JsonObject task) {
        JsonObject info = task.deepCopy();
        int guessed = task.get("guessedQty").getAsInt();
        info.addProperty("guessAccuracy", guessed == 0 ? 0 : task.get("guessRightQty").getAsInt() * 100.0 / guessed);
        return info;
    }

    /** The questions without their right option. */
    private static JsonArray questions(JsonArray all) {
        JsonArray batch = new JsonArray();
        for (JsonElement question : all) {
            JsonObject copy = question.getAsJsonObject().deepCopy();
            copy.remove("answer");
            batch.add(copy);
        }
        return batch;
    }

    private static JsonObject find(JsonArray all, String id) {
        for (JsonElement question : all) {
            if (question.getAsJsonObject().get("id").getAsString().equals(id)) {
                return question.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no question " + id);
    }

    /** Counts an answer today, with the right ones and the streak; 100 coins if right, else 10. */
    private static JsonObject answer(JsonObject task, String id, boolean right) {
        int guessed = task.get("guessedQty").getAsInt() + 1;
        task.addProperty("guessedQty", guessed);
        task.addProperty("todayAnswerQty", task.get("todayAnswerQty").getAsInt() + 1);
        task.addProperty("guessRightQty", task.get("guessRightQty").getAsInt() + (right ? 1 : 0));
        task.addProperty("keepGuessRightQty", right ? task.get("keepGuessRightQty").getAsInt() + 1 : 0);
        JsonObject result = new JsonObject();
        result.addProperty("right", right);
        result.addProperty("coinReward", right ? 100 : 10);
        result.addProperty("answerId", id + "-" + guessed);
        return result;
    }
}
