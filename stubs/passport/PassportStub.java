/*
 * PassportStub: a small working replacement of the panel's "Passport" HTTP API, for tests and
 * local runs of the app (PassportApiClient / PassportHttp). It is NOT the real server: state lives
 * in memory, is seeded from a JSON file at start and is lost on exit.
 *
 * Run (JDK 17, single-file source launcher, no libraries):
 *   java stubs/passport/PassportStub.java <port> <data.json path> <log file path>
 * Binds 127.0.0.1:<port>.
 *
 * Reply envelope (what PassportHttp accepts):
 *   success: HTTP 200, {"data": <payload>}
 *   failure: HTTP 4xx, {"message": "<human text>"}
 * Log file (appended, one line per event):
 *   start 127.0.0.1:<port> users=<n>
 *   email-code <email> <code>
 *   request <METHOD> <path[?query]> <status>
 *
 * New endpoints: write a handler (Req -> Resp) and add it to the route table in routes().
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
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

public class PassportStub {

    // ---------------------------------------------------------------- state

    /** Users by lower-cased email. Each user is a JSON-like map (id, email, password, ...). */
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** auth_data ("Bearer ...") -> user id. */
    final Map<String, Long> sessions = new LinkedHashMap<>();
    /** Last email verification code sent, by lower-cased email. */
    final Map<String, String> emailCodes = new LinkedHashMap<>();
    /** Invite code -> id of the user owning it. Empty in the seed; later issues fill it. */
    final Map<String, Long> inviteCodes = new LinkedHashMap<>();
    Map<String, Object> guestConfig = new LinkedHashMap<>();
    Map<String, Object> officialSite = new LinkedHashMap<>();
    long nextUserId = 1;
    // Home (profile, subscription, notices, version): plans, notices and the app version from the
    // seed; orders and tickets by user id (empty in the seed; later issues fill them). The user's
    // plan is on the user record: plan_id, expired_at (seconds), transfer_enable, u, d, balance,
    // commission_balance (cents).
    List<Object> plans = new ArrayList<>();
    List<Object> notices = new ArrayList<>();
    Map<String, Object> appVersion = new LinkedHashMap<>();
    final List<Map<String, Object>> orders = new ArrayList<>();
    final List<Map<String, Object>> tickets = new ArrayList<>();

    final SecureRandom random = new SecureRandom();
    final PrintWriter log;

    PassportStub(Map<String, Object> seed, PrintWriter log) {
        this.log = log;
        for (Object o : list(seed.get("users"))) {
            Map<String, Object> u = new LinkedHashMap<>(map(o));
            long id = u.get("id") instanceof Number n ? n.longValue() : nextUserId;
            u.put("id", id);
            nextUserId = Math.max(nextUserId, id + 1);
            users.put(str(u.get("email")).toLowerCase(Locale.ROOT), u);
        }
        for (Map.Entry<String, Object> e : map(seed.get("invite_codes")).entrySet()) {
            inviteCodes.put(e.getKey(), ((Number) e.getValue()).longValue());
        }
        guestConfig = map(seed.get("guest_config"));
        officialSite = map(seed.get("official_site"));
        plans = list(seed.get("plans"));
        notices = list(seed.get("notices"));
        appVersion = map(seed.get("app_version"));
    }

    // ---------------------------------------------------------------- routes

    interface Handler { Resp handle(Req req); }

    final Map<String, Handler> routes = new LinkedHashMap<>();

    void routes() {
        route("POST", "/api/v1/passport/auth/login", this::login);
        route("POST", "/api/v1/passport/auth/register", this::register);
        route("POST", "/api/v1/passport/comm/sendEmailVerify", this::sendEmailVerify);
        route("GET", "/api/v1/guest/comm/config", req -> ok(guestConfig));
        route("GET", "/api/v1/guest/comm/official-site", req -> ok(officialSite));
        // Home: profile, subscription, orders, tickets, plans, notices, app version.
        route("GET", "/api/v2/user/info", this::userInfo);
        route("GET", "/api/v1/user/getSubscribe", this::getSubscribe);
        route("GET", "/api/v1/user/order/fetch", req -> ownedRows(req, orders));
        route("GET", "/api/v1/user/ticket/fetch", req -> ownedRows(req, tickets));
        route("GET", "/api/v1/user/plan/fetch", req -> authUser(req) == null ? unauthorized() : ok(plans));
        route("GET", "/api/v1/user/notice/fetch", req -> authUser(req) == null ? unauthorized() : ok(notices));
        route("GET", "/api/v1/client/app/getVersion", this::appVersion);
        // Test-only control, not part of the panel API.
        route("GET", "/stub/email-code", this::stubEmailCode);
        route("GET", "/stub/drop-sessions", this::stubDropSessions);
    }

    void route(String method, String path, Handler h) { routes.put(method + " " + path, h); }

    // ---------------------------------------------------------------- handlers

    Resp login(Req req) {
        String email = str(req.body.get("email")).trim();
        String password = str(req.body.get("password"));
        Map<String, Object> user = users.get(email.toLowerCase(Locale.ROOT));
        if (user == null || !password.equals(str(user.get("password")))) {
            return fail(400, "Incorrect email or password");
        }
        return ok(newSession(user));
    }

    Resp sendEmailVerify(Req req) {
        String email = str(req.body.get("email")).trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(400, "Invalid email address");
        String code = String.format("%06d", random.nextInt(1_000_000));
        emailCodes.put(email.toLowerCase(Locale.ROOT), code);
        logLine("email-code " + email + " " + code);
        return ok(true);
    }

    Resp register(Req req) {
        String email = str(req.body.get("email")).trim();
        String password = str(req.body.get("password"));
        String emailCode = str(req.body.get("email_code")).trim();
        String inviteCode = str(req.body.get("invite_code")).trim();
        String key = email.toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(400, "Invalid email address");
        if (password.isEmpty()) return fail(400, "Password is required");
        List<Object> whitelist = list(guestConfig.get("email_whitelist_suffix"));
        String domain = key.substring(key.indexOf('@') + 1);
        if (!whitelist.isEmpty() && whitelist.stream().noneMatch(s -> str(s).equalsIgnoreCase(domain))) {
            return fail(400, "Email suffix is not in the whitelist");
        }
        if (users.containsKey(key)) return fail(400, "Email already exists");
        if (emailCode.isEmpty() || !emailCode.equals(emailCodes.get(key))) {
            return fail(400, "Incorrect email verification code");
        }
        Long inviterId = null;
        if (!inviteCode.isEmpty()) {
            inviterId = inviteCodes.get(inviteCode);
            if (inviterId == null) return fail(400, "Invalid invite code");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", nextUserId++);
        user.put("email", email);
        user.put("password", password);
        user.put("invite_user_id", inviterId);
        users.put(key, user);
        emailCodes.remove(key);
        return ok(newSession(user));
    }

    Resp stubEmailCode(Req req) {
        String code = emailCodes.get(req.query("email").trim().toLowerCase(Locale.ROOT));
        if (code == null) return fail(404, "No email code for this email");
        return new Resp(200, "text/plain; charset=utf-8", code);
    }

    // ---------------------------------------------------------------- Home handlers

    Resp userInfo(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("email", user.get("email"));
        data.put("balance", num(user.get("balance")));
        data.put("commission_balance", num(user.get("commission_balance")));
        return ok(data);
    }

    /** The user's plan (the plan record of plan_id, or null), expiry in seconds and traffic. */
    Resp getSubscribe(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        long planId = num(user.get("plan_id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("plan_id", planId);
        data.put("plan", plans.stream().filter(p -> num(map(p).get("id")) == planId).findFirst().orElse(null));
        data.put("expired_at", user.get("expired_at"));
        data.put("transfer_enable", num(user.get("transfer_enable")));
        data.put("u", num(user.get("u")));
        data.put("d", num(user.get("d")));
        return ok(data);
    }

    /** The caller's rows of an owned list (user_id), filtered by ?status= when given. */
    Resp ownedRows(Req req, List<Map<String, Object>> rows) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        String status = req.query("status");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (num(row.get("user_id")) != num(user.get("id"))) continue;
            if (!status.isEmpty() && !status.equals(str(row.get("status")))) continue;
            out.add(row);
        }
        return ok(out);
    }

    /** Public, keyed by a user's client token (the login token). */
    Resp appVersion(Req req) {
        String token = req.query("token");
        boolean known = !token.isEmpty() && users.values().stream().anyMatch(u -> token.equals(u.get("token")));
        return known ? ok(appVersion) : fail(403, "Invalid token");
    }

    /** Ends every session of a user, as an expired login on the panel. */
    Resp stubDropSessions(Req req) {
        Map<String, Object> user = users.get(req.query("email").trim().toLowerCase(Locale.ROOT));
        if (user == null) return fail(404, "No such user");
        sessions.values().removeIf(id -> id.equals(user.get("id")));
        return ok(true);
    }

    static long num(Object o) { return o instanceof Number n ? n.longValue() : 0L; }

    /** Issues a fresh token and auth_data for the user; returns the login/register payload. */
    Map<String, Object> newSession(Map<String, Object> user) {
        String token = randomHex(16);
        String authData = "Bearer " + randomHex(24);
        user.put("token", token);
        sessions.put(authData, (Long) user.get("id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("is_admin", false);
        data.put("auth_data", authData);
        return data;
    }

    /**
     * For authorized endpoints: the user whose auth_data is in the Authorization header, or null
     * when there is none / it is unknown. Use as:
     *   Map<String, Object> user = authUser(req); if (user == null) return unauthorized();
     */
    Map<String, Object> authUser(Req req) {
        Long id = sessions.get(req.header("Authorization").trim());
        if (id == null) return null;
        for (Map<String, Object> u : users.values()) {
            if (id.equals(u.get("id"))) return u;
        }
        return null;
    }

    Resp unauthorized() { return fail(403, "Not logged in or login has expired"); }

    // ---------------------------------------------------------------- HTTP plumbing

    record Req(String method, String path, Map<String, String> queryMap,
               Map<String, String> headers, Map<String, Object> body) {
        String query(String k) { return queryMap.getOrDefault(k, ""); }
        String header(String k) { return headers.getOrDefault(k.toLowerCase(Locale.ROOT), ""); }
    }

    record Resp(int status, String contentType, String body) {}

    static final String JSON_TYPE = "application/json; charset=utf-8";

    static Resp ok(Object data) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("data", data);
        return new Resp(200, JSON_TYPE, Json.write(env));
    }

    static Resp fail(int status, String message) {
        return new Resp(status, JSON_TYPE, Json.write(Map.of("message", message)));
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
            Object body = text.isBlank() ? new LinkedHashMap<String, Object>() : null;
            String bodyError = null;
            try {
                if (body == null) body = Json.parse(text);
                if (!(body instanceof Map)) bodyError = "Request body is not a JSON object";
            } catch (IllegalArgumentException e) {
                bodyError = "Invalid JSON body: " + e.getMessage();
            }
            Handler h = routes.get(method + " " + path);
            if (bodyError != null) {
                resp = fail(400, bodyError);
            } else if (h == null) {
                boolean pathKnown = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + path));
                resp = pathKnown ? fail(405, "Method not allowed") : fail(404, "Not found");
            } else {
                Req req = new Req(method, path, parseQuery(rawQuery), headers, map(body));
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
            System.err.println("usage: java PassportStub.java <port> <data.json path> <log file path>");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        Map<String, Object> seed = map(Json.parse(Files.readString(Path.of(args[1]), StandardCharsets.UTF_8)));
        PrintWriter log = new PrintWriter(new FileWriter(args[2], StandardCharsets.UTF_8, true));
        PassportStub stub = new PassportStub(seed, log);
        stub.routes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::serve);
        server.start();
        stub.logLine("start 127.0.0.1:" + port + " users=" + stub.users.size());
        System.out.println("PassportStub listening on 127.0.0.1:" + port);
    }
}
