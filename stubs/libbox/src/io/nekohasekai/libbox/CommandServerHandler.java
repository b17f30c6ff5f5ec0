// Stand-in for the VPN core library io.nekohasekai.libbox (native, built from Go, not served):
// only the members the app calls. See stubs/libbox/README.md.
package io.nekohasekai.libbox;

/** The app side of the command server: what clients of the core may ask the app to do. */
public interface CommandServerHandler {
    void serviceStop() throws Exception;

    void serviceReload() throws Exception;

    SystemProxyStatus getSystemProxyStatus() throws Exception;

    void setSystemProxyEnabled(boolean isEnabled) throws Exception;

    void triggerNativeCrash() throws Exception;

    void writeDebugMessage(String message);
}
