// Stand-in for the VPN core library io.nekohasekai.libbox (native, built from Go, not served):
// only the members the app calls. See stubs/libbox/README.md.
package io.nekohasekai.libbox;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/** The response of an HTTPRequest, whose body is read once. */
public final class HTTPResponse {
    private final HttpURLConnection connection;

    HTTPResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    /** Writes the body to the file at path, telling the handler the bytes written and the total (-1 when unknown). */
    public void writeToWithProgress(String path, HTTPResponseWriteToProgressHandler handler) throws Exception {
        long total = connection.getContentLengthLong();
        long written = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(path)) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                written += n;
                handler.update(written, total);
            }
        } finally {
            connection.disconnect();
        }
    }
}
