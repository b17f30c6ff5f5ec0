/*
 * Draws a small rounded banner that shows a domain, optionally preceded by a localized label, and
 * opens a URL with an ACTION_VIEW intent when the domain text is tapped.
 * LatestDomainBanner_tdFvD2s records in a bit field which arguments changed, fills in defaults for
 * the omitted ones, and passes a content lambda to u7_2.a. That lambda (lambda$0) lays out the row
 * and keeps one click handler, rebuilt from context and url only when either changes. After each
 * pass the function registers lambda$1 so the runtime can call it again with the same arguments,
 * and openUrl exposes the intent launch.
 */
package io.nekohasekai.sfa.compose.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import hd.x;

import io.nekohasekai.sfa.R;

import k4.g_2;

import l3.c_2;
import l3.o_2;
import l3.r_2;

import r1.f_2;
import r1.i_2;
import r1.l1_2;
import r1.n1_2;

import r2.c8_2;
import r2.s8_2;
import r2.t8_2;
import r2.u7_2;

import s3.s_2;

import app.work.query.p0_2;

import wd.p_2;

import x2.q1_2;
import x2.q_2;

import y1.e_2;

import z4.j_2;

public final class LatestDomainBannerKt {
    public static final void LatestDomainBanner_tdFvD2s(String domain, String url, r_2 modifier,
            f_2 horizontalArrangement, float verticalPadding, long fontSize, long textColor, boolean showLabel,
            x2.m_2 composer, int changed, int defaults) {
        int dirty = changed;
        // getClass() is a null check: a null domain or url throws NullPointerException before
        // anything is composed.
        domain.getClass();
        url.getClass();
        q_2 composerImpl = (q_2) composer;
        composerImpl.Y(-1114105611);
        // Each parameter owns a 3-bit slot in changed and dirty (domain bits 1-2, url bits 4-5,
        // modifier bits 7-8, then every 3 bits). A zero slot means the caller did not know, so the
        // argument is compared and 4 (changed) or 2 (same) is written; an unchanged domain adds 2.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(domain) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(url) ? 32 : 16;
        }
        // A set bit in defaults (4 modifier, 8 arrangement, 0x10 padding, 0x20 font size, 0x40
        // text color, 0x80 label flag) means the argument was omitted; its slot is forced to both
        // bits, which the skip test counts as unchanged, and the real default is assigned only if
        // the body runs.
        int modifierDefault = defaults & 4;
        r_2 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int arrangementDefault = defaults & 8;
        f_2 currentArrangement;
        if (arrangementDefault != 0) {
            dirty |= 0xc00;
            currentArrangement = horizontalArrangement;
        } else if ((changed & 0xc00) == 0) {
            currentArrangement = horizontalArrangement;
            dirty |= composerImpl.f(horizontalArrangement) ? 2048 : 1024;
        } else {
            currentArrangement = horizontalArrangement;
        }
        int paddingDefault = defaults & 0x10;
        if (paddingDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.c(verticalPadding) ? 16384 : 8192;
        }
        int fontSizeDefault = defaults & 0x20;
        if (fontSizeDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.e(fontSize) ? 131072 : 65536;
        }
        int textColorDefault = defaults & 0x40;
        if (textColorDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.e(textColor) ? 1048576 : 524288;
        }
        int showLabelDefault = defaults & 0x80;
        if (showLabelDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.g(showLabel) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 plus the low bit of every slot, and 4793490 is 0x492492, so the
        // body is skipped only when the force bit is clear and every slot reads "same" or
        // "defaulted"; one changed argument, e.g. url giving 32 instead of 16, breaks the equality
        // and recomposes.
        if (composerImpl.O(dirty & 1, (dirty & 0x492493) != 4793490)) {
            if (modifierDefault != 0) {
                currentModifier = o_2.a;
            }
            if (arrangementDefault != 0) {
                currentArrangement = i_2.a;
            }
            if (paddingDefault != 0) {
                // Defaults: padding 4, s_2.b as text color and the label shown.
                verticalPadding = 4;
            }
            if (fontSizeDefault != 0) {
                fontSize = kf.l_2.v(14);
            }
            if (textColorDefault != 0) {
                textColor = s_2.b;
            }
            if (showLabelDefault != 0) {
                showLabel = true;
            }
            Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            // One style, built from a composition-local style with fontSize passed in, is shared
            // by the label and the domain text.
            p0_2 textStyle = p0_2.a(((s8_2) composerImpl.j(t8_2.a)).k, 0L, fontSize, null, null, 0L, 0L, null,
                    null, 16777213);
            y1.d_2 shape = e_2.b(4);
            long containerColor = s_2.j;
            // Copies into fresh locals because the parameters were reassigned above and a Java
            // lambda may capture only effectively final variables.
            float finalPadding = verticalPadding;
            f_2 finalArrangement = currentArrangement;
            boolean finalShowLabel = showLabel;
            long finalTextColor = textColor;
            // 0xe & dirty >> 6 moves the modifier's slot (bits 7-8) into the callee's first slot,
            // so its change state is forwarded.
            u7_2.a(currentModifier, shape, containerColor, 0L, 0.0F, 0.0F, null,
                    f3.m_2.c(-293490864,
                    (p_2) (content, contentChanged) -> LatestDomainBanner_tdFvD2s$lambda$0(finalPadding,
                    finalArrangement, finalShowLabel, finalTextColor, textStyle, context, url, domain,
                    (x2.m_2) content, (Integer) contentChanged), composerImpl),
                    composerImpl, 0xe & dirty >> 6 | 0xc00180, 120);
        } else {
            io.nekohasekai.sfa.R();
        }
        // r() returns null when no restart is needed; otherwise the stored lambda replays the call
        // with the original changed and defaults, so omitted arguments are defaulted again rather
        // than frozen.
        q1_2 scope = composerImpl.r();
        if (scope != null) {
            r_2 scopeModifier = currentModifier;
            f_2 scopeArrangement = currentArrangement;
            float scopePadding = verticalPadding;
            long scopeFontSize = fontSize;
            long scopeTextColor = textColor;
            boolean scopeShowLabel = showLabel;
            scope.d = (nextComposer, ignored) -> LatestDomainBanner_tdFvD2s$lambda$1(domain, url, scopeModifier,
                    scopeArrangement, scopePadding, scopeFontSize, scopeTextColor, scopeShowLabel, changed,
                    defaults, (x2.m_2) nextComposer, (Integer) ignored);
        }
    }

