/*
 * Maps a variant number to one of eighteen navigation, title and action renderers across the tools
 * screens, and forwards a two-argument invoke to it with the captured controller. The numbers are
 * grouped by screen: 0 to 3 crash detail, 4 crash list, 5 and 6 network quality, 7 to 10 OOM
 * detail, 11 OOM list, 12 and 13 outbound picker, 14 and 15 STUN test, 16 Tailscale endpoint, and
 * anything else the peer screen's navigation icon.
 */
package io.nekohasekai.sfa.compose.screen.tools;

public final class ToolsScreenDispatcher implements wd.p_2 {
    public final int variant;
    public final f7.l_2 controller;

    public ToolsScreenDispatcher(f7.l_2 controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        x2.m_2 composer = (x2.m_2) composerArg;
        // Unboxing runs before the switch, so a null second argument fails whatever the variant.
        int changed = (Integer) changedArg;
        switch (this.variant) {
            // For example, a value of 9 reaches oomDetailActions, while 17 reaches
            // peerNavigationIcon through default.
            case 0:
                return CrashReportDetailScreenKt.crashDetailNavigationIcon(this.controller, composer, changed);
            case 1:
                return CrashReportDetailScreenKt.crashDetailTitle(this.controller, composer, changed);
            case 2:
                return CrashReportDetailScreenKt.crashDetailActions(this.controller, composer, changed);
            case 3:
                return CrashReportDetailScreenKt.crashDetailBackIcon(this.controller, composer, changed);
            case 4:
                return CrashReportListScreenKt.crashListNavigationIcon(this.controller, composer, changed);
            case 5:
                return NetworkQualityScreenKt.networkQualityNavigationIcon(this.controller, composer, changed);
            case 6:
                return NetworkQualityScreenKt.networkQualityTitle(this.controller, composer, changed);
            case 7:
                return OOMReportDetailScreenKt.oomDetailNavigationIcon(this.controller, composer, changed);
            case 8:
                return OOMReportDetailScreenKt.oomDetailTitle(this.controller, composer, changed);
            case 9:
                return OOMReportDetailScreenKt.oomDetailActions(this.controller, composer, changed);
            case 10:
                return OOMReportDetailScreenKt.oomDetailBackIcon(this.controller, composer, changed);
            case 11:
                return OOMReportListScreenKt.oomListNavigationIcon(this.controller, composer, changed);
            case 12:
                return OutboundPickerScreenKt.outboundPickerNavigationIcon(this.controller, composer, changed);
            case 13:
                return OutboundPickerScreenKt.outboundPickerTitle(this.controller, composer, changed);
            case 14:
                return STUNTestScreenKt.stunTestNavigationIcon(this.controller, composer, changed);
            case 15:
                return STUNTestScreenKt.stunTestTitle(this.controller, composer, changed);
            case 16:
                return TailscaleEndpointScreenKt.endpointNavigationIcon(this.controller, composer, changed);
            // Any value above 16, and any negative value, lands here, so a mistyped variant
            // renders the peer navigation icon instead of failing.
            default:
                return TailscalePeerScreenKt.peerNavigationIcon(this.controller, composer, changed);
        }
    }
}
