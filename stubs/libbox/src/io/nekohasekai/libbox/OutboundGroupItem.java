// Stand-in for the VPN core library io.nekohasekai.libbox (native, built from Go, not served):
// only the members the app calls. See stubs/libbox/README.md.
package io.nekohasekai.libbox;

/** One member of an outbound group, with its last URL test (time in epoch ms, delay in ms; 0 = none or failed). */
public class OutboundGroupItem {
    private final String tag;
    private final String type;
    private final long urlTestTime;
    private final int urlTestDelay;

    OutboundGroupItem(String tag, String type, long urlTestTime, int urlTestDelay) {
        this.tag = tag;
        this.type = type;
        this.urlTestTime = urlTestTime;
        this.urlTestDelay = urlTestDelay;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public long getURLTestTime() {
        return urlTestTime;
    }

    public int getURLTestDelay() {
        return urlTestDelay;
    }
}
