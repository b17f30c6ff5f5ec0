// Stand-in for the VPN core library io.nekohasekai.libbox (native, built from Go, not served):
// only the members the app calls. See stubs/libbox/README.md.
package io.nekohasekai.libbox;

/** What the core asks of the platform tun; the stand-in opens no tun, so nothing implements it here. */
public interface TunOptions {
    int getMTU();

    boolean getAutoRoute();

    StringBox getDNSServerAddress() throws Exception;

    RoutePrefixIterator getInet4Address();

    RoutePrefixIterator getInet6Address();

    RoutePrefixIterator getInet4RouteAddress();

    RoutePrefixIterator getInet6RouteAddress();

    RoutePrefixIterator getInet4RouteExcludeAddress();

    RoutePrefixIterator getInet6RouteExcludeAddress();

    RoutePrefixIterator getInet4RouteRange();

    RoutePrefixIterator getInet6RouteRange();

    StringIterator getIncludePackage();

    StringIterator getExcludePackage();

    boolean isHTTPProxyEnabled();

    String getHTTPProxyServer();

    int getHTTPProxyServerPort();

    StringIterator getHTTPProxyBypassDomain();
}
