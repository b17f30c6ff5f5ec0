/*
 * Turns a one-argument callback into a typed call: invoke unboxes the argument to a boolean and
 * passes it, with the stored action and state, to confirmMainOverlay for index 0 or to the QR
 * sheet's camera-permission handler for any other index.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.component.qr.QRScanSheetKt;

import x2.y0_2;

public final class BooleanActionLambda implements wd.l_2 {
    public final wd.a_2 box;
    public final y0_2
            state;
    public final int index;

    public BooleanActionLambda(wd.a_2 box, y0_2
            state, int index) {
        this.index = index;
        this.box = box;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        // A null or non-Boolean argument fails here, before either handler runs.
        boolean value = (Boolean) object;
        switch(this.index) {
            case 0:
                return io.nekohasekai.sfa.compose.BoardActivity.confirmMainOverlay(this.box, this.state, value);
            default:
                return QRScanSheetKt.onCameraPermissionResult(this.box, this.state, value);
        }
    }
}
