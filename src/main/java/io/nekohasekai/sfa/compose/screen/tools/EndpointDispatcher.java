/*
 * Forwards a two-argument invoke to one of three endpoint item renderers in
 * TailscaleEndpointScreenKt, chosen by variant: 0 the title, 1 the subtitle, and any other value
 * the trailing part. Each gets the captured endpoint along with the cast arguments.
 */
package io.nekohasekai.sfa.compose.screen.tools;

public final class EndpointDispatcher implements wd.p_2 {
    public final int variant;
    public final TailscaleEndpointData endpoint;

    public EndpointDispatcher(TailscaleEndpointData endpoint, int variant) {
        this.variant = variant;
        this.endpoint = endpoint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        x2.m_2 composer = (x2.m_2) composerArg;
        int changed = (Integer) changedArg;
        // Because default covers every value except 0 and 1, a variant of 2 or higher always
        // renders the trailing part.
        switch (this.variant) {
            case 0:
                return TailscaleEndpointScreenKt.endpointItemTitle(this.endpoint, composer, changed);
            case 1:
                return TailscaleEndpointScreenKt.endpointItemSubtitle(this.endpoint, composer, changed);
            default:
                return TailscaleEndpointScreenKt.endpointItemTrailing(this.endpoint, composer, changed);
        }
    }
}
