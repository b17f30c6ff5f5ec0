// Stand-in for the VPN core library io.nekohasekai.libbox (native, built from Go, not served):
// only the members the app calls. See stubs/libbox/README.md.
package io.nekohasekai.libbox;

public interface CommandClientHandler {
    void connected();

    void disconnected(String message);

    void writeStatus(StatusMessage message);

    void writeGroups(OutboundGroupIterator message);

    void initializeClashMode(StringIterator modeList, String currentMode);

    void updateClashMode(String newMode);
}
