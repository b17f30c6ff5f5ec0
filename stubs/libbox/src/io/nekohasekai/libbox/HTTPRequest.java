// Stand-in for the VPN core library io.nekohasekai.libbox (native, built from Go, not served):
// only the members the app calls. See stubs/libbox/README.md.
package io.nekohasekai.libbox;

import java.net.HttpURLConnection;
import java.net.URL;

/** A GET request of an HTTPClient. */
public final class HTTPRequest {
    private final HTTPClient client;
    private String url;
    private String userAgent;

    HTTPRequest(HTTPClient client) {
        this.client = client;
    }

    public void setURL(String url) {
        this.url = url;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /** Sends the request; a status other than 2xx is an error, as in the core. */
    public HTTPResponse execute() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("Connection", client.keepAlive ? "keep-alive" : "close");
        int code = connection.getResponseCode();
        if (code < 200 || code > 299) {
            connection.disconnect();
            throw new Exception("HTTP " + code + ": " + url);
        }
        return new HTTPResponse(connection);
    }
}
