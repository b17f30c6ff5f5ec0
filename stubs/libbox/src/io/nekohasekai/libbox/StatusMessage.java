// Stand-in for the VPN core library io.nekohasekai.libbox (native, built from Go, not served):
// only the members the app calls. See stubs/libbox/README.md.
package io.nekohasekai.libbox;

/** Status sent to status clients. No tunnel carries traffic here, so the counters stay 0. */
public class StatusMessage {
    /** Bytes per second. */
    public long uplink;
    public long downlink;
    /** Bytes since the service started. */
    public long uplinkTotal;
    public long downlinkTotal;
}
