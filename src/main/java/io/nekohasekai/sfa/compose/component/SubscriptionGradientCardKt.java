/*
 * Draws a full-width card with a 1.2-wide gradient border and a gradient-filled, padded column
 * that hosts caller-supplied content, and exposes four text and badge colors for that content.
 * SubscriptionGradientCard checks whether modifier or content changed, builds the border on the
 * modifier and passes a wrapper around content to r5_2.c. The column itself is laid out in
 * lambda$0, which invokes content inside it. A restart object is stored after each pass so the
 * runtime can call the card again with its original flags.
 */
package io.nekohasekai.sfa.compose.component;

import hd.i_2;

import i2.ComposableFunction;

import l1.v_2;

import l3.c_2;
import l3.r_2;

import n0.x;

import p3.f_2;

import r1.s1_2;
import r1.w_2;
import r1.y_2;

import r2.r5_2;

import s3.o_2;
import s3.s_2;
import s3.z_2;

import wd.q_2;

import x2.q1_2;

import y1.e_2;

public final class SubscriptionGradientCardKt {
    /**
     * One shape with corner value 12 is shared by the border, the card and the clipped background,
     * so their outlines match.
     */
    private static final y1.d_2 SubscriptionCardShape = e_2.b(12);
    /**
     * Four color stops at positions 0, 0.3, 0.75 and 1.0 for the border.
     */
    private static final o_2 SubscriptionCardBorderGradient = x.s(new i_2[]{
            new i_2(0.0F, new s_2(z_2.d(4076863487L))),
            new i_2(0.3F, new s_2(z_2.c(1308622847))),
            new i_2(0.75F, new s_2(z_2.c(520093696))),
            new i_2(1.0F, new s_2(z_2.c(1308622847)))});
    /**
     * Background stops at 0, 0.12, 0.45 and 1.0; they fill the column, not the border.
     */
    private static final o_2 SubscriptionCardBackgroundGradient = x.s(new i_2[]{
            new i_2(0.0F, new s_2(z_2.d(4294967295L))),
            new i_2(0.12F, new s_2(z_2.d(4294112505L))),
            new i_2(0.45F, new s_2(z_2.d(4292204774L))),
            new i_2(1.0F, new s_2(z_2.d(4291349983L)))});
    private static final long SubscriptionPrimaryText = z_2.d(4279967530L);
    private static final long SubscriptionSecondaryText = z_2.d(4285231744L);
    private static final long SubscriptionBadgeBackground = z_2.d(4293324031L);
    private static final long SubscriptionBadgeActiveText = z_2.d(4279308561L);

    /**
     * These getters let content draw text and badges in colors matching the card.
     */
    public static final long getSubscriptionPrimaryText() {
        return SubscriptionPrimaryText;
    }

    public static final long getSubscriptionSecondaryText() {
        return SubscriptionSecondaryText;
    }

    public static final long getSubscriptionBadgeBackground() {
        return SubscriptionBadgeBackground;
    }

    public static final long getSubscriptionBadgeActiveText() {
        return SubscriptionBadgeActiveText;
    }

    public static final void SubscriptionGradientCard(r_2 modifier, q_2 content, x2.m_2 composer, int changed,
            int defaults) {
        content.getClass();
        x2.q_2 composerImpl = (x2.q_2) composer;
        composerImpl.Y(-672806391);
        // With defaults bit 1 set the modifier slot is forced to 6, which counts as unchanged, and
        // l3.o_2.a is substituted only if the body runs.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Content's slot is bits 4-5: 32 when changed, 16 when same.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(content) ? 32 : 16;
        }
        // 0x13 keeps the force bit and the low bit of both slots; 18 means both read "same" with
        // no force, which skips the body.
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                modifier = l3.o_2.a;
            }
            r_2 widthModifier = s1_2.d(modifier, 1.0F);
            o_2 borderGradient = SubscriptionCardBorderGradient;
            y1.d_2 shape = SubscriptionCardShape;
            // The border is added after the width modifier and drawn with the same shape passed as
            // the card's second argument.
            r5_2.c(widthModifier.h(new v_2((float) 1.2, borderGradient, shape)), shape,
                    r5_2.n(s_2.j, composerImpl, 6), r5_2.o(62, 2), null,
                    f3.m_2.c(-1557582761, new ComposableFunction(2, content), composerImpl), composerImpl, 196656,
                    16);
        } else {
            composerImpl.R();
        }
        q1_2 scope = composerImpl.r();
        if (scope != null) {
            // The restart object keeps the original changed and defaults, so a defaulted modifier
            // is substituted again on the next call.
            scope.d = new SubscriptionCardRestartLambda(modifier, content, changed, defaults);
        }
    }

    // Gradient-filled column that hosts the card content
    private static final hd.x SubscriptionGradientCard$lambda$0(q_2 content, y_2 columnScope, x2.m_2 composer,
            int changed) {
        columnScope.getClass();
        // Bits 0 and 4 equal to 16 means no change and no force, so the column is skipped.
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            y1.d_2 shape = SubscriptionCardShape;
            // The modifier is clipped to the shape before the background gradient is drawn, so the
            // fill follows the rounded corners, then padding 18 is applied.
            r_2 columnModifier = r1.d_2.v(
                    l1.o_2.f(f_2.b(l3.o_2.a, shape), SubscriptionCardBackgroundGradient, shape, 4), 18);
            r1.x measurePolicy = w_2.a(r1.i_2.g(14), c_2.k0, composerImpl, 6);
            long keyHash = composerImpl.T;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            f3.k_2 localMap = composerImpl.l();
            r_2 materializedModifier = l3.a_2.c(columnModifier, composerImpl);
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
            x2.r_2.F(materializedModifier, k4.g_2.d, composerImpl);
            // Content receives r1.z_2.a as its scope, not the columnScope parameter, which is only
            // null-checked above.
            content.invoke(r1.z_2.a, composerImpl, 6);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        return hd.x.a;
    }

    private static final hd.x SubscriptionGradientCard$lambda$1(r_2 modifier, q_2 content, int changed,
            int defaults, x2.m_2 composer, int ignored) {
        // Setting bit 0 forces the body to run on restart.
        SubscriptionGradientCard(modifier, content, composer, x2.r_2.I(changed | 1), defaults);
        return hd.x.a;
    }

    /**
     * Public forwarder to the column lambda.
     */
    public static hd.x renderCardContent(q_2 content, y_2 columnScope, x2.m_2 composer, int changed) {
        return SubscriptionGradientCard$lambda$0(content, columnScope, composer, changed);
    }

    /**
     * Public forwarder to the restart lambda.
     */
    public static hd.x recomposeCard(r_2 modifier, q_2 content, int changed, int defaults, x2.m_2 composer,
            int ignored) {
        return SubscriptionGradientCard$lambda$1(modifier, content, changed, defaults, composer, ignored);
    }
}
