// Stand-in for the VPN core library io.nekohasekai.libbox (native, built from Go, not served):
// only the members the app calls. See stubs/libbox/README.md.
package io.nekohasekai.libbox;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The core's command server, in process. The VPN service starts it with its handler and platform
 * interface; the CommandClients of this process reach the server started last. It runs the
 * "service": it keeps the config it was given (no tunnel is opened), the clash mode, the outbound
 * groups with their selected outbound, and URL-test results, measured as a timed TCP connect to
 * each outbound's server:server_port.
 */
public final class CommandServer {
    private static final int URL_TEST_TIMEOUT_MS = 5000;
    private static volatile CommandServer started;

    private final CommandServerHandler handler;
    private final PlatformInterface platformInterface;
    private final List<CommandClient> clients = new CopyOnWriteArrayList<>();

    /** The running service's config; null when no service runs. */
    private String config;
    private JSONObject root;
    private OverrideOptions overrideOptions;
    private List<String> clashModes = new ArrayList<>();
    private String clashMode = "";
    /** Group tag -> its selected outbound. */
    private final Map<String, String> selected = new HashMap<>();
    /** Outbound tag -> {test time (epoch ms), delay (ms, 0 = failed)}. */
    private final Map<String, long[]> urlTests = new HashMap<>();

    public CommandServer(CommandServerHandler handler, PlatformInterface platformInterface) {
        this.handler = handler;
        this.platformInterface = platformInterface;
    }

    public void start() {
        started = this;
    }

    public void close() {
        if (started == this) started = null;
        for (CommandClient client : clients) client.serverClosed();
        clients.clear();
    }

    public synchronized void startOrReloadService(String configContent, OverrideOptions options) throws Exception {
        // A config that is not a JSON object fails the start, as a bad config does in the core.
        JSONObject parsed = new JSONObject(configContent);
        config = configContent;
        root = parsed;
        overrideOptions = options;
        urlTests.clear();
        selected.clear();
        // The clash modes: the default (clash_api.default_mode, else "Rule") and then each mode the
        // route rules name, compared without case.
        JSONObject clashApi = parsed.optJSONObject("experimental") == null ? null
                : parsed.optJSONObject("experimental").optJSONObject("clash_api");
        clashMode = clashApi == null ? "Rule" : clashApi.optString("default_mode", "Rule");
        clashModes = new ArrayList<>(List.of(clashMode));
        JSONArray rules = parsed.optJSONObject("route") == null ? null : parsed.optJSONObject("route").optJSONArray("rules");
        for (int i = 0; rules != null && i < rules.length(); i++) {
            String mode = rules.optJSONObject(i) == null ? "" : rules.optJSONObject(i).optString("clash_mode");
            if (!mode.isEmpty() && canonicalMode(mode) == null) clashModes.add(mode);
        }
        // A selector starts at its default, else its first member; a urltest at its first member
        // until a URL test picks the fastest.
        for (JSONObject group : groupOutbounds()) {
            JSONArray members = group.optJSONArray("outbounds");
            String first = members == null ? "" : members.optString(0, "");
            selected.put(group.optString("tag"), "selector".equals(group.optString("type")) ? group.optString("default", first) : first);
        }
        log("service started, clash mode " + clashMode);
        for (CommandClient client : clients) {
            client.groups(groups());
            client.clashModes(clashModes, clashMode);
        }
    }

    public synchronized void closeService() {
        if (config != null) log("service closed");
        config = null;
        root = null;
    }

    void serviceReload() throws Exception {
        handler.serviceReload();
    }

    synchronized void attach(CommandClient client) {
        clients.add(client);
        client.groups(groups());
        client.clashModes(clashModes, clashMode);
    }

    void detach(CommandClient client) {
        clients.remove(client);
    }

    synchronized void setClashMode(String mode) throws Exception {
        requireService();
        // As in the core, the mode is matched without case and an unknown mode changes nothing.
        String canonical = canonicalMode(mode);
        if (canonical == null) return;
        clashMode = canonical;
        log("clash mode " + clashMode);
        for (CommandClient client : clients) client.clashMode(clashMode);
    }

