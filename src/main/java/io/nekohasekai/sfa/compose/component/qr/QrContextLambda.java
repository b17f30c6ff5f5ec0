/*
 * Adapts one captured set of scanner values to a single-argument callback. The constructor that is
 * called fixes the variant. invoke casts its argument to the type that variant expects, then
 * passes it with the captured owner, state and view model to a QRScanSheetKt helper and returns
 * the helper's result.
 */
package io.nekohasekai.sfa.compose.component.qr;

import android.content.Context;

import androidx.lifecycle.x;

import io.nekohasekai.sfa.compose.screen.qrscan.QRScanViewModel;

import wd.l_2;

import x2.i0_2;
import x2.y0_2;

// One-argument callback of the scanner sheet; variant 0 takes the effect scope, variant 1 the context.
public final class QrContextLambda implements l_2 {
    /**
     * Set only by the constructors: 1 routes invoke to createScannerView and 0 to
     * scannerDisposableEffect.
     */
    public final int variant;
    public final x owner;
    public final y0_2 state;
    public final QRScanViewModel viewModel;

    /**
     * The two constructors take the same three types and differ only in argument order; putting
     * the owner first yields variant 1.
     */
    public QrContextLambda(x owner, y0_2 state, QRScanViewModel viewModel) {
        this.variant = 1;
        this.owner = owner;
        this.state = state;
        this.viewModel = viewModel;
    }

    public QrContextLambda(y0_2 state, QRScanViewModel viewModel, x owner) {
        this.variant = 0;
        this.state = state;
        this.viewModel = viewModel;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // If obj is not the type this variant expects, the cast throws ClassCastException
                // before the helper runs.
                i0_2 store = (i0_2) obj;
                return QRScanSheetKt.scannerDisposableEffect(this.state, this.viewModel, this.owner, store);
            default:
                Context context = (Context) obj;
                return QRScanSheetKt.createScannerView(this.owner, this.state, this.viewModel, context);
        }
    }
}
