/*
 * Zero-argument click handler for list items, whose two untyped fields are cast differently for
 * each variant. Variant 0 resets crash list state, 1 opens a crash report, 2 opens an OOM report,
 * 3 copies endpoint info, 4 reports a selected peer, and any other value opens a Tailscale
 * endpoint.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import android.content.Context;

import io.nekohasekai.sfa.bg.CrashReport;
import io.nekohasekai.sfa.bg.OOMReport;

import x2.y0_2;

public final class ListItemAction implements wd.a_2 {
    public final int variant;
    /**
     * The type and meaning of primary and secondary depend on variant. Pairing the wrong objects
     * with a variant fails only at invoke time, with ClassCastException.
     */
    public final Object primary;
    public final Object secondary;

    public ListItemAction(int variant, Object primary, Object secondary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CrashReportListScreenKt.resetCrashListState((y0_2) this.primary, (y0_2) this.secondary);
            case 1:
                return CrashReportListScreenKt.openCrashReport((f7.l_2) this.primary, (CrashReport) this.secondary);
            case 2:
                return OOMReportListScreenKt.openOomReport((f7.l_2) this.primary, (OOMReport) this.secondary);
            case 3:
                return TailscaleEndpointScreenKt.copyEndpointInfo((Context) this.primary, (TailscaleEndpointData) this.secondary);
            case 4:
                return TailscalePeerScreenKt.onPeerSelected((String) this.primary, (wd.l_2) this.secondary);
            default:
                return ToolsScreenKt.openTailscaleEndpoint((f7.l_2) this.primary, (TailscaleEndpointData) this.secondary);
        }
    }
}
