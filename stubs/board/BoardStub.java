/*
 * BoardStub: a small working replacement of the legacy board API (http://203.0.113.10:7777 in the
 * code: AuthService, NodeDataManager) and of the account portal page that AccountActivity shows,
 * for tests and local runs of the app. It is NOT the real server: state lives in memory, is seeded
 * from a JSON file at start and is lost on exit.
 *
 * Run (JDK 17, single-file source launcher, no libraries):
 *   java stubs/board/BoardStub.java <port> <data.json path> <log file path>
 * Binds 127.0.0.1:<port>; the portal page is portal.html beside the data file.
 *
 * Endpoints (replies as the legacy board sends them: {"code": "000000", "msg": ..., "data": ...},
 * failures with another code and an HTTP 4xx status):
 *   GET  /                          the account portal page (the app opens /#/auth)
 *   POST /api/v1/auth/login         form email, password: a new token and the subscription URL
 *   GET  /api/v1/user/getSubscribe  header usertoken: the user's subscription URL
 *   GET  /s/<subscription token>    the user's sing-box config (its outbounds are the nodes)
 * Nodes: each node of the data file is served on 127.0.0.1 at a port chosen at start; a
 * "reachable" node accepts TCP connections there (and closes them), another refuses them.
 * Log file (appended, one line per event):
 *   start 127.0.0.1:<port> users=<n> nodes=<tag>@<port>,...
 *   request <METHOD> <path[?query]> <status>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public class BoardStub {

    // ---------------------------------------------------------------- state

    /** Users by lower-cased email (email, password, uuid). */
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** usertoken (issued by login) -> user. */
    final Map<String, Map<String, Object>> sessions = new LinkedHashMap<>();
    /** Subscription token (one per user, made at start) -> user. */
    final Map<String, Map<String, Object>> subscriptions = new LinkedHashMap<>();
    /** The nodes, each with the port it is served on. */
    final List<Map<String, Object>> nodes = new ArrayList<>();

    final SecureRandom random = new SecureRandom();
    final PrintWriter log;
    final String portalPage;
    String base;

    BoardStub(Map<String, Object> seed, String portalPage, PrintWriter log) throws IOException {
        this.log = log;
        this.portalPage = portalPage;
        for (Object o : list(seed.get("users"))) {
            Map<String, Object> u = new LinkedHashMap<>(map(o));
            users.put(str(u.get("email")).toLowerCase(Locale.ROOT), u);
            subscriptions.put(randomHex(12), u);
        }
        for (Object o : list(seed.get("nodes"))) {
            Map<String, Object> node = new LinkedHashMap<>(map(o));
            node.put("port", (long) serveNode(Boolean.TRUE.equals(node.get("reachable"))));
            nodes.add(node);
        }
    }

    /** A port on 127.0.0.1 that accepts connections, or one that was just released and refuses them. */
    static int serveNode(boolean reachable) throws IOException {
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        int port = socket.getLocalPort();
        if (!reachable) {
            socket.close();
            return port;
        }
        Thread t = new Thread(() -> {
            while (true) {
                try (Socket client = socket.accept()) {
                    // connect and close: what a latency test measures
                } catch (IOException e) {
                    return;
                }
            }
        }, "node-" + port);
        t.setDaemon(true);
        t.start();
        return port;
    }

    // ---------------------------------------------------------------- routes

    interface Handler { Resp handle(Req req); }

    final Map<String, Handler> routes = new LinkedHashMap<>();

    void routes() {
        route("GET", "/", req -> new Resp(200, "text/html; charset=utf-8", portalPage));
        route("POST", "/api/v1/auth/login", this::login);
        route("GET", "/api/v1/user/getSubscribe", this::getSubscribe);
    }

    void route(String method, String path, Handler h) { routes.put(method + " " + path, h); }

    // ---------------------------------------------------------------- handlers

    Resp login(Req req) {
        Map<String, Object> user = users.get(str(req.body.get("email")).trim().toLowerCase(Locale.ROOT));
        if (user == null || !str(req.body.get("password")).equals(str(user.get("password")))) {
            return fail(400, "Incorrect email or password");
        }
        String token = randomHex(16);
        sessions.put(token, user);
        return ok(obj("user_uuid", user.get("uuid"), "user_type", "normal",
                "internal", obj("token", token), "subscribe_url", subscribeUrl(user)));
    }

    Resp getSubscribe(Req req) {
        Map<String, Object> user = sessions.get(req.header("usertoken"));
        if (user == null) return fail(401, "Not logged in or login has expired");
        return ok(obj("subscribe_url", subscribeUrl(user)));
    }

    /** GET /s/<token>: the sing-box config with one outbound per node, then direct. */
    Resp subscription(String token) {
        if (!subscriptions.containsKey(token)) return fail(404, "Unknown subscription");
        List<Object> outbounds = new ArrayList<>();
        for (Map<String, Object> node : nodes) {
            Map<String, Object> outbound = obj("type", node.get("type"), "tag", node.get("tag"),
                    "server", "127.0.0.1", "server_port", node.get("port"));
            if (node.containsKey("password")) outbound.put("password", node.get("password"));
            if (node.containsKey("uuid")) outbound.put("uuid", node.get("uuid"));
            outbounds.add(outbound);
        }
        outbounds.add(obj("type", "direct", "tag", "direct"));
        return new Resp(200, JSON_TYPE, Json.write(obj("log", obj("level", "info"), "outbounds", outbounds,
                "route", obj("final", nodes.isEmpty() ? "direct" : nodes.get(0).get("tag")))));
    }

    String subscribeUrl(Map<String, Object> user) {
        return subscriptions.entrySet().stream().filter(e -> e.getValue() == user)
                .map(e -> base + "/s/" + e.getKey()).findFirst().orElseThrow();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    record Req(String method, String path, Map<String, String> queryMap,
               Map<String, String> headers, Map<String, Object> body) {
        String query(String k) { return queryMap.getOrDefault(k, ""); }
        String header(String k) { return headers.getOrDefault(k.toLowerCase(Locale.ROOT), ""); }
    }

    record Resp(int status, String contentType, String body) {}

    static final String JSON_TYPE = "application/json; charset=utf-8";

    static Resp ok(Object data) {
        return new Resp(200, JSON_TYPE, Json.write(obj("code", "000000", "msg", "success", "data", data)));
    }

    static Resp fail(int status, String message) {
        return new Resp(status, JSON_TYPE, Json.write(obj("code", String.valueOf(status), "msg", message)));
    }

    void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        Resp resp;
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // form fields (AuthService, the portal page) or a JSON object (the top-level calls)
            Map<String, Object> body = new LinkedHashMap<>();
            if (headers.getOrDefault("content-type", "").startsWith("application/x-www-form-urlencoded")) {
                body.putAll(parseQuery(text));
            } else if (!text.isBlank()) {
                body = map(Json.parse(text));
            }
            Handler h = routes.get(method + " " + path);
            if (method.equals("GET") && path.startsWith("/s/")) {
                synchronized (this) { resp = subscription(path.substring(3)); }
            } else if (h == null) {
                resp = fail(404, "Not found");
            } else {
                Req req = new Req(method, path, parseQuery(rawQuery), headers, body);
                synchronized (this) { resp = h.handle(req); }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = fail(500, "Stub error: " + e);
        }
        byte[] out = resp.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        ex.sendResponseHeaders(resp.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        logLine("request " + method + " " + path + (rawQuery == null ? "" : "?" + rawQuery) + " " + resp.status);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    synchronized void logLine(String line) {
        log.println(line);
        log.flush();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    // ---------------------------------------------------------------- small casts

    static String str(Object o) { return o == null ? "" : o instanceof String s ? s : String.valueOf(o); }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>(); }

    /** A JSON object from key, value, key, value... */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < keyValues.length; k += 2) m.put((String) keyValues[k], keyValues[k + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) { return o instanceof List ? (List<Object>) o : new ArrayList<>(); }

    // ---------------------------------------------------------------- JSON

    /** Minimal JSON: objects -> LinkedHashMap, arrays -> ArrayList, numbers -> Long or Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) { this.s = s; }

        static Object parse(String text) {
            Json p = new Json(text);
            Object v = p.value();
            p.ws();
            if (p.i != p.s.length()) throw p.err("trailing characters");
            return v;
        }

        private IllegalArgumentException err(String what) {
            return new IllegalArgumentException(what + " at offset " + i);
        }

        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        private Object value() {
            ws();
            if (i >= s.length()) throw err("unexpected end");
            char c = s.charAt(i);
            if (c == '{') return object();
            if (c == '[') return array();
            if (c == '"') return string();
            if (c == '-' || (c >= '0' && c <= '9')) return number();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            throw err("unexpected character '" + c + "'");
        }

        private Map<String, Object> object() {
            Map<String, Object> m = new LinkedHashMap<>();
            i++;
            ws();
            if (i < s.length() && s.charAt(i) == '}') { i++; return m; }
            while (true) {
                ws();
                if (i >= s.length() || s.charAt(i) != '"') throw err("expected key");
                String k = string();
                ws();
                expect(':');
                m.put(k, value());
                ws();
                if (i < s.length() && s.charAt(i) == ',') { i++; continue; }
                expect('}');
                return m;
            }
        }

        private List<Object> array() {
            List<Object> a = new ArrayList<>();
            i++;
            ws();
            if (i < s.length() && s.charAt(i) == ']') { i++; return a; }
            while (true) {
                a.add(value());
                ws();
                if (i < s.length() && s.charAt(i) == ',') { i++; continue; }
                expect(']');
                return a;
            }
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) throw err("expected '" + c + "'");
            i++;
        }

        private String string() {
            StringBuilder b = new StringBuilder();
            i++;
            while (true) {
                if (i >= s.length()) throw err("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                if (i >= s.length()) throw err("bad escape");
                char e = s.charAt(i++);
                switch (e) {
                    case '"', '\\', '/' -> b.append(e);
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'n' -> b.append('\n');
                    case 'r' -> b.append('\r');
                    case 't' -> b.append('\t');
                    case 'u' -> {
                        if (i + 4 > s.length()) throw err("bad \\u escape");
                        try {
                            b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        } catch (NumberFormatException nfe) {
                            throw err("bad \\u escape");
                        }
                        i += 4;
                    }
                    default -> throw err("bad escape");
                }
            }
        }

        private Object number() {
            int start = i;
            if (s.charAt(i) == '-') i++;
            while (i < s.length() && "0123456789.eE+-".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            try {
                if (n.contains(".") || n.contains("e") || n.contains("E")) return Double.parseDouble(n);
                return Long.parseLong(n);
            } catch (NumberFormatException e) {
                i = start;
                throw err("bad number");
            }
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof String str) {
                quote(str, b);
            } else if (v instanceof Boolean || v instanceof Long || v instanceof Integer) {
                b.append(v);
            } else if (v instanceof Number n) {
                double d = n.doubleValue();
                b.append(d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d));
            } else if (v instanceof Map<?, ?> m) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    quote(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (v instanceof List<?> l) {
                b.append('[');
                for (int k = 0; k < l.size(); k++) {
                    if (k > 0) b.append(',');
                    write(l.get(k), b);
                }
                b.append(']');
            } else {
                quote(v.toString(), b);
            }
        }

        private static void quote(String str, StringBuilder b) {
            b.append('"');
            for (int k = 0; k < str.length(); k++) {
                char c = str.charAt(k);
                switch (c) {
                    case '"' -> b.append("\\\"");
                    case '\\' -> b.append("\\\\");
                    case '\n' -> b.append("\\n");
                    case '\r' -> b.append("\\r");
                    case '\t' -> b.append("\\t");
                    case '\b' -> b.append("\\b");
                    case '\f' -> b.append("\\f");
                    default -> {
                        if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                        else b.append(c);
                    }
                }
            }
            b.append('"');
        }
    }

    // ---------------------------------------------------------------- main

    public static void main(String[] args) throws IOException {
        if (args.length != 3) {
            System.err.println("usage: java BoardStub.java <port> <data.json path> <log file path>");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        Path data = Path.of(args[1]);
        Map<String, Object> seed = map(Json.parse(Files.readString(data, StandardCharsets.UTF_8)));
        String portal = Files.readString(data.resolveSibling("portal.html"), StandardCharsets.UTF_8);
        PrintWriter log = new PrintWriter(new FileWriter(args[2], StandardCharsets.UTF_8, true));
        BoardStub stub = new BoardStub(seed, portal, log);
        stub.base = "http://127.0.0.1:" + port;
        stub.routes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::serve);
        server.start();
        stub.logLine("start 127.0.0.1:" + port + " users=" + stub.users.size() + " nodes="
                + stub.nodes.stream().map(n -> n.get("tag") + "@" + n.get("port")).collect(Collectors.joining(",")));
        System.out.println("BoardStub listening on 127.0.0.1:" + port);
    }
}
