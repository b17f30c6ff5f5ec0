// Stand-in for the VPN core library io.nekohasekai.libbox (native, built from Go, not served):
// only the members the app calls. See stubs/libbox/README.md.
package io.nekohasekai.libbox;

/** A decoded profile; the app reads its config. */
public class ProfileContent {
    private final String config;

    ProfileContent(String config) {
        this.config = config;
    }

    public String getConfig() {
        return config;
    }
}
