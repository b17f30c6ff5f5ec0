// Stand-in for the VPN core library io.nekohasekai.libbox (native, built from Go, not served):
// only the members the app calls. See stubs/libbox/README.md.
package io.nekohasekai.libbox;

/** Per-start overrides of the config; the stand-in keeps them with the service it starts. */
public class OverrideOptions {
    public boolean autoRedirect;
    StringIterator includePackage;
    StringIterator excludePackage;

    public void setIncludePackage(StringIterator packages) {
        includePackage = packages;
    }

    public void setExcludePackage(StringIterator packages) {
        excludePackage = packages;
    }
}