    /** Starts the test of every member of the group and returns; the results reach group clients. */
    synchronized void urlTest(String groupTag) throws Exception {
        requireService();
        JSONObject group = groupOutbounds().stream().filter(it -> groupTag.equals(it.optString("tag"))).findFirst().orElse(null);
        if (group == null) throw new Exception("outbound group not found: " + groupTag);
        JSONObject testedRoot = root;
        List<JSONObject> members = new ArrayList<>();
        JSONArray tags = group.optJSONArray("outbounds");
        for (int i = 0; tags != null && i < tags.length(); i++) {
            JSONObject outbound = outbound(tags.optString(i));
            // Only outbounds with a server of their own can be reached; groups, direct and the like
            // keep no result.
            if (outbound != null && !outbound.optString("server").isEmpty()) members.add(outbound);
        }
        new Thread(() -> {
            Map<String, long[]> results = new LinkedHashMap<>();
            members.parallelStream().forEach(outbound -> {
                long delay = tcpConnectDelay(outbound.optString("server"), outbound.optInt("server_port", 443));
                synchronized (results) { results.put(outbound.optString("tag"), new long[]{System.currentTimeMillis(), delay}); }
            });
            synchronized (this) {
                // A service restarted meanwhile keeps its own results.
                if (root != testedRoot) return;
                urlTests.putAll(results);
                if ("urltest".equals(group.optString("type"))) {
                    results.entrySet().stream().filter(it -> it.getValue()[1] > 0)
                            .min((a, b) -> Long.compare(a.getValue()[1], b.getValue()[1]))
                            .ifPresent(best -> selected.put(groupTag, best.getKey()));
                }
                log("url test " + groupTag + ": " + results.size() + " outbounds");
                for (CommandClient client : clients) client.groups(groups());
            }
        }, "libbox-url-test").start();
    }

    private static int tcpConnectDelay(String server, int port) {
        long begin = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(server, port), URL_TEST_TIMEOUT_MS);
            return (int) Math.max(1, (System.nanoTime() - begin) / 1_000_000);
        } catch (IOException e) {
            return 0;
        }
    }

    private List<OutboundGroup> groups() {
        List<OutboundGroup> groups = new ArrayList<>();
        if (root == null) return groups;
        for (JSONObject group : groupOutbounds()) {
            List<OutboundGroupItem> items = new ArrayList<>();
            JSONArray tags = group.optJSONArray("outbounds");
            for (int i = 0; tags != null && i < tags.length(); i++) {
                String tag = tags.optString(i);
                JSONObject outbound = outbound(tag);
                long[] test = urlTests.getOrDefault(tag, new long[]{0, 0});
                items.add(new OutboundGroupItem(tag, outbound == null ? "" : outbound.optString("type"), test[0], (int) test[1]));
            }
            String tag = group.optString("tag");
            groups.add(new OutboundGroup(tag, group.optString("type"), selected.get(tag), items));
        }
        return groups;
    }

    private List<JSONObject> groupOutbounds() {
        List<JSONObject> groups = new ArrayList<>();
        JSONArray outbounds = root.optJSONArray("outbounds");
        for (int i = 0; outbounds != null && i < outbounds.length(); i++) {
            JSONObject outbound = outbounds.optJSONObject(i);
            if (outbound == null) continue;
            String type = outbound.optString("type");
            if (type.equals("selector") || type.equals("urltest")) groups.add(outbound);
        }
        return groups;
    }

    private JSONObject outbound(String tag) {
        JSONArray outbounds = root.optJSONArray("outbounds");
        for (int i = 0; outbounds != null && i < outbounds.length(); i++) {
            JSONObject outbound = outbounds.optJSONObject(i);
            if (outbound != null && tag.equals(outbound.optString("tag"))) return outbound;
        }
        return null;
    }

    private String canonicalMode(String mode) {
        for (String known : clashModes) {
            if (known.equalsIgnoreCase(mode)) return known;
        }
        return null;
    }

    private void requireService() throws Exception {
        if (root == null) throw new Exception("service not started");
    }

    /** Appends to the log file the config names (log.output), under Libbox.setup's working path. */
    private void log(String message) {
        JSONObject log = root == null ? null : root.optJSONObject("log");
        String output = log == null ? "" : log.optString("output");
        if (output.isEmpty() || Libbox.setupOptions == null) return;
        try (FileWriter writer = new FileWriter(new File(Libbox.setupOptions.workingPath, output), true)) {
            writer.write(new Date() + " " + message + "\n");
        } catch (IOException ignored) {
            // Logging never fails the service.
        }
    }

    static CommandServer started() {
        return started;
    }

    // Read-outs for tests; the real library has none.

    /** The config of the running service, or null when none runs. */
    public static String stubRunningConfig() {
        CommandServer server = started;
        if (server == null) return null;
        synchronized (server) {
            return server.config;
        }
    }

    public static String stubClashMode() {
        CommandServer server = started;
        if (server == null) return null;
        synchronized (server) {
            return server.config == null ? null : server.clashMode;
        }
    }
}
