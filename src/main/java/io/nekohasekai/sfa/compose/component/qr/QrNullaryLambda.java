/*
 * Binds the scanner view model and a state holder into a no-argument callback; invoke forwards
 * both to one of two QRScanSheetKt functions and returns that function's result.
 */
package io.nekohasekai.sfa.compose.component.qr;

import io.nekohasekai.sfa.compose.screen.qrscan.QRScanViewModel;

import wd.a_2;

import x2.y0_2;

// No-argument callback of the scanner sheet; the variant selects which body runs.
public final class QrNullaryLambda implements a_2 {
    /**
     * 0 selects scanCallback; every other value selects scanStateCallback.
     */
    public final int variant;
    public final QRScanViewModel viewModel;
    public final y0_2 state;

    public QrNullaryLambda(QRScanViewModel viewModel, y0_2 state, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return QRScanSheetKt.scanCallback(this.viewModel, this.state);
            default:
                return QRScanSheetKt.scanStateCallback(this.viewModel, this.state);
        }
    }
}
