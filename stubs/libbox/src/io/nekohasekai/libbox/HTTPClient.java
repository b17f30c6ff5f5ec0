// Stand-in for the VPN core library io.nekohasekai.libbox (native, built from Go, not served):
// only the members the app calls. See stubs/libbox/README.md.
package io.nekohasekai.libbox;

/** The core's HTTP client; the stand-in sends its requests with the JDK's HttpURLConnection. */
public final class HTTPClient {
    boolean modernTLS;
    boolean keepAlive;
    boolean closed;

    HTTPClient() {
    }

    /** TLS 1.2 and later only (the JDK's default already). */
    public void modernTLS() {
        modernTLS = true;
    }

    /** Asks the server to keep the connection open. */
    public void keepAlive() {
        keepAlive = true;
    }

    public HTTPRequest newRequest() {
        if (closed) throw new IllegalStateException("client closed");
        return new HTTPRequest(this);
    }

    public void close() {
        closed = true;
    }
}
