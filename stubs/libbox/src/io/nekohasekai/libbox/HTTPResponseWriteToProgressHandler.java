// Stand-in for the VPN core library io.nekohasekai.libbox (native, built from Go, not served):
// only the members the app calls. See stubs/libbox/README.md.
package io.nekohasekai.libbox;

public interface HTTPResponseWriteToProgressHandler {
    void update(long progress, long total);
}
