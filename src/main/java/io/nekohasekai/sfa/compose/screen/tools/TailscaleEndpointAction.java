/*
 * Forwards a two-argument invoke to one of two restart entry points in TailscaleEndpointScreenKt.
 * Variant 0 calls endpointScreenRestart and any other value calls endpointContentRestart; each is
 * given the controller, view model, tag and captured changedFlags.
 */
package io.nekohasekai.sfa.compose.screen.tools;

public final class TailscaleEndpointAction implements wd.p_2 {
    public final int variant;
    public final f7.l_2 controller;
    public final TailscaleStatusViewModel viewModel;
    public final String tag;
    /**
     * changedFlags is fixed at construction and passed beside the changed value of each call, so
     * every call carries both the captured flags and the fresh one.
     */
    public final int changedFlags;

    public TailscaleEndpointAction(f7.l_2 controller, TailscaleStatusViewModel viewModel, String tag, int changedFlags, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.viewModel = viewModel;
        this.tag = tag;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                return TailscaleEndpointScreenKt.endpointScreenRestart(this.controller, this.viewModel, this.tag, this.changedFlags, (x2.m_2) composerArg, (Integer) changedArg);
            default:
                x2.m_2 composer = (x2.m_2) composerArg;
                int changed = (Integer) changedArg;
                return TailscaleEndpointScreenKt.endpointContentRestart(this.controller, this.viewModel, this.tag, this.changedFlags, composer, changed);
        }
    }
}
