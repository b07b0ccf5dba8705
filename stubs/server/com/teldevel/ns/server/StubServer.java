// Stand-in for the app's backend server, which can't be had here (see StubServer).
package com.teldevel.ns.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend (the HTTP API of api/AuthApi and api/FuncApi), which can't be had here.
 * HTTP plumbing: routing, login check by the restToken header, the {success, code, msg, data} envelope,
 * uploaded files. Data lives in {@link Store}; answers are made by the handler classes of each area.
 */
public class StubServer {

    public static final String URL_SETTING = "ns.api.url";

    static final Charset UTF8 = Charset.forName("UTF-8");

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refused request: answered with success false and this code/msg. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail("1", msg);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, Pattern pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One request as the handlers see it. */
    static class Req {
        String method;
        String path;
        Map<String, String> q = new HashMap<>();
        byte[] body = new byte[0];
        String contentType;
        List<String> vars = new ArrayList<>();
        JSONObject user;
        String token;
        Store store;
        StubServer server;

        String s(String key) {
            String v = q.get(key);
            return v == null || v.length() == 0 || "null".equals(v) ? null : v;
        }

        Long lo(String key) {
            String v = s(key);
            return v == null ? null : Long.valueOf(v.trim());
        }

        long l(String key, long def) {
            Long v = lo(key);
            return v == null ? def : v;
        }

        Integer io(String key) {
            String v = s(key);
            return v == null ? null : Integer.valueOf(v.trim());
        }

        int i(String key, int def) {
            Integer v = io(key);
            return v == null ? def : v;
        }

        boolean b(String key) {
            return "true".equalsIgnoreCase(s(key));
        }

        String v(int index) {
            return vars.get(index);
        }

        long lv(int index) {
            return Long.parseLong(vars.get(index).trim());
        }

        String bodyText() {
            return new String(body, UTF8);
        }

        /** The logged-in user (routes marked auth are only reached with one). */
        JSONObject user() {
            if (user == null) {
                throw new Fail("-1", "请先登录");
            }
            return user;
        }

        long uid() {
            return user().getLongValue("id");
        }
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    final Store store;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store();
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store.load();
        AccountHandlers.register(this);
        ShopHandlers.register(this);
        OrderHandlers.register(this);
        MatchHandlers.register(this);
        http.createContext("/", this::serve);
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public String getUrl() {
        return store.baseUrl;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code made for that mobile, or null. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.lastCodes.get(mobile);
        }
    }

    /** The requests received so far, oldest first: "METHOD /path?query", and a JSON body after a space. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Registers a route; "{}" in the path stands for one path segment. */
    void route(String method, String path, boolean auth, Handler handler) {
        String regex = Pattern.quote(path).replace("{}", "\\E([^/]+)\\Q");
        routes.add(new Route(method, Pattern.compile(regex), auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String rawQuery = ex.getRequestURI().getRawQuery();
        String path = decode(ex.getRequestURI().getRawPath()).trim();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        String line = method + " /" + path + (rawQuery == null ? "" : "?" + decode(rawQuery));
        try {
            if ("GET".equals(method) && path.startsWith(Store.FILES)) {
                byte[] file = store.files.get(path);
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                System.out.println(line + " -> " + (file == null ? 404 : 200));
                return;
            }
            Req req = new Req();
            req.method = method;
            req.path = path;
            req.store = store;
            req.server = this;
            req.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            parseQuery(rawQuery, req.q);
            req.body = readAll(ex.getRequestBody());
            req.token = ex.getRequestHeaders().getFirst("restToken");
            synchronized (requests) {
                boolean json = req.contentType != null && req.contentType.contains("json");
                requests.add(json ? line + " " + req.bodyText() : line);
            }
            synchronized (store) {
                req.user = store.userByToken(req.token);
                OrderHandlers.tick(store);
                JSONObject env = answer(req);
                if (env == null) {
                    JSONObject err = new JSONObject(true);
                    err.put("status", 404);
                    err.put("error", "Not Found");
                    err.put("path", "/" + path);
                    send(ex, 404, err.toJSONString().getBytes(UTF8), "application/json;charset=UTF-8");
                    System.out.println(line + " -> 404");
                    return;
                }
                byte[] out = JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).getBytes(UTF8);
                send(ex, 200, out, "application/json;charset=UTF-8");
                System.out.println(line + " -> 200 " + env.getString("code")
                        + (env.getBooleanValue("success") ? "" : " " + env.getString("msg")));
            }
        } catch (Exception e) {
            JSONObject err = new JSONObject(true);
            err.put("status", 500);
            err.put("error", "Internal Server Error");
            err.put("message", String.valueOf(e));
            err.put("path", "/" + path);
            send(ex, 500, err.toJSONString().getBytes(UTF8), "application/json;charset=UTF-8");
            System.out.println(line + " -> 500 " + e);
        }
    }

    private JSONObject answer(Req req) throws Exception {
        for (Route route : routes) {
            if (!route.method.equals(req.method)) {
                continue;
            }
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches()) {
                continue;
            }
            for (int i = 1; i <= m.groupCount(); i++) {
                req.vars.add(m.group(i));
            }
            if (route.auth && req.user == null) {
                return envelope(false, "-1", "请先登录", null);
            }
            try {
                return envelope(true, "0", "成功", route.handler.handle(req));
            } catch (Fail f) {
                return envelope(false, f.code, f.getMessage(), null);
            }
        }
        return null;
    }

    private static JSONObject envelope(boolean success, String code, String msg, Object data) {
        JSONObject env = new JSONObject(true);
        env.put("success", success);
        env.put("code", code);
        env.put("msg", msg);
        env.put("data", data);
        return env;
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            } else if (pair.length() > 0) {
                into.put(decode(pair), "");
            }
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("StubServer at " + server.getUrl());
    }
}
