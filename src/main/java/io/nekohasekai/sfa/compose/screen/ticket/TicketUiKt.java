/*
 * Holds the ticket screens' colour palette and two composables: a back button and an open/closed
 * status chip. The static initializer fills 22 colour fields once, mostly from z_2.d applied to
 * literal values. Getters expose the colours to the other ticket files, for example the title and
 * muted colours used by the label singletons. Each composable computes its dirty flags and draws
 * its content inside a container set up the same way as TestScreen's. Each also has a static
 * restart method that re-enters it with bit 0 of changed set. formatMessageTime turns a timestamp
 * into a clock string.
 */
package io.nekohasekai.sfa.compose.screen.ticket;

import app.compose.support.k_2;

import hd.x;

import compose.runtime.internal.p0_2;

import io.nekohasekai.sfa.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kf.l_2;

import l3.c_2;
import l3.o_2;
import l3.r_2;

import n2.n1_2;

import r1.p_2;
import r1.s1_2;

import r2.c8_2;
import r2.i2_2;

import s3.s_2;
import s3.z_2;

import x2.m_2;
import x2.q1_2;
import x2.q_2;

import y1.d_2;

public final class TicketUiKt {
    private static final long TicketAccent;
    private static final long TicketBackBorder;
    private static final long TicketBackIconColor;
    private static final long TicketBackground;
    private static final long TicketCardBackground;
    private static final long TicketCardBorder;
    private static final long TicketCreateChatBorder;
    private static final long TicketCreateChatColor;
    private static final long TicketMutedColor;
    private static final long TicketPrimaryButtonColor;
    private static final long TicketReplyBarBorder;
    private static final long TicketReplyFieldBg;
    private static final long TicketSecondaryColor;
    private static final long TicketStaffAvatarBg;
    private static final long TicketStaffBubbleBorder;
    private static final long TicketStatusClosedBg;
    private static final long TicketStatusClosedFg;
    private static final long TicketStatusOpenBg;
    private static final long TicketStatusOpenFg;
    private static final long TicketTitleColor;
    private static final long TicketUserBubbleBg;
    private static final long TicketViewBorder;

    static {
        int colorCompanion = s_2.l;
        // TicketCardBackground and TicketReplyFieldBg copy TicketBackground, which comes from
        // s_2.e, so all three always hold the same value and changing s_2.e changes all of them.
        TicketBackground = s_2.e;
        TicketTitleColor = z_2.d(4279179050L);
        TicketSecondaryColor = z_2.d(4282865001L);
        TicketMutedColor = z_2.d(4287931320L);
        TicketAccent = z_2.d(4280640491L);
        TicketPrimaryButtonColor = z_2.d(4278190080L);
        TicketCardBackground = TicketBackground;
        // The card border, the closed chip background, the view and back borders, the staff bubble
        // border and the user bubble background repeat one literal as separate copies, so keeping
        // them aligned means editing each one.
        TicketCardBorder = z_2.d(4294047225L);
        TicketStatusOpenBg = z_2.d(4292602622L);
        // The open chip foreground repeats the accent literal and the closed foreground repeats
        // the secondary literal, so the chip text matches those colours only while the literals
        // stay equal.
        TicketStatusOpenFg = z_2.d(4280640491L);
        TicketStatusClosedBg = z_2.d(4294047225L);
        TicketStatusClosedFg = z_2.d(4282865001L);
        TicketViewBorder = z_2.d(4294047225L);
        TicketBackBorder = z_2.d(4294047225L);
        // The back icon, the reply bar border and the create-chat colour also repeat one shared
        // literal as separate copies.
        TicketBackIconColor = z_2.d(4279308561L);
        TicketStaffAvatarBg = z_2.d(4293455090L);
        TicketStaffBubbleBorder = z_2.d(4294047225L);
        TicketUserBubbleBg = z_2.d(4294047225L);
        TicketReplyFieldBg = TicketCardBackground;
        TicketReplyBarBorder = z_2.d(4279308561L);
        TicketCreateChatColor = z_2.d(4279308561L);
        TicketCreateChatBorder = z_2.d(4291548641L);
    }

