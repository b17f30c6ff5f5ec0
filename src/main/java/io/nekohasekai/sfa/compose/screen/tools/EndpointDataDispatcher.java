/*
 * Renders one part of a Tailscale peer through a two-argument invoke, using the same captured
 * TailscalePeerData each time. Variant 0 renders the item title, 1 the subtitle, 2 the trailing
 * part, and any other value the peer screen header.
 */
package io.nekohasekai.sfa.compose.screen.tools;

public final class EndpointDataDispatcher implements wd.p_2 {
    public final int variant;
    public final TailscalePeerData peer;

    public EndpointDataDispatcher(TailscalePeerData peer, int variant) {
        this.variant = variant;
        this.peer = peer;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        x2.m_2 composer = (x2.m_2) composerArg;
        int changed = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                return TailscaleEndpointScreenKt.peerItemTitle(this.peer, composer, changed);
            case 1:
                return TailscaleEndpointScreenKt.peerItemSubtitle(this.peer, composer, changed);
            case 2:
                return TailscaleEndpointScreenKt.peerItemTrailing(this.peer, composer, changed);
            // Every variant outside 0 to 2 reaches this branch, so an unexpected number still
            // renders the header instead of failing.
            default:
                return TailscalePeerScreenKt.peerHeader(this.peer, composer, changed);
        }
    }
}
