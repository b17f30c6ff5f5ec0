// Stand-in for the VPN core library io.nekohasekai.libbox (native, built from Go, not served):
// only the members the app calls. See stubs/libbox/README.md.
package io.nekohasekai.libbox;

import java.util.Locale;

public final class Libbox {
    public static final int CommandStatus = 1;
    public static final int CommandGroup = 5;
    public static final int CommandClashMode = 9;

    static volatile SetupOptions setupOptions;

    private Libbox() {
    }

    /** Keeps the app's paths; the service writes its log file (the config's log.output) under workingPath. */
    public static void setup(SetupOptions options) throws Exception {
        new java.io.File(options.workingPath).mkdirs();
        setupOptions = options;
    }

    public static CommandClient newCommandClient(CommandClientHandler handler, CommandClientOptions options) {
        return new CommandClient(handler, options);
    }

    public static CommandClient newStandaloneCommandClient() {
        return new CommandClient(null, null);
    }

    /** Checks a config before it is used; one that is not a JSON object fails, as a bad config does in the core. */
    public static void checkConfig(String configContent) throws Exception {
        new org.json.JSONObject(configContent);
    }

    /**
     * Decodes a profile in the core's own binary encoding. The stand-in knows no such encoding, so
     * every input fails, as the core fails for data that is not an encoded profile (a share link,
     * say).
     */
    public static ProfileContent decodeProfileContent(byte[] data) throws Exception {
        throw new Exception("not an encoded profile");
    }

    /** 1024-based, e.g. 0 -> "0 B", 1536 -> "1.5 KB", 20480 -> "20 KB". */
    public static String formatBytes(long length) {
        String[] units = {"B", "KB", "MB", "GB", "TB", "PB"};
        double value = length;
        int unit = 0;
        while (Math.abs(value) >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) return length + " B";
        return String.format(Locale.ROOT, value < 10 ? "%.1f %s" : "%.0f %s", value, units[unit]);
    }

    // Legacy board (NodeDataManager, ApkDownloader)

    /** The core's version; the stand-in names itself. */
    public static String version() {
        return "stand-in";
    }

    public static HTTPClient newHTTPClient() {
        return new HTTPClient();
    }

    // Home (UserProfileViewModel's update check)

    /** True when version a is newer than b, comparing dot-separated numbers ("6.2.0" > "6.1.2"). */
    public static boolean compareSemver(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D.*", "")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D.*", "")) : 0;
            if (p != q) return p > q;
        }
        return false;
    }
}
