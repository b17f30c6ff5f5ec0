/*
 * Turns an Android Icon into a Drawable and draws it: renderIcon loads the drawable from the
 * current Context, keeps it with the composer and passes it to renderDrawable, which builds a
 * cached a5.h_2 draw block applied to a fixed-size box. Both methods end by storing a restart
 * lambda, built from their own arguments, into the scope's d field. The class holds no state
 * besides INSTANCE.
 */
package app.compose.bridge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

import r1.s1_2;

import x2.q1_2;

public final class IconRenderer {

    public static final IconRenderer INSTANCE = new IconRenderer();

    public final void renderIcon(Icon icon, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        composerImpl.Y(2116504409);
        // With changed 0, dirty is 4 when h(icon) is true and 2 otherwise.
        int dirty = (composerImpl.h(icon) ? 4 : 2) | changed;
        q1_2 scope;

        // The second argument is false only when bits 2 and 16 are set and bit 1 is clear; for
        // example, changed 16 with h false gives dirty 18.
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.getLocalContext());
            // Non-short-circuit | calls f on both icon and context every time, whatever the first
            // returns.
            boolean invalid = composerImpl.f(icon) | composerImpl.f(context);
            Object remembered = composerImpl.L();
            // The drawable is loaded again only when the icon or the context changes.
            if (invalid || remembered == x2.l_2.a) {
                remembered = icon.loadDrawable(context);
                composerImpl.g0(remembered);
            }
            Drawable drawable = (Drawable) remembered;

            // Icon.loadDrawable can return null; then only the restart lambda built with 0 is
            // stored, and the return skips the one built with 1 below.
            if (drawable == null) {
                scope = composerImpl.r();
                if (scope != null) {
                    scope.d = new IconRestartLambda(this, icon, changed, 0);
                }
                return;
            }
            // 0b00110000 is 48, so dirty inside renderDrawable is 52 or 50, and dirty & 3 is 0 or
            // 2 depending only on h(drawable).
            renderDrawable(drawable, composerImpl, 0b00110000);
        } else {
            composerImpl.R();
        }

        scope = composerImpl.r();
        if (scope == null) {
            return;
        }

        scope.d = new IconRestartLambda(this, icon, changed, 1);
    }

    public final void renderDrawable(Drawable drawable, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        composerImpl.Y(257732500);
        int dirty = (composerImpl.h(drawable) ? 4 : 2) | changed;

        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            l3.r_2 modifier = s1_2.k(l3.o_2.a, m1.e_2.j);
            boolean invalid = composerImpl.h(drawable);
            Object drawBlock = composerImpl.L();
            if (invalid || drawBlock == x2.l_2.a) {
                drawBlock = new a5.h_2(6, drawable);
                composerImpl.g0(drawBlock);
            }

            // Draws the drawable behind a fixed-size box.
            r1.p_2.a(p3.f_2.d(modifier, (Function1) drawBlock), composerImpl, 0);
        } else {
            composerImpl.R();
        }

        q1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new RestartLambda(this, drawable, changed, 2);
        }
    }
}
