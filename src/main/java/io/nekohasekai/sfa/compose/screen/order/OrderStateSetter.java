/*
 * One-argument callback with two jobs, and the constructor used fixes which one runs. Mode 0 fills
 * an order list through OrderSceneKt.populateOrderItems. Mode 1 scales a packed two-float size by
 * a stored factor and writes the result into a screen state.
 */
package io.nekohasekai.sfa.compose.screen.order;

import hd.x;

import j1.p1_2;

import r2.z7_2;

import t1.q_2;

import x2.r2_2;
import x2.y0_2;

public final class OrderStateSetter implements wd.l_2 {
    public final r2_2 sizeState;
    public final y0_2 offsetState;
    public final int mode;

    /**
     * Builds mode 1. The scaleState value is read as a Number factor on every call, so factor
     * changes take effect on the next invoke.
     */
    public OrderStateSetter(z7_2 owner, p1_2 scaleState, y0_2 screenModel) {
        this.mode = 1;
        sizeState = scaleState;
        offsetState = screenModel;
    }

    public OrderStateSetter(r2_2 holder, y0_2 screenModel) {
        this.mode = 0;
        sizeState = holder;
        offsetState = screenModel;
    }

    @Override
    public final Object invoke(Object object) {
        switch (mode) {
            case 0: {
                y0_2 screenModel = offsetState;
                q_2 listScope = (q_2) object;
                return OrderSceneKt.populateOrderItems(sizeState, screenModel, listScope);
            }
            default: {
                r3.e_2 size = (r3.e_2) object;
                // Example: a factor of 2.0 and a size packing 10.0 and 4.0 give 20.0 and 8.0.
                float f = ((Number) sizeState.getValue()).floatValue();
                // Scale both packed float halves (high 32 bits and low 32 bits) of the size.
                float f2 = Float.intBitsToFloat((int) (size.a >> 32)) * f;
                float f3 = Float.intBitsToFloat((int) (size.a & 0xFFFFFFFFL)) * f;
                y0_2 screenModel = offsetState;
                // Writes only when either half differs from the stored value, so repeated calls
                // with an unchanged size and factor leave the state untouched.
                if (Float.intBitsToFloat((int) (((r3.e_2) screenModel.getValue()).a >> 32)) != f2 || Float.intBitsToFloat((int) (((r3.e_2) screenModel.getValue()).a & 0xFFFFFFFFL)) != f3) {
                    // Repacks f2 into the high 32 bits and f3, masked, into the low 32 bits. The
                    // mask stops the sign extension of a negative int, such as the bits of a
                    // negative float, from overwriting the high half.
                    screenModel.setValue(new r3.e_2((long) Float.floatToRawIntBits(f3) & 0xFFFFFFFFL | ((long) Float.floatToRawIntBits(f2) << 32)));
                }
                return x.a;
            }
        }
    }
}