    // Row with the optional label and the clickable domain text
    private static final x LatestDomainBanner_tdFvD2s$lambda$0(float verticalPadding, f_2 horizontalArrangement,
            boolean showLabel, long textColor, p0_2 textStyle, Context context, String url, String domain,
            x2.m_2 composer, int changed) {
        // The content slot at bits 0-1 reading exactly 2 with no force bit means nothing changed
        // and the row is skipped.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        q_2 composerImpl = (q_2) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            o_2 emptyModifier = o_2.a;
            r_2 rowModifier = r1.d_2.w(emptyModifier, 0, verticalPadding);
            n1_2 measurePolicy = l1_2.a(horizontalArrangement, c_2.i0, composerImpl, 48);
            // Folds the 64-bit key into an int by XOR of its halves, e.g. 0x1_00000002 gives 1 ^ 2
            // = 3.
            long keyHash = composerImpl.T;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            f3.k_2 localMap = composerImpl.l();
            r_2 materializedModifier = l3.a_2.c(rowModifier, composerImpl);
            k4.h_2.j.getClass();
            k4.f_2 constructor = g_2.b;
            // The node sequence must stay in this order: open, create via k(constructor) when S is
            // set or j0() otherwise, apply measure policy, locals, key hash and modifier, emit
            // children, and close with p(true) at the end.
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.j0();
            }
            x2.r_2.F(measurePolicy, g_2.f, composerImpl);
            x2.r_2.F(localMap, g_2.e, composerImpl);
            x2.r_2.x(composerImpl, compositeKeyHash, g_2.g);
            x2.r_2.B(composerImpl, g_2.h);
            x2.r_2.F(materializedModifier, g_2.d, composerImpl);
            if (showLabel) {
                // Both branches open and close a group with its own key, so the group structure
                // stays the same shape whether or not the label is shown.
                composerImpl.X(920058446);
                c8_2.b(n2.n1_2.G(composerImpl, R.string.login_latest_domain_label), null, textColor, 0L, j_2.Z,
                        null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 1572864, 0, 131002);
                composerImpl.p(false);
            } else {
                composerImpl.X(920295286);
                composerImpl.p(false);
            }
            j_2 fontWeight = j_2.d0;
            // The cached handler is replaced only when context or url changed or the slot still
            // holds the empty marker x2.l_2.a; otherwise the same object is reused across
            // recompositions.
            boolean invalid = composerImpl.h(context) | composerImpl.f(url);
            Object onClick = composerImpl.L();
            if (invalid || onClick == x2.l_2.a) {
                onClick = new ContextStringInvoker(context, url, 0);
                composerImpl.g0(onClick);
            }
            // Only the domain text gets the click modifier, and it is drawn with weight j_2.d0
            // while the label uses j_2.Z.
            c8_2.b(domain, l1.o_2.l(emptyModifier, false, null, null, (wd.a_2) onClick, 15), textColor, 0L,
                    fontWeight, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 1572864, 0, 131000);
            composerImpl.p(true);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    /**
     * Uri.parse does not validate the string, so whatever url holds is handed to the system to
     * resolve.
     */
    private static final x LatestDomainBanner_tdFvD2s$lambda$0$0$0$0(Context context, String url) {
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        return x.a;
    }

    private static final x LatestDomainBanner_tdFvD2s$lambda$1(String domain, String url, r_2 modifier,
            f_2 horizontalArrangement, float verticalPadding, long fontSize, long textColor, boolean showLabel,
            int changed, int defaults, x2.m_2 composer, int ignored) {
        // Setting bit 0 of changed forces this re-entry to run the body instead of skipping it.
        LatestDomainBanner_tdFvD2s(domain, url, modifier, horizontalArrangement, verticalPadding, fontSize,
                textColor, showLabel, composer, x2.r_2.I(changed | 1), defaults);
        return x.a;
    }

    /**
     * Public entry that launches the same VIEW intent as the click handler.
     */
    public static x openUrl(Context context, String url) {
        return LatestDomainBanner_tdFvD2s$lambda$0$0$0$0(context, url);
    }
}
