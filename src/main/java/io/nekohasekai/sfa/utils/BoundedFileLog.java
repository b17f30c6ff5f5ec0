/*
 * Appends text to a log file and first cuts the file down once it passes a size limit, so it stays
 * bounded. append creates any missing parent directories, trims, then appends, and swallows every
 * failure; being static synchronized, calls within this process run one at a time on the class
 * lock. Trimming reads the whole file, keeps about the last 384 KiB, drops the partial first line
 * and rewrites the file.
 */
package io.nekohasekai.sfa.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Minimal synchronous diagnostic file log that keeps its on-disk size bounded.
 */
public final class BoundedFileLog {
    public static final int $stable = 0;

    /**
     * A trim starts only once the file passes 524,288 bytes and cuts it back to at most 393,216,
     * so each trim frees at least about 128 KiB.
     */
    private static final long MAX_LOG_BYTES = 512 * 1024;
    private static final int TRIM_TO_BYTES = 384 * 1024;

    public static final BoundedFileLog INSTANCE = new BoundedFileLog();

    private BoundedFileLog() {
    }

    /**
     * Appends [line] to [file] as is. Never throws.
     */
    public static synchronized void append(File file, String line) {
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                //noinspection ResultOfMethodCallIgnored
                parent.mkdirs();
            }
            // Trimming before appending means the new line is never cut, but the file can sit one
            // line over the limit until the next call.
            trimIfNeeded(file);
            FilesKt.appendText(file, line, Charsets.UTF_8);
        } catch (Throwable ignored) {
            // Logging failures are ignored.
        }
    }

    private static void trimIfNeeded(File file) throws IOException {
        if (!file.exists() || file.length() <= MAX_LOG_BYTES) return;
        byte[] bytes;
        try (FileInputStream stream = new FileInputStream(file)) {
            long length = file.length();
            if (length > Integer.MAX_VALUE) {
                throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
            }
            int size = (int) length;
            bytes = new byte[size];
            int remaining = size;
            int offset = 0;
            // A single read may return fewer bytes than asked, so the loop repeats until the
            // buffer is full or the stream ends.
            while (remaining > 0) {
                int read = stream.read(bytes, offset, remaining);
                if (read < 0) break;
                remaining -= read;
                offset += read;
            }
            if (remaining > 0) {
                // File shrank while reading
                bytes = Arrays.copyOf(bytes, offset);
            } else {
                // File may have grown while reading; collect the rest
                int next = stream.read();
                // A byte past the full buffer means the file grew after its length was taken, so
                // the remainder is gathered and joined on.
                if (next != -1) {
                    ByteArrayOutputStream extra = new ByteArrayOutputStream(8193);
                    extra.write(next);
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = stream.read(buffer)) >= 0) {
                        extra.write(buffer, 0, count);
                    }
                    int total = size + extra.size();
                    // The int sum wraps negative when the combined size exceeds Integer.MAX_VALUE.
                    if (total < 0) {
                        throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                    }
                    byte[] tail = extra.toByteArray();
                    bytes = Arrays.copyOf(bytes, total);
                    System.arraycopy(tail, 0, bytes, size, tail.length);
                }
            }
        }
        // For example, 600,000 bytes gives start 206,784, which keeps the last 393,216 bytes.
        int start = bytes.length - TRIM_TO_BYTES;
        if (start < 0) start = 0;
        String retained = new String(Arrays.copyOfRange(bytes, start, bytes.length), Charsets.UTF_8);
        // Drop the partial first line left by the cut
        int firstLineBreak = retained.indexOf('\n');
        // With no newline, or one only at the very end, the retained text is kept whole rather
        // than emptied.
        if (firstLineBreak >= 0 && firstLineBreak + 1 < retained.length()) {
            retained = retained.substring(firstLineBreak + 1);
        }
        FilesKt.writeText(file, retained, Charsets.UTF_8);
    }
}
