// Stand-in for the app's server: the JDK's HTTP server on 127.0.0.1 answering every NetApi path the app
// calls (all POST under /rest/), from in-memory state seeded by seed.json and changed by the calls.
package cn.bridevex.mentor.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every answer is the envelope {"code":0,"msg":"","data":…}; a bad request answers a non-zero code
 * and a message. Query parameters and form fields are read alike; the user is found by the
 * {@code token} request header.
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Store store;

    private StubServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    public static StubServer start() throws IOException {
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        final StubServer stub = new StubServer(http, new Store(seed));
        http.createContext("/rest/", stub::handle);
        http.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/rest/";
    }

    public void stop() {
        server.stop(0);
    }

    /** What users sent that the server keeps (each with its "kind" and "user" id), for tests to read. */
    public List<JsonObject> received() {
        synchronized (store) {
            return store.received();
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start().baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Req req = new Req(params, exchange.getRequestHeaders().getFirst("token"));
        String path = exchange.getRequestURI().getPath().substring("/rest/".length());
        JsonObject envelope = new JsonObject();
        try {
            JsonElement data;
            synchronized (store) {
                data = store.answer(path, req);
            }
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", req.msg);
            envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Fail f) {
            envelope.addProperty("code", f.code);
            envelope.addProperty("msg", f.getMessage());
            envelope.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            envelope.addProperty("code", 1500);
            envelope.addProperty("msg", "请求无法处理: " + e);
            envelope.add("data", JsonNull.INSTANCE);
        }
        byte[] body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A bad request: answered with this code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request's parameters (query string and form body), its token and the answer's msg. */
    static class Req {
        final Map<String, String> params;
        final String token;
        String msg = "";

        Req(Map<String, String> params, String token) {
            this.params = params;
            this.token = token == null ? "" : token;
        }

        /** A required, non-empty parameter. */
        String s(String key) {
            String value = params.get(key);
            if (value == null || value.trim().isEmpty()) {
                throw new Fail(1001, "缺少参数 " + key);
            }
            return value;
        }

        String s(String key, String absent) {
            String value = params.get(key);
            return value == null ? absent : value;
        }

        int i(String key) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                throw new Fail(1001, "参数 " + key + " 不是整数");
            }
        }

        int i(String key, int absent) {
            String value = params.get(key);
            return value == null || value.trim().isEmpty() ? absent : i(key);
        }
    }
}
