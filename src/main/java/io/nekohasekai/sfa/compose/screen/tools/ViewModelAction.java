/*
 * Zero-argument action on a BaseViewModel, which is cast according to the variant. Variant 0
 * starts a network quality test, 1 cancels it, 2 resets it, and any other value starts a STUN
 * test.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import io.nekohasekai.sfa.compose.base.BaseViewModel;

public final class ViewModelAction implements wd.a_2 {
    public final int variant;
    public final BaseViewModel viewModel;

    public ViewModelAction(BaseViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The cast to NetworkQualityViewModel or STUNTestViewModel happens only on invoke, so a
        // view model of the wrong kind for its variant throws ClassCastException at that point.
        switch (this.variant) {
            case 0:
                return NetworkQualityScreenKt.startNetworkQualityTest((NetworkQualityViewModel) this.viewModel);
            case 1:
                return NetworkQualityScreenKt.cancelNetworkQualityTest((NetworkQualityViewModel) this.viewModel);
            case 2:
                return NetworkQualityScreenKt.resetNetworkQualityTest((NetworkQualityViewModel) this.viewModel);
            default:
                return STUNTestScreenKt.startStunTest((STUNTestViewModel) this.viewModel);
        }
    }
}
