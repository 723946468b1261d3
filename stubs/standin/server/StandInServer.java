/*
 * Stand-in for the app's three backend servers, which can't be had here: the app server (NetApi),
 * the colour server (CoreAPI) and the "own data" colour server that a user's Fueldepot URL names.
 * One JDK HTTP server on 127.0.0.1 serves them under /app/api/, /core/api/ and /own/api/, keeps
 * real state in memory and answers in the envelopes the app's callbacks expect. Each area's
 * endpoints are registered by its own *Routes class.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** App server dates, as RetrofitManager.GSON reads them. */
    public static final Gson APP_GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
    public static final Gson CORE_GSON = new Gson();

    private static StandInServer shared;

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Thrown by a handler: the app server answers HTTP 200 with this body code, the colour server with this statusCode. */
    public static class Failure extends RuntimeException {
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A paged answer of the app server: the page and the total count. */
    public static class Page {
        public final Object items;
        public final int count;

        public Page(Object items, int count) {
            this.items = items;
            this.count = count;
        }
    }

    public static class Request {
        public final String method;
        public final String server;
        public final Map<String, String> path = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final String authorization;
        public final byte[] body;

        Request(String method, String server, String authorization, byte[] body) {
            this.method = method;
            this.server = server;
            this.authorization = authorization;
            this.body = body;
        }

        /** A query or path value; "" counts as absent (the app sends "" for unset filters). */
        public String param(String name) {
            String v = path.containsKey(name) ? path.get(name) : query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        public int intParam(String name, int def) {
            String v = param(name);
            return v == null ? def : Integer.parseInt(v.trim());
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonElement json() {
            String t = text();
            return t.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(t);
        }

        public <T> T body(Class<T> type) {
            return ("app".equals(server) ? APP_GSON : CORE_GSON).fromJson(text(), type);
        }

        /** 1-based page of a list, with PageIndex/PageSize (or pageIndex); a missing or 0 page is 1. */
        public <T> Page page(List<T> all) {
            int index = Math.max(1, intParam("PageIndex", intParam("PageInde", 1)));
            int size = intParam("PageSize", Math.max(1, all.size()));
            int from = Math.min(all.size(), (index - 1) * size);
            return new Page(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), all.size());
        }
    }

    private static class Route {
        final String server;
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String server, String method, String path, Handler handler) {
            this.server = server;
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{([^}]+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
        }
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    public final AccountRoutes account;
    public final PersonalRoutes personal;
    public final CatalogueRoutes catalogue;
    public final MatchRoutes match;
    public final QcRoutes qc;
    public final AnalysisRoutes analysis;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        account = new AccountRoutes(this);
        personal = new PersonalRoutes(this);
        catalogue = new CatalogueRoutes(this);
        match = new MatchRoutes(this);
        qc = new QcRoutes(this);
        analysis = new AnalysisRoutes(this);
        http.start();
    }

    /**
     * Starts the server once per JVM and points the app at it: the system properties that
     * RetrofitManager and CoreRetrofit read for their base URLs. Call before those classes load.
     */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            try {
                shared = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("aidyeing.baseUrl", shared.url("app"));
            System.setProperty("aidyeing.coreUrl", shared.url("core"));
        }
        return shared;
    }

    /** Base URL of one server: "app", "core" or "own" (the own-data colour server, a user's Fueldepot). */
    public String url(String server) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + server + "/api/";
    }

    /** An app server (NetApi) endpoint; the path as in NetApi, e.g. "User/{id}". */
    public void app(String method, String path, Handler handler) {
        routes.add(new Route("app", method, path, handler));
    }

    /** A colour server (CoreAPI) endpoint, served by the colour server and the own-data server alike. */
    public void core(String method, String path, Handler handler) {
        routes.add(new Route("core", method, path, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getRawPath().split("/", 4);
        String server = parts.length > 1 ? parts[1] : "";
        String rest = parts.length > 3 ? parts[3] : "";
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Request request = new Request(exchange.getRequestMethod(), "own".equals(server) ? "core" : server,
                auth == null ? "" : auth, readAll(exchange.getRequestBody()));
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                request.query.put(k, v);
            }
        }
        int status = 200;
        Object answer;
        try {
            Route route = find(request, rest);
            if ("core".equals(request.server) && !rest.equalsIgnoreCase("authorize/login")
                    && !catalogue.authorized(request.authorization)) {
                reply(exchange, 401, "");
                return;
            }
            answer = envelope(request.server, route.handler.handle(request), 200, "ok");
        } catch (Failure f) {
            answer = envelope(request.server, null, f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            answer = envelope(request.server, null, 500, String.valueOf(e));
        }
        reply(exchange, status, ("app".equals(request.server) ? APP_GSON : CORE_GSON).toJson(answer));
    }

    private Route find(Request request, String rest) {
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(rest);
            if (r.server.equals(request.server) && r.method.equalsIgnoreCase(request.method) && m.matches()) {
                for (int i = 0; i < r.names.size(); i++) {
                    request.path.put(r.names.get(i), m.group(i + 1));
                }
                return r;
            }
        }
        throw new Failure(404, "no endpoint " + request.method + " " + rest);
    }

    private static Map<String, Object> envelope(String server, Object result, int code, String message) {
        Map<String, Object> body = new TreeMap<>();
        if ("app".equals(server)) {
            body.put("code", code);
            body.put("message", message);
            if (result instanceof Page) {
                body.put("result", ((Page) result).items);
                body.put("Count", ((Page) result).count);
            } else {
                body.put("result", result);
            }
        } else {
            body.put("statusCode", code);
            body.put("succeeded", code == 200);
            body.put("data", result);
            if (code != 200) {
                body.put("errors", message);
            }
            body.put("timestamp", System.currentTimeMillis());
        }
        return body;
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
