// Plain stand-in for the app's server (not rebuilt here): a small HTTP server on this machine's
// loopback whose answers come from data.json beside it and from the requests.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class AppServer {
    /** The port that the app's base URL setting (string public_base_url) names. */
    public static final int DEFAULT_PORT = 8089;

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonObject> users = new HashMap<>();

    public AppServer(int port) throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        route("/api/app/config", params -> data.get("config"));
        route("/api/app/version", this::checkVersion);
        route("/api/user/login", this::login);
        route("/api/event/report", params -> null);
        TaskApi.register(this, http);
        AdApi.register(this);
    }

    public static AppServer start(int port) throws IOException {
        AppServer server = new AppServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The served data, which a test may change. */
    public JsonObject data() {
        return data;
    }

    /** Each request so far, as its path followed by its parameters (a copy, safe to stream). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Answers path with what handler returns for the request's parameters. */
    public void route(String path, Function<Map<String, String>, Object> handler) {
        routes.put(path, handler);
    }

    /**
     * Up to date from latestVersionCode on, a forced update below minVersionCode, else optional.
     */
    private Object checkVersion(Map<String, String> params) {
        JsonObject version = data.getAsJsonObject("version").deepCopy();
        int code = Integer.parseInt(params.getOrDefault("versionCode", "0"));
        int status = code >= version.get("latestVersionCode").getAsInt() ? 0
                : code < version.get("minVersionCode").getAsInt() ? 1 : 2;
        version.addProperty("updateStatus", status);
        return version;
    }

    /** Sign-in stands in: each device is one user, with a fresh token per sign-in. */
    private synchronized Object login(Map<String, String> params) {
        String device = params.getOrDefault("deviceId", "");
        JsonObject user = users.computeIfAbsent(device, d -> {
            JsonObject u = new JsonObject();
            u.addProperty("id", 10000 + users.size() + 1);
            u.addProperty("nickname", "玩家" + (10000 + users.size() + 1));
            return u;
        });
        user.addProperty("token", UUID.randomUUID().toString());
        return user;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream body = exchange.getRequestBody()) {
            parse(new String(body.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        String path = exchange.getRequestURI().getPath();
        requests.add(path + " " + params);
        JsonObject answer = new JsonObject();
        Function<Map<String, String>, Object> handler = routes.get(path);
        int status = 200;
        if (handler == null) {
            status = 404;
            answer.addProperty("code", 404);
            answer.addProperty("msg", "not found");
        } else {
            try {
                Object result = handler.apply(params);
                answer.addProperty("code", 0);
                answer.addProperty("msg", "ok");
                answer.add("data", new Gson().toJsonTree(result));
            } catch (IllegalArgumentException e) {
                answer.addProperty("code", 400);
                answer.addProperty("msg", e.getMessage());
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("App server stand-in on http://127.0.0.1:" + port + "/");
    }
}
