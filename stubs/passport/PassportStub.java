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
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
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
    /** Invite code -> id of the user owning it; /api/v1/user/invite/save adds one. */
    final Map<String, Long> inviteCodes = new LinkedHashMap<>();
    Map<String, Object> guestConfig = new LinkedHashMap<>();
    Map<String, Object> officialSite = new LinkedHashMap<>();
    Map<String, Object> oss = new LinkedHashMap<>();
    long nextUserId = 1;
    /** Plans and payment methods as seeded (payment methods carry a stub-only "type": url or qr). */
    List<Object> plans = new ArrayList<>();
    List<Object> paymentMethods = new ArrayList<>();
    /** Orders of every user, oldest first; each a JSON-like map (trade_no, user_id, plan_id, ...). */
    final List<Map<String, Object>> orders = new ArrayList<>();
    /** Server lines (id, name, type, host, port, tags, rate, is_online, settings of the protocol). */
    List<Object> servers = new ArrayList<>();
    /** The port this stub listens on; a server line with port 0 points at it (reachable here). */
    int port;
    // Home (profile, notices, version): notices and the app version from the seed. The user's plan
    // is on the user record: plan_id, expired_at (seconds), transfer_enable, u, d, balance,
    // commission_balance (cents).
    List<Object> notices = new ArrayList<>();
    Map<String, Object> appVersion = new LinkedHashMap<>();

    /** Invites: the commission rate in percent (seed "invite".commission_rate), and the commission logs, oldest first. */
    long commissionRate;
    final List<Map<String, Object>> commissionLogs = new ArrayList<>();

    final SecureRandom random = new SecureRandom();
    /** http://127.0.0.1:<port>, for URLs the stub hands out. */
    String baseUrl = "";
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
        oss = map(seed.get("oss"));
        plans = list(seed.get("plans"));
        paymentMethods = list(seed.get("payment_methods"));
        servers = list(seed.get("servers"));
        notices = list(seed.get("notices"));
        appVersion = map(seed.get("app_version"));
        commissionRate = ((Number) map(seed.get("invite")).getOrDefault("commission_rate", 0L)).longValue();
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
        route("POST", "/api/v1/user/changePassword", this::changePassword);
        // The OSS endpoint list the app's BuildConfig.OSS_URLS names (not under /api).
        route("GET", "/oss/config.json", req -> new Resp(200, "application/json", Json.write(oss)));
        route("GET", "/api/v1/user/plan/fetch", this::planFetch);
        route("GET", "/api/v1/user/getSubscribe", this::getSubscribe);
        route("GET", "/api/v1/user/order/fetch", this::orderFetch);
        route("POST", "/api/v1/user/order/save", this::orderSave);
        route("GET", "/api/v1/user/order/detail", this::orderDetail);
        route("GET", "/api/v1/user/order/getPaymentMethod", this::paymentMethodList);
        route("POST", "/api/v1/user/order/checkout", this::orderCheckout);
        route("POST", "/api/v1/user/order/check", this::orderCheck);
        route("POST", "/api/v1/user/order/cancel", this::orderCancel);
        // The page a URL-type checkout sends the user to; paying there is not simulated.
        route("GET", "/stub/pay", req -> new Resp(200, "text/plain; charset=utf-8", "Stub payment page for order " + req.query("trade_no")));
        route("GET", "/api/v1/user/server/fetch", this::userServers);
        route("GET", "/api/v1/client/subscribe", this::clientSubscribe);
        // Tickets (the Ticket overlay): list, detail (?id=), create, reply, close.
        route("GET", "/api/v1/user/ticket/fetch", this::ticketFetch);
        route("POST", "/api/v1/user/ticket/save", this::ticketSave);
        route("POST", "/api/v1/user/ticket/reply", this::ticketReply);
        route("POST", "/api/v1/user/ticket/close", this::ticketClose);
        // Test-only: the staff's answer to a ticket.
        route("POST", "/stub/ticket/staff-reply", this::stubTicketStaffReply);
        // Test-only control, not part of the panel API.
        route("GET", "/stub/email-code", this::stubEmailCode);
        route("POST", "/stub/order/paid", this::stubOrderPaid);
        // Home: profile, tickets, notices, app version.
        route("GET", "/api/v2/user/info", this::userInfo);
        route("GET", "/api/v1/user/notice/fetch", req -> authUser(req) == null ? unauthorized() : ok(notices));
        route("GET", "/api/v1/client/app/getVersion", this::appVersion);
        // Test-only control, not part of the panel API.
        route("GET", "/stub/drop-sessions", this::stubDropSessions);
        // Traffic: the user's info and traffic log; the test-only control records traffic.
        route("GET", "/api/v1/user/stat/getTrafficLog", this::trafficLog);
        route("POST", "/stub/traffic", this::stubTraffic);
        // invites and commission
        route("GET", "/api/v1/user/invite/fetch", this::inviteFetch);
        route("GET", "/api/v1/user/invite/save", this::inviteSave);
        route("GET", "/api/v1/user/invite/details", this::inviteDetails);
        route("POST", "/api/v1/user/transfer", this::transfer);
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

    Resp changePassword(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        if (!str(req.body.get("old_password")).equals(str(user.get("password")))) {
            return fail(400, "The old password is wrong");
        }
        user.put("password", str(req.body.get("new_password")));
        return ok(true);
    }

    // ---------------------------------------------------------------- plans and orders

    /** Order status as the panel numbers it. */
    static final int ORDER_PENDING = 0, ORDER_CANCELLED = 2, ORDER_COMPLETED = 3;
    static final Map<String, Integer> PERIOD_MONTHS = Map.of(
            "month_price", 1, "quarter_price", 3, "half_year_price", 6,
            "year_price", 12, "two_year_price", 24, "three_year_price", 36);

    Resp planFetch(Req req) {
        if (authUser(req) == null) return unauthorized();
        return ok(plans);
    }

    Map<String, Object> plan(Object id) {
        for (Object o : plans) {
            if (str(map(o).get("id")).equals(str(id))) return map(o);
        }
        return null;
    }

    Resp getSubscribe(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("email", user.get("email"));
        data.put("plan_id", user.get("plan_id"));
        data.put("expired_at", user.get("expired_at"));
        data.put("u", user.getOrDefault("u", 0L));
        data.put("d", user.getOrDefault("d", 0L));
        data.put("transfer_enable", user.getOrDefault("transfer_enable", 0L));
        data.put("reset_day", resetDay(user));
        data.put("next_reset_at", cycleStart(user).plusMonths(1).toEpochSecond());
        data.put("plan", user.get("plan_id") == null ? null : plan(user.get("plan_id")));
        return ok(data);
    }

    /** The order as order/fetch and order/detail show it: its fields plus its plan. */
    Map<String, Object> orderView(Map<String, Object> order) {
        Map<String, Object> view = new LinkedHashMap<>(order);
        view.remove("user_id");
        view.put("plan", plan(order.get("plan_id")));
        return view;
    }

    Map<String, Object> userOrder(Map<String, Object> user, String tradeNo) {
        for (Map<String, Object> o : orders) {
            if (o.get("user_id").equals(user.get("id")) && str(o.get("trade_no")).equals(tradeNo)) return o;
        }
        return null;
    }

    Resp orderFetch(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        String status = req.query("status");
        List<Object> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Map<String, Object> o = orders.get(i);
            if (!o.get("user_id").equals(user.get("id"))) continue;
            if (!status.isEmpty() && !str(o.get("status")).equals(status)) continue;
            out.add(orderView(o));
        }
        return ok(out);
    }

    Resp orderSave(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        for (Map<String, Object> o : orders) {
            if (o.get("user_id").equals(user.get("id")) && ((Number) o.get("status")).intValue() == ORDER_PENDING) {
                return fail(400, "You have an unpaid or pending order, please try again later or cancel it");
            }
        }
        Map<String, Object> plan = plan(req.body.get("plan_id"));
        if (plan == null) return fail(400, "Subscription plan does not exist");
        String period = str(req.body.get("period"));
        if (!(plan.get(period) instanceof Number price) || price.longValue() <= 0) {
            return fail(400, "This payment period cannot be purchased, please choose another period");
        }
        if (period.equals("reset_price") && (!plan.get("id").equals(user.get("plan_id")) || !subscriptionActive(user))) {
            return fail(400, "Subscription has expired or no active subscription, unable to purchase Data Reset Package");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("trade_no", System.currentTimeMillis() + randomHex(4));
        order.put("user_id", user.get("id"));
        order.put("plan_id", plan.get("id"));
        order.put("period", period);
        order.put("total_amount", ((Number) plan.get(period)).longValue());
        order.put("surplus_amount", 0L);
        order.put("balance_amount", 0L);
        order.put("discount_amount", 0L);
        order.put("status", ORDER_PENDING);
        order.put("created_at", System.currentTimeMillis() / 1000);
        orders.add(order);
        return ok(order.get("trade_no"));
    }

    boolean subscriptionActive(Map<String, Object> user) {
        return user.get("expired_at") instanceof Number at && at.longValue() > System.currentTimeMillis() / 1000;
    }

    Resp orderDetail(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        Map<String, Object> order = userOrder(user, req.query("trade_no"));
        if (order == null) return fail(400, "Order does not exist");
        return ok(orderView(order));
    }

    Resp paymentMethodList(Req req) {
        if (authUser(req) == null) return unauthorized();
        List<Object> out = new ArrayList<>();
        for (Object o : paymentMethods) {
            Map<String, Object> m = new LinkedHashMap<>(map(o));
            m.remove("type");
            m.putIfAbsent("icon", "");
            m.putIfAbsent("handling_fee_fixed", 0L);
            m.putIfAbsent("handling_fee_percent", 0L);
            out.add(m);
        }
        return ok(out);
    }

    /** Replies at the top level, as the panel's checkout does: {"type": -1|0|1, "data": ...}. */
    Resp orderCheckout(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        Map<String, Object> order = userOrder(user, str(req.body.get("trade_no")));
        if (order == null || ((Number) order.get("status")).intValue() != ORDER_PENDING) {
            return fail(400, "Order does not exist or has been paid");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        if (((Number) order.get("total_amount")).longValue() == 0) {
            markPaid(order);
            reply.put("type", -1);
            reply.put("data", true);
            return new Resp(200, JSON_TYPE, Json.write(reply));
        }
        Map<String, Object> method = null;
        for (Object o : paymentMethods) {
            if (str(map(o).get("id")).equals(str(req.body.get("method")))) method = map(o);
        }
        if (method == null) return fail(400, "Payment method is not available");
        String tradeNo = str(order.get("trade_no"));
        boolean qr = str(method.get("type")).equals("qr");
        reply.put("type", qr ? 0 : 1);
        reply.put("data", qr ? "stubpay://qr?trade_no=" + tradeNo : baseUrl + "/stub/pay?trade_no=" + tradeNo);
        return new Resp(200, JSON_TYPE, Json.write(reply));
    }

    Resp orderCheck(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        Map<String, Object> order = userOrder(user, str(req.body.get("trade_no")));
        if (order == null) return fail(400, "Order does not exist");
        return ok(order.get("status"));
    }

    Resp orderCancel(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        Map<String, Object> order = userOrder(user, str(req.body.get("trade_no")));
        if (order == null) return fail(400, "Order does not exist");
        if (((Number) order.get("status")).intValue() != ORDER_PENDING) return fail(400, "You can only cancel pending orders");
        order.put("status", ORDER_CANCELLED);
        return ok(true);
    }

    /** Test-only: the billing stand-in's "payment arrived" for a pending order of any user. */
    Resp stubOrderPaid(Req req) {
        for (Map<String, Object> o : orders) {
            if (str(o.get("trade_no")).equals(req.query("trade_no")) && ((Number) o.get("status")).intValue() == ORDER_PENDING) {
                markPaid(o);
                return ok(true);
            }
        }
        return fail(404, "No pending order with this trade_no");
    }

    /** Completes the order and applies it: a reset clears the used traffic, a plan period sets the plan and extends the expiry. */
    void markPaid(Map<String, Object> order) {
        order.put("status", ORDER_COMPLETED);
        Map<String, Object> user = null;
        for (Map<String, Object> u : users.values()) {
            if (u.get("id").equals(order.get("user_id"))) user = u;
        }
        earnCommission(order, user);
        Map<String, Object> plan = plan(order.get("plan_id"));
        user.put("u", 0L);
        user.put("d", 0L);
        if (str(order.get("period")).equals("reset_price")) return;
        long now = System.currentTimeMillis() / 1000;
        boolean renew = plan.get("id").equals(user.get("plan_id")) && subscriptionActive(user);
        long from = renew ? ((Number) user.get("expired_at")).longValue() : now;
        long months = PERIOD_MONTHS.get(str(order.get("period")));
        user.put("plan_id", plan.get("id"));
        user.put("expired_at", from + months * 30 * 24 * 3600);
        user.put("transfer_enable", ((Number) plan.get("transfer_enable")).longValue() * 1024 * 1024 * 1024);
    }

    Resp stubEmailCode(Req req) {
        String code = emailCodes.get(req.query("email").trim().toLowerCase(Locale.ROOT));
        if (code == null) return fail(404, "No email code for this email");
        return new Resp(200, "text/plain; charset=utf-8", code);
    }

    /** The user's server lines; none without an active plan. */
    Resp userServers(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        List<Object> lines = new ArrayList<>();
        if (planActive(user)) {
            for (Object o : servers) {
                Map<String, Object> line = new LinkedHashMap<>(map(o));
                line.remove("settings");
                line.put("port", serverPort(line));
                lines.add(line);
            }
        }
        return ok(lines);
    }

    /**
     * The core's config (sing-box JSON, in the older syntax panels still serve) with one outbound
     * per server line, for the user whose client token (login's "token") is given.
     */
    Resp clientSubscribe(Req req) {
        String token = req.query("token");
        Map<String, Object> user = users.values().stream()
                .filter(u -> !token.isEmpty() && token.equals(u.get("token"))).findFirst().orElse(null);
        if (user == null) return fail(403, "Invalid token");
        if (!planActive(user)) return fail(403, "No active plan");
        if (!req.query("flag").equals("sing-box")) return fail(400, "Only flag=sing-box is served");
        List<Object> names = new ArrayList<>();
        List<Object> outbounds = new ArrayList<>();
        for (Object o : servers) {
            Map<String, Object> line = map(o);
            names.add(line.get("name"));
            Map<String, Object> outbound = obj("type", line.get("type"), "tag", line.get("name"),
                    "server", line.get("host"), "server_port", serverPort(line));
            outbound.putAll(map(line.get("settings")));
            outbounds.add(outbound);
        }
        List<Object> proxyMembers = new ArrayList<>(names);
        proxyMembers.add("Auto");
        outbounds.add(0, obj("type", "selector", "tag", "Proxy", "outbounds", proxyMembers, "default", names.isEmpty() ? "Auto" : names.get(0)));
        outbounds.add(1, obj("type", "urltest", "tag", "Auto", "outbounds", names));
        outbounds.add(obj("type", "direct", "tag", "direct"));
        outbounds.add(obj("type", "block", "tag", "block"));
        outbounds.add(obj("type", "dns", "tag", "dns-out"));
        Map<String, Object> config = obj(
                "log", obj("level", "info"),
                "dns", obj("servers", List.of(obj("tag", "remote", "address", "tls://1.1.1.1", "detour", "Proxy"),
                                obj("tag", "local", "address", "223.5.5.5", "detour", "direct")),
                        "rules", List.of(obj("outbound", "any", "server", "local")), "final", "remote"),
                "inbounds", List.of(obj("type", "tun", "tag", "tun-in", "inet4_address", "172.19.0.1/30", "mtu", 9000,
                        "auto_route", true, "strict_route", true, "stack", "system", "sniff", true)),
                "outbounds", outbounds,
                "route", obj("rules", List.of(obj("protocol", "dns", "outbound", "dns-out"),
                                obj("clash_mode", "Direct", "outbound", "direct"),
                                obj("clash_mode", "Global", "outbound", "Proxy"),
                                obj("ip_is_private", true, "outbound", "direct")),
                        "final", "Proxy", "auto_detect_interface", true),
                "experimental", obj("clash_api", obj("default_mode", "Rule")));
        return new Resp(200, JSON_TYPE, Json.write(config));
    }

    // ---------------------------------------------------------------- tickets

    /** Ticket status and reply_status as the panel numbers them. */
    static final int TICKET_OPEN = 0, TICKET_CLOSED = 1, TICKET_WAITING = 0, TICKET_REPLIED = 1;
    /** Tickets of every user, oldest first (id, user_id, subject, level, status, reply_status, times, messages). */
    final List<Map<String, Object>> tickets = new ArrayList<>();
    long nextTicketId = 1, nextTicketMessageId = 1;

    Map<String, Object> userTicket(Map<String, Object> user, Object id) {
        for (Map<String, Object> t : tickets) {
            if (t.get("user_id").equals(user.get("id")) && str(t.get("id")).equals(str(id))) return t;
        }
        return null;
    }

    /** Appends a message (from the user or the staff) and sets who answered last. */
    void addTicketMessage(Map<String, Object> ticket, boolean fromUser, String message) {
        long now = System.currentTimeMillis() / 1000;
        list(ticket.get("messages")).add(obj("id", nextTicketMessageId++, "ticket_id", ticket.get("id"),
                "from_user", fromUser, "message", message, "created_at", now, "updated_at", now));
        ticket.put("reply_status", fromUser ? TICKET_WAITING : TICKET_REPLIED);
        ticket.put("updated_at", now);
    }

    /** The list (newest first, without messages), or with ?id= one ticket and its messages (is_me for the user's own). */
    Resp ticketFetch(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        if (!req.query("id").isEmpty()) {
            Map<String, Object> ticket = userTicket(user, req.query("id"));
            if (ticket == null) return fail(400, "Ticket does not exist");
            Map<String, Object> view = new LinkedHashMap<>(ticket);
            List<Object> messages = new ArrayList<>();
            for (Object o : list(ticket.get("messages"))) {
                Map<String, Object> m = new LinkedHashMap<>(map(o));
                m.put("is_me", m.remove("from_user"));
                messages.add(m);
            }
            view.put("message", messages);
            view.remove("messages");
            return ok(view);
        }
        List<Object> out = new ArrayList<>();
        for (int i = tickets.size() - 1; i >= 0; i--) {
            Map<String, Object> t = tickets.get(i);
            if (!t.get("user_id").equals(user.get("id"))) continue;
            Map<String, Object> view = new LinkedHashMap<>(t);
            view.remove("messages");
            out.add(view);
        }
        return ok(out);
    }

    Resp ticketSave(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        String subject = str(req.body.get("subject")).trim();
        String message = str(req.body.get("message")).trim();
        if (subject.isEmpty()) return fail(422, "Ticket subject cannot be empty");
        if (!(req.body.get("level") instanceof Number level) || level.intValue() < 0 || level.intValue() > 2) {
            return fail(422, "Incorrect ticket level format");
        }
        if (message.isEmpty()) return fail(422, "Message cannot be empty");
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> ticket = obj("id", nextTicketId++, "user_id", user.get("id"), "subject", subject,
                "level", level.intValue(), "status", TICKET_OPEN, "reply_status", TICKET_WAITING,
                "created_at", now, "updated_at", now, "messages", new ArrayList<>());
        tickets.add(ticket);
        addTicketMessage(ticket, true, message);
        return ok(true);
    }

    Resp ticketReply(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        Map<String, Object> ticket = userTicket(user, req.body.get("id"));
        if (ticket == null) return fail(400, "Ticket does not exist");
        String message = str(req.body.get("message")).trim();
        if (message.isEmpty()) return fail(422, "Message cannot be empty");
        if (((Number) ticket.get("status")).intValue() == TICKET_CLOSED) return fail(400, "The ticket is closed and cannot be replied");
        addTicketMessage(ticket, true, message);
        return ok(true);
    }

    Resp ticketClose(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        Map<String, Object> ticket = userTicket(user, req.body.get("id"));
        if (ticket == null) return fail(400, "Ticket does not exist");
        ticket.put("status", TICKET_CLOSED);
        ticket.put("updated_at", System.currentTimeMillis() / 1000);
        return ok(true);
    }

    /** Test-only: the staff answers ticket ?id= (of any user) with ?message=. */
    Resp stubTicketStaffReply(Req req) {
        for (Map<String, Object> t : tickets) {
            if (str(t.get("id")).equals(req.query("id"))) {
                addTicketMessage(t, false, req.query("message"));
                return ok(true);
            }
        }
        return fail(404, "No ticket with this id");
    }

    /** A plan is active when the user has one that has not expired (expired_at in unix seconds, null = never). */
    static boolean planActive(Map<String, Object> user) {
        if (user.get("plan_id") == null) return false;
        return !(user.get("expired_at") instanceof Number n) || n.longValue() * 1000 > System.currentTimeMillis();
    }

    Object serverPort(Map<String, Object> line) {
        return line.get("port") instanceof Number n && n.longValue() == 0 ? (Object) port : line.get("port");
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

    // ---------------------------------------------------------------- public IP lookup

    /**
     * GET /stub/ip: what the public IP-lookup services answer, the caller's address as this server
     * sees it, as plain text (the app's PublicIpAddressResolver, system property
     * public.ip.lookup.url). A context of its own: the address is not part of Req.
     */
    void stubIp(HttpExchange ex) throws IOException {
        boolean get = ex.getRequestMethod().equals("GET");
        byte[] out = (get ? ex.getRemoteAddress().getAddress().getHostAddress() : "Method not allowed").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(get ? 200 : 405, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        logLine("request " + ex.getRequestMethod() + " /stub/ip " + (get ? 200 : 405));
    }

    // ---------------------------------------------------------------- traffic

    /** The user's monthly reset day (1..28): "reset_day" in the data file, else the 1st. */
    static int resetDay(Map<String, Object> user) {
        return user.get("reset_day") instanceof Number n ? n.intValue() : 1;
    }

    /** Start of the user's current billing cycle: the last reset day at local midnight. */
    static ZonedDateTime cycleStart(Map<String, Object> user) {
        LocalDate today = LocalDate.now();
        LocalDate start = today.withDayOfMonth(resetDay(user));
        if (start.isAfter(today)) start = start.minusMonths(1);
        return start.atStartOfDay(ZoneId.systemDefault());
    }


    /** The user's traffic log rows (u, d, record_at, server_rate), newest first. */
    Resp trafficLog(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        List<Object> rows = new ArrayList<>(list(user.get("traffic_log")));
        rows.sort(Comparator.comparingLong(o -> -((Number) map(o).get("record_at")).longValue()));
        return ok(rows);
    }

    /**
     * Test-only: the user used traffic (u, d bytes) on a server of the given rate on a day
     * (yyyy-MM-dd). As the panel does, it adds to that day's row for the rate (record_at = the
     * day's local midnight), and traffic of the current cycle counts rate-weighted as used.
     */
    Resp stubTraffic(Req req) {
        Map<String, Object> user = users.get(req.query("email").trim().toLowerCase(Locale.ROOT));
        if (user == null) return fail(404, "No user with this email");
        long u = Long.parseLong(req.query("u"));
        long d = Long.parseLong(req.query("d"));
        double rate = Double.parseDouble(req.query("rate"));
        ZonedDateTime day = LocalDate.parse(req.query("day")).atStartOfDay(ZoneId.systemDefault());
        List<Object> log = list(user.computeIfAbsent("traffic_log", k -> new ArrayList<Object>()));
        Map<String, Object> row = null;
        for (Object o : log) {
            if (map(o).get("record_at").equals(day.toEpochSecond()) && map(o).get("server_rate").equals(rate)) row = map(o);
        }
        if (row == null) {
            row = obj("u", 0L, "d", 0L, "record_at", day.toEpochSecond(), "server_rate", rate);
            log.add(row);
        }
        row.put("u", (Long) row.get("u") + u);
        row.put("d", (Long) row.get("d") + d);
        if (!day.isBefore(cycleStart(user))) {
            user.put("u", ((Number) user.getOrDefault("u", 0L)).longValue() + (long) (u * rate));
            user.put("d", ((Number) user.getOrDefault("d", 0L)).longValue() + (long) (d * rate));
        }
        return ok(true);
    }

    // ---------------------------------------------------------------- invites and commission

    /** Money of a user in cents (balance, commission_balance); 0 when not set. */
    static long cents(Map<String, Object> user, String key) {
        return user.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    /**
     * The user's invite codes and stat: registered invitees, pending commission, rate in percent,
     * freeze days, available commission. Commission is settled when the order is paid, so none is
     * pending or frozen.
     */
    Resp inviteFetch(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        List<Object> codes = new ArrayList<>();
        for (Map.Entry<String, Long> e : inviteCodes.entrySet()) {
            if (e.getValue().equals(user.get("id"))) codes.add(obj("code", e.getKey(), "status", 0));
        }
        long registered = users.values().stream().filter(u -> user.get("id").equals(u.get("invite_user_id"))).count();
        return ok(obj("codes", codes, "stat", List.of(registered, 0L, commissionRate, 0L, cents(user, "commission_balance"))));
    }

    /** Creates a new invite code for the user (the reply carries no code: the app fetches again). */
    Resp inviteSave(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        inviteCodes.put(randomHex(4), (Long) user.get("id"));
        return ok(true);
    }

    /** The commission logs of the user's invitees, newest first, a page at a time, with their total. */
    Resp inviteDetails(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (int i = commissionLogs.size() - 1; i >= 0; i--) {
            if (commissionLogs.get(i).get("invite_user_id").equals(user.get("id"))) mine.add(commissionLogs.get(i));
        }
        int current = req.query("current").isEmpty() ? 1 : Integer.parseInt(req.query("current"));
        int size = req.query("page_size").isEmpty() ? 10 : Integer.parseInt(req.query("page_size"));
        int from = Math.min(mine.size(), Math.max(0, (current - 1) * size));
        List<Object> page = new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + size)));
        return new Resp(200, JSON_TYPE, Json.write(obj("data", page, "total", (long) mine.size())));
    }

    /** Moves commission to the account balance; never more than the commission there is. */
    Resp transfer(Req req) {
        Map<String, Object> user = authUser(req);
        if (user == null) return unauthorized();
        long amount = req.body.get("transfer_amount") instanceof Number n ? n.longValue() : 0L;
        if (amount <= 0) return fail(400, "The transfer amount parameter is wrong");
        long commission = cents(user, "commission_balance");
        if (amount > commission) return fail(400, "Insufficient commission balance");
        user.put("commission_balance", commission - amount);
        user.put("balance", cents(user, "balance") + amount);
        return ok(true);
    }

    /** A paid order of an invitee earns the inviter commission at the seeded rate, settled at once. */
    void earnCommission(Map<String, Object> order, Map<String, Object> invitee) {
        if (!(invitee.get("invite_user_id") instanceof Number inviterId)) return;
        long amount = ((Number) order.get("total_amount")).longValue() * commissionRate / 100;
        if (amount <= 0) return;
        for (Map<String, Object> u : users.values()) {
            if (u.get("id").equals(inviterId.longValue())) u.put("commission_balance", cents(u, "commission_balance") + amount);
        }
        commissionLogs.add(obj("id", (long) commissionLogs.size() + 1, "invite_user_id", inviterId.longValue(),
                "email", invitee.get("email"), "trade_no", order.get("trade_no"), "order_amount", order.get("total_amount"),
                "get_amount", amount, "status", 1, "created_at", System.currentTimeMillis() / 1000));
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
        // No keep-alive: each request connects anew, so the app's DNS override and IP failover
        // are used every time.
        ex.getResponseHeaders().set("Connection", "close");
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
            System.err.println("usage: java PassportStub.java <port> <data.json path> <log file path>");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        Map<String, Object> seed = map(Json.parse(Files.readString(Path.of(args[1]), StandardCharsets.UTF_8)));
        PrintWriter log = new PrintWriter(new FileWriter(args[2], StandardCharsets.UTF_8, true));
        PassportStub stub = new PassportStub(seed, log);
        stub.baseUrl = "http://127.0.0.1:" + port;
        stub.port = port;
        stub.routes();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::serve);
        server.createContext("/stub/ip", stub::stubIp);
        server.start();
        stub.logLine("start 127.0.0.1:" + port + " users=" + stub.users.size());
        System.out.println("PassportStub listening on 127.0.0.1:" + port);
    }
}
