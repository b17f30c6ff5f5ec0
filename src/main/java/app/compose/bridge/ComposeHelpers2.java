/*
 * Draws icons and an overflow popup menu as composable functions that all follow the same
 * sequence. Each calls Y with a fixed integer and folds the result of comparing each argument into
 * a flags word. It then runs the body or calls R, and finally stores a restart lambda in the scope
 * returned by r when that scope is non-null. drawIcon, drawThemeAttrIcon and drawOverflowMenu keep
 * values between passes by reading L and writing g0, and rebuild a value only when a flagged input
 * changed or L returned x2.l_2.a. For drawThemeAttrIcon and drawOverflowMenu, the restart lambda
 * calls the same function again with bit 0 of changed set.
 */
package app.compose.bridge;

import app.camera.z1_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.x0_2;

import h0.l0_2;

import n2.m1_2;

import r1.s1_2;

import x2.q1_2;

/**
 * Composable helpers for icons and the overflow menu popup.
 */
public abstract class ComposeHelpers2 {

    /**
     * One instance, created when the class loads and passed to l5.k_2.a each time the
     * drawOverflowMenu body runs.
     */
    public static final l5.z_2 defaultSpec = new l5.z_2(14, true);

    public static final void drawIcon(c2.g_2 iconSource, c2.c_2 palette, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        composerImpl.Y(1904307118);
        // Each argument gets a 3-bit slot: iconSource gives 4 or 2 in bits 1 to 3, and palette
        // gives 32 or 16 in bits 4 to 6. Unlike the other functions here, both checks run even
        // when changed already carries bits for those slots.
        int flags = (composerImpl.f(iconSource) ? 4 : 2) | changed | (composerImpl.h(palette) ? 32 : 16);
        // Never reassigned, so in the invalid test below the ternary reduces to whether flags &
        // 0xe equals 4.
        boolean sourceMatches = true;
        // 0x13 keeps bits 0, 1 and 4, and only the pattern 18 passes false. For example, changed 0
        // with f and h both false gives 2 | 16 = 18, so false is passed and R runs if O returns
        // false.
        if (composerImpl.O(flags & 1, (flags & 0x13) != 18)) {
            Context context;
            // the context is only needed on API 28 and above
            if (Build.VERSION.SDK_INT >= 28) {
                composerImpl.X(-1009482584);
                context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1009433480);
                composerImpl.p(false);
                // Below API 28, context stays null, and null is what h compares and what the
                // lambda captures.
                context = null;
            }
            // Uses | rather than ||, so both h calls run on every pass in the same order. For
            // example, changed 0 with f(iconSource) true makes flags & 0xe equal 4, so the lambda
            // is rebuilt even if palette and context compare equal.
            boolean invalid = composerImpl.h(palette) | ((flags & 0xe) != 4 ? false : sourceMatches) | composerImpl.h(context);
            Object remembered = composerImpl.L();
            if (invalid || remembered == x2.l_2.a) {
                remembered = new DrawIconLambda(palette, context, iconSource, 0);
                composerImpl.g0(remembered);
            }
            // The trailing 0 and 3 fill the last two parameters of m1.f_2.b; ComposeLambda2 kind
            // 15 puts its stored bit in that last place.
            m1.f_2.b(null, null, (wd.l_2) remembered, composerImpl, 0, 3);
        } else {
            composerImpl.R();
        }
        q1_2 updateScope = composerImpl.r();
        if (updateScope != null) {
            // Captures the caller's changed value, not flags.
            updateScope.d = new ComposeLambda(iconSource, palette, changed);
        }
    }

    public static final void drawThemeAttrIcon(int attr, long color, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        composerImpl.Y(-1240244237);
        int flags;
        // d(attr) runs only when the caller left the 2 and 4 bits clear; otherwise the caller's
        // bits for attr are used as given. Color is handled the same way with bits 0x30 and e.
        if ((changed & 6) == 0) {
            flags = changed | (composerImpl.d(attr) ? 4 : 2);
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composerImpl.e(color) ? 32 : 16;
        }
        int colorMatches = 1;
        q1_2 updateScope;
        IconResLambda restart;
        if (composerImpl.O(flags & 1, (flags & 0x13) != 18)) {
            // Read on every API level here, with no API 28 check.
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            // Rebuilds when attr's slot reads 4 or f(context) is true; color is not part of this
            // test, so a tint change alone reuses the resolved id.
            boolean invalid = (flags & 0xe) == 4 | composerImpl.f(context);
            Object remembered = composerImpl.L();
            x2.e_2 empty = x2.l_2.a;
            if (invalid || remembered == empty) {
                // resolve the theme attribute to a drawable resource id
                TypedArray styledAttrs = context.obtainStyledAttributes(new int[]{attr});
                // getResourceId returns the default -1 when the attribute holds no resource; the
                // int is boxed to Integer before g0 stores it.
                remembered = styledAttrs.getResourceId(0, -1);
                // Recycled right after the single read; the TypedArray must not be touched
                // afterwards.
                styledAttrs.recycle();
                composerImpl.g0(remembered);
            }
            int resourceId = ((Number) remembered).intValue();
            // In this case nothing is drawn and the method returns before its closing r() call, so
            // it installs its own restart lambda with kind 0. Both kinds of IconResLambda re-run
            // the method the same way.
            if (resourceId == -1) {
                updateScope = composerImpl.r();
                if (updateScope != null) {
                    restart = new IconResLambda(attr, changed, 0, color);
                    updateScope.d = restart;
                    return;
                }
                return;
            }
            x3.b_2 painter = m1_2.x(composerImpl, resourceId);
            // Equals 1 only when color's slot, bits 4 to 6, reads exactly 32. For example, flags 2
            // | 32 gives 0x22 & 0x70 = 32, so the filter is rebuilt.
            int colorChanged = (flags & 0x70) != 32 ? 0 : colorMatches;
            // A second L read, taken after the painter call, so the two L reads happen in a fixed
            // order on each pass.
            Object rememberedFilter = composerImpl.L();
            if (colorChanged != 0 || rememberedFilter == empty) {
                // 16 is the unspecified color, which means no tint
                if (color == 16L) {
                    rememberedFilter = null;
                } else {
                    rememberedFilter = new s3.l_2(5, color);
                }
                composerImpl.g0(rememberedFilter);
            }
            s3.l_2 colorFilter = (s3.l_2) rememberedFilter;
            r1.p_2.a(p3.f_2.g(s1_2.k(l3.o_2.a, m1.e_2.j), painter, null, i4.h_2.b, 0.0F, colorFilter, 22), composerImpl, 0);
        } else {
            composerImpl.R();
        }
        updateScope = composerImpl.r();
        if (updateScope == null) {
            return;
        }
        // The normal path uses kind 1 and captures changed, not flags.
        restart = new IconResLambda(attr, changed, 1, color);
        updateScope.d = restart;
    }

    public static final void drawOverflowMenu(c2.g_2 iconSource, g2.e_2 menuState, wd.a_2 menuContent, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        composerImpl.Y(-2040393164);
        int flags;
        if ((changed & 6) == 0) {
            // The 8 bit of changed chooses the check for iconSource: f when it is clear, h when it
            // is set. Either gives 4 on a change and 2 otherwise.
            flags = (((changed & 8) == 0 ? composerImpl.f(iconSource) : composerImpl.h(iconSource)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= ((changed & 0x40) == 0 ? composerImpl.f(menuState) : composerImpl.h(menuState)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // menuContent takes the third slot, bits 7 to 9, with 256 or 128.
            flags |= composerImpl.h(menuContent) ? 256 : 128;
        }
        int unchanged = 0;
        // 0x93 keeps bits 0, 1, 4 and 7, and 146 is 2 | 16 | 128. That is all three slots at their
        // low value with bit 0 clear, the only pattern that passes false.
        if (composerImpl.O(flags & 1, (flags & 0x93) != 146)) {
            // Equals 1 when menuState's slot reads 32, or when the 0x40 bit is set and
            // f(menuState) is true; f is called only in that second case. Only menuState is tested
            // here.
            int stateChanged = (flags & 0x70) != 32 && ((flags & 0x40) == 0 || !composerImpl.f(menuState)) ? 0 : 1;
            Object remembered = composerImpl.L();
            x2.e_2 empty = x2.l_2.a;
            if (stateChanged != 0 || remembered == empty) {
                remembered = new OverflowMenuLambda(new l0_2(27, new z1_2(4, menuState, menuContent)));
                composerImpl.g0(remembered);
            }
            OverflowMenuLambda positionProvider = (OverflowMenuLambda) remembered;
            // Equals 1 when iconSource's slot reads 4, or when the 8 bit is set and h(iconSource)
            // is true; with the 8 bit clear, h is not called.
            int sourceChanged = (flags & 0xe) == 4 || (flags & 8) != 0 && composerImpl.h(iconSource) ? 1 : unchanged;
            Object rememberedDismiss = composerImpl.L();
            if (sourceChanged != 0 || rememberedDismiss == empty) {
                rememberedDismiss = new x0_2(7, iconSource);
                composerImpl.g0(rememberedDismiss);
            }
            wd.a_2 onDismiss = (wd.a_2) rememberedDismiss;
            // The content lambda captures menuState and iconSource through ComposeLambda kind 0,
            // wrapped by f3.m_2.c under a fixed key.
            f3.g_2 content = f3.m_2.c(1315155414, new ComposeLambda(0, menuState, iconSource), composerImpl);
            l5.k_2.a(positionProvider, onDismiss, ComposeHelpers2.defaultSpec, content, composerImpl, 3456, 0);
        } else {
            composerImpl.R();
        }
        q1_2 updateScope = composerImpl.r();
        if (updateScope != null) {
            // Kind 0 of ComposeLambda2 calls drawOverflowMenu again with changed | 1 passed
            // through x2.r_2.I.
            updateScope.d = new ComposeLambda2(iconSource, menuState, menuContent, changed, 0);
        }
    }

    public static final void drawWrapped(l3.r_2 modifier, f3.g_2 content, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        composerImpl.Y(1392105195);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composerImpl.h(content) ? 32 : 16;
        }
        if (composerImpl.O(flags & 1, (flags & 0x13) != 18)) {
            // Modifier's bits 1 to 3 stay in place, content's bits 4 to 6 shift left by 6 into
            // bits 10 to 12, and 0x1b0 sets bits 4, 5, 7 and 8. For example, flags 36 gives (36 <<
            // 6) & 0x1c00 = 0x800, plus (36 & 0xe) | 0x1b0 = 0x1b4, for a total of 0x9b4.
            h0.c_2.b(modifier, g2.g_2.a, content, composerImpl, flags << 6 & 0x1c00 | (flags & 0xe | 0x1b0));
        } else {
            composerImpl.R();
        }
        q1_2 updateScope = composerImpl.r();
        if (updateScope != null) {
            updateScope.d = new ComposableLambda(modifier, content, changed, 2, (byte) 0);
        }
    }
}
