/*
 * Appends timestamped, tagged lines to a debug log in the app's files directory and rotates that
 * log when it is cleared. append stamps the current time and builds one line, then hands it to
 * BoundedFileLog together with the resolved file. clear copies a non-empty log over the
 * previous-log file before truncating it, so the content from before the last clear survives.
 */
package io.nekohasekai.sfa.bg;

import io.nekohasekai.sfa.Application;
import io.nekohasekai.sfa.utils.BoundedFileLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Service debug log persisted under filesDir/service_debug/vpn_service.log.
 */
public final class ServiceDebugLog {

    public static final ServiceDebugLog INSTANCE = new ServiceDebugLog();

    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT);

    private ServiceDebugLog() {}

    private static File logFile() {
        File dir = new File(Application.Companion.getApplication().getFilesDir(), "service_debug");
        dir.mkdirs();
        return new File(dir, "vpn_service.log");
    }

    public static void append(String tag, String message) {
        String ts;
        // SimpleDateFormat keeps mutable state, so the shared static instance is used only inside
        // this lock.
        synchronized (timestampFormat) {
            ts = timestampFormat.format(new Date());
        }
        // With tag svc and message up, the line reads [timestamp] [svc] up followed by a newline.
        String line = "[" + ts + "] [" + tag + "] " + message + "\n";
        BoundedFileLog.INSTANCE.append(logFile(), line);
    }

    // Keeps a non-empty current log as the previous log, then empties the current one.
    public synchronized void clear() {
        // Any failure is swallowed, so clear never throws; if the copy fails, the current log is
        // not emptied.
        try {
            File file = logFile();
            if (file.exists() && file.length() > 0) {
                // Overwrite is true, so an older previous log is replaced; 8192 is the copy buffer
                // size.
                FilesKt.copyTo(file, previousLogFile(), true, 8192);
            }
            FilesKt.writeText(file, "", Charsets.UTF_8);
        } catch (Throwable ignored) {}
    }

    public static File previousLogFile() {
        File dir = new File(Application.Companion.getApplication().getFilesDir(), "service_debug");
        dir.mkdirs();
        return new File(dir, "vpn_service.previous.log");
    }
}