    public static final void TicketCircleBackButton(wd.a_2 onBack, m_2 $composer, int $changed) {
        q_2 composer = (q_2) $composer;
        composer.Y(-23227498);
        int $dirty;
        // When bits 1 and 2 of $changed are both clear, composer.h(onBack) adds 4 if it returns
        // true and 2 if it returns false; otherwise the caller's bits are used unchanged.
        if (($changed & 6) == 0) {
            $dirty = ($composer_changedInstance(composer, onBack) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (composer.O($dirty & 1, ($dirty & 3) != 2)) {
            o_2 base = o_2.a;
            r_2 sized = s1_2.k(base, 36);
            d_2 shape = y1.e_2.a;
            // The modifier is built inside out: a 36 size, then p3.f_2.b with the y1.e_2.a shape,
            // then l1.o_2.i with 1, the back border colour and the same shape, and last l1.o_2.l
            // with onBack. onBack is therefore attached to the 36 container, not to the 22 icon
            // inside it.
            r_2 clickable = l1.o_2.l(l1.o_2.i(p3.f_2.b(sized, shape), 1, TicketBackBorder, shape), false, null, null, onBack, 15);
            p0_2 measurePolicy = p_2.d(c_2.c0, false);
            long key = composer.T;
            int compositeKeyHash = (int) (key ^ key >>> 32);
            k_2 contextCollection = composer.l();
            r_2 composed = l3.a_2.c(clickable, composer);
            k4.h_2.j.getClass();
            k4.f_2 factory = k4.g_2.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            x2.r_2.F(measurePolicy, k4.g_2.f, composer);
            x2.r_2.F(contextCollection, k4.g_2.e, composer);
            x2.r_2.x(composer, compositeKeyHash, k4.g_2.g);
            x2.r_2.B(composer, k4.g_2.h);
            x2.r_2.F(composed, k4.g_2.d, composer);
            // The icon is 22 inside the 36 container, is tinted with TicketBackIconColor and is
            // passed the plan_back_cd string.
            i2_2.b(n2.i_2.u(), n1_2.G(composer, R.string.plan_back_cd), s1_2.k(base, 22), TicketBackIconColor, composer, 3456, 0);
            composer.p(true);
        } else {
            composer.R();
        }
        q1_2 scope = composer.r();
        if (scope != null) {
            // The stored entry keeps the original $changed and onBack, the same values that
            // restartTicketCircleBackButton receives.
            scope.d = new io.nekohasekai.sfa.compose.screen.account.SceneLambda($changed, 10, onBack);
        }
    }

    private static boolean $composer_changedInstance(q_2 composer, wd.a_2 onBack) {
        return composer.h(onBack);
    }

    private static final x TicketCircleBackButton$lambda$1(wd.a_2 onBack, int changed, m_2 composer, int force) {
        TicketCircleBackButton(onBack, composer, x2.r_2.I(changed | 1));
        return x.a;
    }

    public static final void TicketStatusChip(boolean closed, m_2 $composer, int $changed) {
        q_2 composer = (q_2) $composer;
        composer.Y(705587185);
        int $dirty;
        if (($changed & 6) == 0) {
            // composer.g(closed) chooses between 4 and 2 in the same way composer.h does for the
            // back button.
            $dirty = (composer.g(closed) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (composer.O($dirty & 1, ($dirty & 3) != 2)) {
            // All three values come from the same flag, so true yields the closed background,
            // foreground and label together, and false yields the open set.
            long background = closed ? TicketStatusClosedBg : TicketStatusOpenBg;
            long foreground = closed ? TicketStatusClosedFg : TicketStatusOpenFg;
            int labelRes = closed ? R.string.ticket_status_closed : R.string.ticket_status_open;
            r_2 padded = r1.d_2.w(l1.o_2.g(p3.f_2.b(o_2.a, y1.e_2.a()), background, z_2.b), 10, 3);
            p0_2 measurePolicy = p_2.d(c_2.X, false);
            long key = composer.T;
            int compositeKeyHash = (int) (key ^ key >>> 32);
            k_2 contextCollection = composer.l();
            r_2 composed = l3.a_2.c(padded, composer);
            k4.h_2.j.getClass();
            k4.f_2 factory = k4.g_2.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            x2.r_2.F(measurePolicy, k4.g_2.f, composer);
            x2.r_2.F(contextCollection, k4.g_2.e, composer);
            x2.r_2.x(composer, compositeKeyHash, k4.g_2.g);
            x2.r_2.B(composer, k4.g_2.h);
            x2.r_2.F(composed, k4.g_2.d, composer);
            // The label uses l_2.v(11) and z4.j_2.c0, the value also given to the close label in
            // the detail scene.
            c8_2.b(n1_2.G(composer, labelRes), null, foreground, l_2.v(11), z4.j_2.c0, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            composer.p(true);
        } else {
            composer.R();
        }
        q1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new io.nekohasekai.sfa.compose.screen.plan.PlanModeFunction($changed, 1, closed);
        }
    }

    private static final x TicketStatusChip$lambda$1(boolean closed, int changed, m_2 composer, int force) {
        // Setting bit 0 of changed feeds the first argument of composer.O inside TicketStatusChip.
        TicketStatusChip(closed, composer, x2.r_2.I(changed | 1));
        return x.a;
    }

    public static x restartTicketStatusChip(boolean closed, int changed, m_2 composer, int force) {
        return TicketStatusChip$lambda$1(closed, changed, composer, force);
    }

    public static x restartTicketCircleBackButton(wd.a_2 onBack, int changed, m_2 composer, int force) {
        return TicketCircleBackButton$lambda$1(onBack, changed, composer, force);
    }

    public static final String formatMessageTime(long timestamp) {
        // Zero and negative timestamps return an empty string, so 0 never formats as a clock time.
        if (timestamp <= 0L) {
            return "";
        }
        // java.util.Date reads the value as milliseconds, and the pattern gives 24-hour hours and
        // minutes in the default locale and time zone, for example 14:05. The date is dropped, so
        // the same clock time on two different days gives the same text. A new formatter is
        // created on every call.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timestamp));
    }

    public static final long getTicketAccent() {
        return TicketAccent;
    }

    public static final long getTicketBackBorder() {
        return TicketBackBorder;
    }

    public static final long getTicketBackground() {
        return TicketBackground;
    }

    public static final long getTicketCardBackground() {
        // Returns the same value as getTicketBackground and getTicketReplyFieldBg.
        return TicketCardBackground;
    }

    public static final long getTicketCardBorder() {
        return TicketCardBorder;
    }

    public static final long getTicketCreateChatBorder() {
        return TicketCreateChatBorder;
    }

    public static final long getTicketCreateChatColor() {
        return TicketCreateChatColor;
    }

    /**
     * The ticket list's empty and end-of-list labels read this colour.
     */
    public static final long getTicketMutedColor() {
        return TicketMutedColor;
    }

    public static final long getTicketPrimaryButtonColor() {
        return TicketPrimaryButtonColor;
    }

    public static final long getTicketReplyBarBorder() {
        return TicketReplyBarBorder;
    }

    public static final long getTicketReplyFieldBg() {
        return TicketReplyFieldBg;
    }

    public static final long getTicketSecondaryColor() {
        return TicketSecondaryColor;
    }

    public static final long getTicketStaffAvatarBg() {
        return TicketStaffAvatarBg;
    }

    public static final long getTicketStaffBubbleBorder() {
        return TicketStaffBubbleBorder;
    }

    public static final long getTicketStatusClosedBg() {
        return TicketStatusClosedBg;
    }

    public static final long getTicketStatusClosedFg() {
        return TicketStatusClosedFg;
    }

    public static final long getTicketStatusOpenBg() {
        return TicketStatusOpenBg;
    }

    public static final long getTicketStatusOpenFg() {
        return TicketStatusOpenFg;
    }

    /**
     * The detail scene's cancel and close labels read this colour.
     */
    public static final long getTicketTitleColor() {
        return TicketTitleColor;
    }

    public static final long getTicketUserBubbleBg() {
        return TicketUserBubbleBg;
    }

    public static final long getTicketViewBorder() {
        return TicketViewBorder;
    }
}
