/*
 * Defines the order screens' fixed color palette and two small composables: a circular back button
 * and a status label chip. Colors are computed once in the static initializer and handed out
 * through getters. Both composables follow the same shape: build a dirty mask from the incoming
 * changed bits, run the body only when composerImpl.O allows it, and otherwise call
 * composerImpl.R(). Afterwards each registers a lambda on the returned scope that calls back into
 * it through a private body and a public slot method.
 */
package io.nekohasekai.sfa.compose.screen.order;

import compose.runtime.internal.p0_2;

import io.nekohasekai.sfa.R;

import io.nekohasekai.sfa.compose.screen.account.SceneLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import l3.r_2;

import n2.n1_2;

import p3.f_2;

import r1.p_2;
import r1.s1_2;

import r2.c8_2;
import r2.i2_2;

import s3.s_2;
import s3.z_2;

import x2.q1_2;
import x2.q_2;

public final class OrderUiKt {
    private static final long OrderBackground;
    private static final long OrderTitleColor;
    private static final long OrderSecondaryColor;
    private static final long OrderMutedColor;
    private static final long OrderCardBackground;
    private static final long OrderCardBorder;
    private static final long OrderViewBorder;
    private static final long OrderBackBorder;
    private static final long OrderBackIconColor;
    private static final long OrderAccent;
    private static final long OrderSummaryBg;
    private static final long OrderSheetBorder;
    private static final long OrderStatusCompletedBg;
    private static final long OrderStatusCompletedFg;
    private static final long OrderStatusPendingBg;
    private static final long OrderStatusPendingFg;
    private static final long OrderStatusNeutralBg;
    private static final long OrderStatusNeutralFg;

    static {
        int ignored = s_2.l;
        OrderBackground = s_2.e;
        OrderTitleColor = z_2.d(4279179050L);
        OrderSecondaryColor = z_2.d(4282865001L);
        OrderMutedColor = z_2.d(4287931320L);
        // The card background reuses the screen background value.
        OrderCardBackground = OrderBackground;
        // The card, view and back borders and the neutral status background are all built from the
        // same argument, so they are equal; the neutral foreground likewise equals the secondary
        // color.
        OrderCardBorder = z_2.d(4294047225L);
        OrderViewBorder = z_2.d(4294047225L);
        OrderBackBorder = z_2.d(4294047225L);
        OrderBackIconColor = z_2.d(4279308561L);
        OrderAccent = z_2.d(4280640491L);
        OrderSummaryBg = z_2.d(4294507260L);
        OrderSheetBorder = z_2.d(4293060848L);
        OrderStatusCompletedBg = z_2.d(4292672743L);
        OrderStatusCompletedFg = z_2.d(4279673674L);
        OrderStatusPendingBg = z_2.d(4294965229L);
        OrderStatusPendingFg = z_2.d(4292441862L);
        OrderStatusNeutralBg = z_2.d(4294047225L);
        OrderStatusNeutralFg = z_2.d(4282865001L);
    }

