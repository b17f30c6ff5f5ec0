// Stand-in for the VPN core library io.nekohasekai.libbox (native, built from Go, not served):
// only the members the app calls. See stubs/libbox/README.md.
package io.nekohasekai.libbox;

import java.util.List;

/** A selector or urltest outbound as the command server reports it: a snapshot. */
public class OutboundGroup {
    private final String tag;
    private final String type;
    private final String selected;
    private final List<OutboundGroupItem> items;

    OutboundGroup(String tag, String type, String selected, List<OutboundGroupItem> items) {
        this.tag = tag;
        this.type = type;
        this.selected = selected;
        this.items = items;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public String getSelected() {
        return selected;
    }

    public OutboundGroupItemIterator getItems() {
        java.util.Iterator<OutboundGroupItem> it = items.iterator();
        return new OutboundGroupItemIterator() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public OutboundGroupItem next() {
                return it.next();
            }
        };
    }
}
