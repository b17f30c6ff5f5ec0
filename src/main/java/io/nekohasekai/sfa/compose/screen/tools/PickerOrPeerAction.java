/*
 * Forwards a three-argument invoke using untyped captured values. Variant 0 renders an outbound
 * picker item from a String, a controller and a t1.b_2 scope. Any other value renders peer detail
 * content from a TailscalePeerData, a state and an r1.y_2 scope.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import x2.y0_2;

public final class PickerOrPeerAction implements wd.q_2 {
    public final int variant;
    public final Object primary;
    public final Object secondary;

    public PickerOrPeerAction(int variant, Object primary, Object secondary) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        x2.m_2 composer = (x2.m_2) composerArg;
        int changed = (Integer) changedArg;
        // The first argument is cast inside each branch, so its type must match the variant.
        switch (this.variant) {
            case 0:
                return OutboundPickerScreenKt.outboundPickerItem((String) this.primary, (f7.l_2) this.secondary, (t1.b_2) scopeArg, composer, changed);
            default:
                return TailscalePeerScreenKt.peerDetailContent((TailscalePeerData) this.primary, (y0_2) this.secondary, (r1.y_2) scopeArg, composer, changed);
        }
    }
}