    /**
     * onBack is attached as the click action; onBack.getClass() makes a null onBack throw
     * NullPointerException before any composer work.
     */
    public static final void OrderCircleBackButton(Function0 onBack, x2.m_2 composer, int changed) {
        onBack.getClass();
        q_2 composerImpl = (q_2) composer;
        composerImpl.Y(912466060);
        int dirty;
        // When the low two bits of changed are 0, the value 4 or 2 is added depending on
        // composerImpl.h(onBack); otherwise changed is used as is. For example, changed 0 with h
        // true gives dirty 4.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The second argument is false only when the low two bits of dirty equal 2; for example,
        // dirty 2 gives false and dirty 4 gives true.
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            l3.o_2 modifier = l3.o_2.a;
            r_2 sized = s1_2.k(modifier, 36);
            y1.d_2 shape = y1.e_2.a;
            // The border has width 1 in OrderBackBorder and uses the same shape that was passed to
            // f_2.b, and onBack is passed as the click handler on top of that.
            r_2 clickable = l1.o_2.l(l1.o_2.i(f_2.b(sized, shape), 1, OrderBackBorder, shape), false, null, null, onBack, 15);
            p0_2 measurePolicy = p_2.d(l3.c_2.c0, false);
            long keyHash = composerImpl.T;
            // Folds the 64-bit key into an int by XORing its high and low halves; for keyHash
            // 0x0000000500000003 this gives 5 ^ 3 = 6.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            f3.k_2 localMap = composerImpl.l();
            r_2 materialized = l3.a_2.c(clickable, composerImpl);
            k4.h_2.j.getClass();
            k4.f_2 constructor = k4.g_2.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.j0();
            }
            // These five calls pair measurePolicy with f, localMap with e and the key hash with g,
            // call h on its own, then pair the materialized modifier with d; OrderStatusChip
            // repeats the same sequence.
            x2.r_2.F(measurePolicy, k4.g_2.f, composerImpl);
            x2.r_2.F(localMap, k4.g_2.e, composerImpl);
            x2.r_2.x(composerImpl, compositeKeyHash, k4.g_2.g);
            x2.r_2.B(composerImpl, k4.g_2.h);
            x2.r_2.F(materialized, k4.g_2.d, composerImpl);
            // The icon gets the plan_back_cd string, the same base modifier with 22 and
            // OrderBackIconColor, while the outer box used 36.
            i2_2.b(n2.i_2.u(), n1_2.G(composerImpl, R.string.plan_back_cd), s1_2.k(modifier, 22), OrderBackIconColor, composerImpl, 3456, 0);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        q1_2 scope = composerImpl.r();
        if (scope != null) {
            // Restarts this composable with the same arguments on recomposition.
            scope.d = new SceneLambda(changed, 7, onBack);
        }
    }

    /**
     * Re-enters OrderCircleBackButton with bit 1 set in the captured changed value, passed through
     * x2.r_2.I, using the caller's composer.
     */
    private static final Unit circleBackButtonBody(Function0 onBack, int changed, x2.m_2 composer, int ignoredChanged) {
        OrderCircleBackButton(onBack, composer, x2.r_2.I(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Renders the localized status label in a color chosen by status; the defaults mask can
     * replace modifier and flag with their default values.
     */
    public static final void OrderStatusChip(OrderPreviewStatus status, r_2 modifier, boolean flag, x2.m_2 composer, int changed, int defaults) {
        status.getClass();
        q_2 composerImpl = (q_2) composer;
        composerImpl.Y(-837459620);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.d(status.ordinal()) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults selects the default modifier: dirty gains 0x30 and, once the body
        // runs, chipModifier becomes l3.o_2.a.
        int modifierDefault = defaults & 2;
        r_2 chipModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            chipModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            chipModifier = modifier;
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        } else {
            chipModifier = modifier;
        }
        // The expression is false only when bits 0x10 and 0x2 are set and 0x1 is clear; for
        // example, dirty 18 gives false.
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                chipModifier = l3.o_2.a;
            }
            // Bit 4 of defaults forces flag to false. With defaults 6, both modifier and flag take
            // their defaults, and the restart lambda captures those replaced values.
            flag = (defaults & 4) != 0 ? false : flag;
            long textColor;
            // Cancelled and Refunded share the neutral foreground. Any other value calls
            // pf.g_2.b() and returns without reaching the layout or the restart registration
            // below.
            switch (status) {
                case Completed:
                    textColor = OrderStatusCompletedFg;
                    break;
                case Pending:
                    textColor = OrderStatusPendingFg;
                    break;
                case Cancelled:
                case Refunded:
                    textColor = OrderStatusNeutralFg;
                    break;
                default:
                    pf.g_2.b();
                    return;
            }
            int labelRes;
            // Each status has its own label resource, so Cancelled and Refunded still show
            // different text even though they share a color.
            switch (status) {
                case Completed:
                    labelRes = R.string.order_status_completed;
                    break;
                case Pending:
                    labelRes = R.string.order_status_pending;
                    break;
                case Cancelled:
                    labelRes = R.string.order_status_cancelled;
                    break;
                case Refunded:
                    labelRes = R.string.order_status_refunded;
                    break;
                default:
                    pf.g_2.b();
                    return;
            }
            p0_2 measurePolicy = p_2.d(l3.c_2.X, false);
            long keyHash = composerImpl.T;
            int compositeKeyHash = (int) (keyHash >>> 32 ^ keyHash);
            f3.k_2 localMap = composerImpl.l();
            r_2 materialized = l3.a_2.c(chipModifier, composerImpl);
            k4.h_2.j.getClass();
            k4.f_2 constructor = k4.g_2.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.j0();
            }
            x2.r_2.F(measurePolicy, k4.g_2.f, composerImpl);
            x2.r_2.F(localMap, k4.g_2.e, composerImpl);
            x2.r_2.x(composerImpl, compositeKeyHash, k4.g_2.g);
            x2.r_2.B(composerImpl, k4.g_2.h);
            x2.r_2.F(materialized, k4.g_2.d, composerImpl);
            // Only the text color depends on status; none of the status background colors is used
            // in this composable.
            c8_2.b(n1_2.G(composerImpl, labelRes), null, textColor, kf.l_2.v(11), z4.j_2.c0, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262058);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        // The restart lambda keeps chipModifier and flag after defaulting, together with the
        // original changed and defaults masks, as variant 1 of OrderIndexFunction2.
        q1_2 scope = composerImpl.r();
        if (scope != null) {
            // Restarts this composable with the same arguments on recomposition.
            scope.d = new OrderIndexFunction2(status, chipModifier, flag, changed, defaults, 1);
        }
    }

    /**
     * Sets bit 1 of the captured changed value before re-entering OrderStatusChip and passes
     * defaults through unchanged.
     */
    private static final Unit orderStatusChipBody(OrderPreviewStatus status, r_2 modifier, boolean flag, int changed, int defaults, x2.m_2 composer, int ignoredChanged) {
        OrderStatusChip(status, modifier, flag, composer, x2.r_2.I(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public entry to the private back button body, taking the same arguments.
     */
    public static Unit circleBackButtonSlot(Function0 onBack, int changed, x2.m_2 composer, int ignoredChanged) {
        return circleBackButtonBody(onBack, changed, composer, ignoredChanged);
    }

    /**
     * Public entry to the private chip body; OrderIndexFunction2 variant 1 calls it with firstInt
     * as changed and secondInt as defaults.
     */
    public static Unit orderStatusChipSlot(OrderPreviewStatus status, r_2 modifier, boolean flag, int changed, int defaults, x2.m_2 composer, int ignoredChanged) {
        return orderStatusChipBody(status, modifier, flag, changed, defaults, composer, ignoredChanged);
    }

    /**
     * These getters give read access to the private palette; each returns the value fixed in the
     * static initializer.
     */
    public static final long getOrderAccent() {
        return OrderAccent;
    }

    public static final long getOrderBackBorder() {
        return OrderBackBorder;
    }

    public static final long getOrderBackground() {
        return OrderBackground;
    }

    public static final long getOrderCardBackground() {
        return OrderCardBackground;
    }

    public static final long getOrderCardBorder() {
        return OrderCardBorder;
    }

    public static final long getOrderMutedColor() {
        return OrderMutedColor;
    }

    public static final long getOrderSecondaryColor() {
        return OrderSecondaryColor;
    }

    public static final long getOrderSheetBorder() {
        return OrderSheetBorder;
    }

    public static final long getOrderStatusCompletedBg() {
        return OrderStatusCompletedBg;
    }

    public static final long getOrderStatusCompletedFg() {
        return OrderStatusCompletedFg;
    }

    public static final long getOrderStatusNeutralBg() {
        return OrderStatusNeutralBg;
    }

    public static final long getOrderStatusNeutralFg() {
        return OrderStatusNeutralFg;
    }

    public static final long getOrderStatusPendingBg() {
        return OrderStatusPendingBg;
    }

    public static final long getOrderStatusPendingFg() {
        return OrderStatusPendingFg;
    }

    public static final long getOrderSummaryBg() {
        return OrderSummaryBg;
    }

    public static final long getOrderTitleColor() {
        return OrderTitleColor;
    }

    public static final long getOrderViewBorder() {
        return OrderViewBorder;
    }
}
