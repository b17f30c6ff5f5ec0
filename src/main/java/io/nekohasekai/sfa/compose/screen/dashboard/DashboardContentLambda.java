/*
 * Serves as one two-argument callback that does one of three jobs, chosen by the kind field that
 * each constructor fixes. Kinds 0 and 1 pass the stored values, the composer and an int to
 * dashboardSettingsContent or profileItemContent. Kind 2 is a layout pass. It gets placeables for
 * the top bar, snackbar, button, bottom bar and main content in that order, then works out the
 * button's x position, the bottom offsets and the content padding. It returns a full-size layout
 * whose placing is done by a v5_2 built from all of these.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import compose.runtime.internal.f1_2;

import io.nekohasekai.sfa.database.Profile;

import java.util.List;
import java.util.Set;

import r1.c2_2;
import r1.h1_2;

import r2.s6_2;
import r2.v5_2;
import r2.x5_2;
import r2.y5_2;
import r2.z5_2;

import x2.m_2;

public final class DashboardContentLambda implements wd.p_2 {
    /**
     * Set only by the constructors to 0, 1 or 2; invoke runs the layout branch for every value
     * other than 0 and 1.
     */
    public final int kind;
    public final Object subject;
    public final Object leadingSlot;
    public final hd.d_2 trailingSlot;
    public final Object sheetSlot;
    public final Object snackbarSlot;
    public final hd.d_2 fabSlot;
    public final hd.d_2 barSlot;
    /**
     * Passed through as an int for kinds 0 and 1; in kind 2 it picks the button's horizontal
     * position, and the value 3 also puts the button's bottom offset on the inset instead of above
     * the bottom bar.
     */
    public final int layoutMode;

    /**
     * Builds kind 1, where every slot holds a no-argument callback.
     */
    public DashboardContentLambda(Profile subject, wd.a_2 leadingSlot, wd.a_2 trailingSlot, wd.a_2 sheetSlot, wd.a_2 snackbarSlot, wd.a_2 fabSlot, wd.a_2 barSlot, int layoutMode) {
        this.kind = 1;
        this.subject = subject;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.sheetSlot = sheetSlot;
        this.snackbarSlot = snackbarSlot;
        this.fabSlot = fabSlot;
        this.barSlot = barSlot;
        this.layoutMode = layoutMode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return DashboardSettingsBottomSheetKt.dashboardSettingsContent((s6_2) this.subject, (Set) this.sheetSlot, (List) this.snackbarSlot, (wd.l_2) this.fabSlot, (wd.l_2) this.barSlot, (wd.a_2) this.leadingSlot, (wd.a_2) this.trailingSlot, this.layoutMode, (m_2) first, ((Integer) second).intValue());
            case 1:
                return ProfilesCardKt.profileItemContent((Profile) this.subject, (wd.a_2) this.leadingSlot, (wd.a_2) this.trailingSlot, (wd.a_2) this.sheetSlot, (wd.a_2) this.snackbarSlot, (wd.a_2) this.fabSlot, (wd.a_2) this.barSlot, this.layoutMode, (m_2) first, ((Integer) second).intValue());
            default:
                // This branch reuses the fields differently: sheetSlot holds the top bar,
                // leadingSlot the padding holder and trailingSlot the main content, as set by the
                // kind 2 constructor.
                c2_2 insets = (c2_2) this.subject;
                wd.p_2 topBar = (wd.p_2) this.sheetSlot;
                wd.p_2 snackbar = (wd.p_2) this.snackbarSlot;
                wd.p_2 fab = (wd.p_2) this.fabSlot;
                wd.p_2 bottomBar = (wd.p_2) this.barSlot;
                x5_2 contentPaddingHolder = (x5_2) this.leadingSlot;
                wd.p_2 content = (wd.p_2) this.trailingSlot;
                i4.p1_2 scope = (i4.p1_2) first;
                h5.a_2 constraints = (h5.a_2) second;
                float spacing = y5_2.a;
                int maxWidth = h5.a_2.h(constraints.a);
                int maxHeight = h5.a_2.g(constraints.a);
                // Derived from the incoming constraints; the top bar, bottom bar and content use
                // it as is, while snackbar and button get it adjusted by the inset offsets below.
                long looseConstraints = h5.a_2.a(constraints.a, 0, 0, 0, 0, 10);
                int leftInset = insets.c(scope, scope.getLayoutDirection());
                int rightInset = insets.d(scope, scope.getLayoutDirection());
                int bottomInset = insets.a(scope);
                f1_2 topBarPlaceable = ((i4.o0_2) id.l_2.j0(scope.a0(z5_2.TopBar, topBar))).d(looseConstraints);
                i4.o0_2 snackbarMeasurable = (i4.o0_2) id.l_2.j0(scope.a0(z5_2.Snackbar, snackbar));
                // Negative inset sums: for example, left 10, right 20 and bottom 30 give -30 and
                // -30, which are applied to the loose constraints for the snackbar and the button.
                int horizontalOffset = -leftInset - rightInset;
                int verticalOffset = -bottomInset;
                f1_2 snackbarPlaceable = snackbarMeasurable.d(h5.b_2.i(horizontalOffset, verticalOffset, looseConstraints));
                f1_2 fabPlaceable = ((i4.o0_2) id.l_2.j0(scope.a0(z5_2.Fab, fab))).d(h5.b_2.i(horizontalOffset, verticalOffset, looseConstraints));
                int fabWidth = fabPlaceable.X;
                int fabPosition = this.layoutMode;
                ac.g_2 fabPlacement;
                // A button with zero width and height counts as absent, which leaves fabPlacement
                // and later fabOffsetFromBottom null.
                if (fabWidth == 0 && fabPlaceable.Y == 0) {
                    fabPlacement = null;
                } else {
                    int fabHeight = fabPlaceable.Y;
                    h5.m_2 ltr = h5.m_2.Ltr;
                    // 0 places the button at the start, 2 and 3 at the end, anything else in the centre
                    int fabLeft;
                    // Worked case with maxWidth 1080, fabWidth 200, leftInset 0, rightInset 40 and
                    // scope.H(spacing) 48: start in LTR gives 48, end in LTR gives 1080-48-200-40
                    // = 792, and centre gives (1080-200+0-40)/2 = 420.
                    if (fabPosition == 0) {
                        if (scope.getLayoutDirection() == ltr) {
                            int startSpacing = scope.H(spacing);
                            fabLeft = startSpacing + leftInset;
                        } else {
                            int endSpacing = scope.H(spacing);
                            fabLeft = maxWidth - endSpacing - fabWidth - rightInset;
                        }
                    } else if (fabPosition != 2 && fabPosition != 3) {
                        fabLeft = (maxWidth - fabWidth + leftInset - rightInset) / 2;
                    } else if (scope.getLayoutDirection() != ltr) {
                        int startSpacing = scope.H(spacing);
                        fabLeft = startSpacing + leftInset;
                    } else {
                        int endSpacing = scope.H(spacing);
                        fabLeft = maxWidth - endSpacing - fabWidth - rightInset;
                    }
                    fabPlacement = new ac.g_2(fabLeft, fabHeight);
                }
                f1_2 bottomBarPlaceable = ((i4.o0_2) id.l_2.j0(scope.a0(z5_2.BottomBar, bottomBar))).d(looseConstraints);
                boolean bottomBarEmpty = bottomBarPlaceable.X == 0 && bottomBarPlaceable.Y == 0;
                Integer fabOffsetFromBottom;
                if (fabPlacement != null) {
                    int placedFabHeight = fabPlacement.b;
                    int fabBottom;
                    int extra;
                    // With a bottom bar and a mode other than 3, the offset is bar height + button
                    // height + scope.H(spacing), for example 160+140+48 = 348; otherwise it is
                    // scope.H(spacing) + button height + bottom inset.
                    if (!bottomBarEmpty && fabPosition != 3) {
                        fabBottom = bottomBarPlaceable.Y + placedFabHeight;
                        extra = scope.H(spacing);
                    } else {
                        fabBottom = scope.H(spacing) + placedFabHeight;
                        extra = insets.a(scope);
                    }
                    fabOffsetFromBottom = extra + fabBottom;
                } else {
                    fabOffsetFromBottom = null;
                }
                int snackbarHeight = snackbarPlaceable.Y;
                int snackbarOffset = 0;
                // A zero-height snackbar keeps offset 0; otherwise its height is added to the
                // button offset, else to the bottom bar height, else to the bottom inset, so no
                // button, bar 160 and snackbar 100 give 260.
                if (snackbarHeight != 0) {
                    int base;
                    if (fabOffsetFromBottom != null) {
                        base = fabOffsetFromBottom;
                    } else {
                        // Nulled when the bar is empty so the fallback becomes the bottom inset
                        // instead of a height of 0.
                        Integer bottomBarHeight = bottomBarPlaceable.Y;
                        if (bottomBarEmpty) {
                            bottomBarHeight = null;
                        }
                        base = bottomBarHeight != null ? bottomBarHeight.intValue() : insets.a(scope);
                    }
                    snackbarOffset = base + snackbarHeight;
                }
                r1.r0_2 padding = new r1.r0_2(insets, scope);
                // Top and bottom padding come from the insets via r0_2 when the matching bar is
                // empty, otherwise from that bar's height passed through scope.g0.
                float top = topBarPlaceable.X == 0 && topBarPlaceable.Y == 0 ? padding.c() : scope.g0(topBarPlaceable.Y);
                float bottom = bottomBarEmpty ? padding.b() : scope.g0(bottomBarPlaceable.Y);
                float start = r1.d_2.j(padding, scope.getLayoutDirection());
                float end = r1.d_2.i(padding, scope.getLayoutDirection());
                h1_2 contentPadding = new h1_2(start, top, end, bottom);
                // Written before the MainContent slot is composed on the next line, so that
                // composition can read this pass's padding.
                contentPaddingHolder.a.setValue(contentPadding);
                f1_2 contentPlaceable = ((i4.o0_2) id.l_2.j0(scope.a0(z5_2.MainContent, content))).d(looseConstraints);
                // Every placeable and computed offset goes to v5_2, and the layout reports the
                // full maxWidth by maxHeight.
                v5_2 placement = new v5_2(contentPlaceable, topBarPlaceable, snackbarPlaceable, maxWidth, insets, scope, maxHeight, snackbarOffset, bottomBarPlaceable, fabPlacement, fabPlaceable, fabOffsetFromBottom);
                return scope.z(maxWidth, maxHeight, id.u_2.X, placement);
        }
    }

    /**
     * Builds kind 2; layoutMode comes fifth here, between the button and bottom bar slots, unlike
     * in the other constructors.
     */
    public DashboardContentLambda(c2_2 subject, wd.p_2 sheetSlot, wd.p_2 snackbarSlot, wd.p_2 fabSlot, int layoutMode, wd.p_2 barSlot, x5_2 leadingSlot, wd.p_2 trailingSlot) {
        this.kind = 2;
        this.subject = subject;
        this.sheetSlot = sheetSlot;
        this.snackbarSlot = snackbarSlot;
        this.fabSlot = fabSlot;
        this.layoutMode = layoutMode;
        this.barSlot = barSlot;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
    }

    /**
     * Builds kind 0, with a Set and a List in the sheet and snackbar slots and one-argument
     * callbacks in the button and bar slots.
     */
    public DashboardContentLambda(s6_2 subject, Set sheetSlot, List snackbarSlot, wd.l_2 fabSlot, wd.l_2 barSlot, wd.a_2 leadingSlot, wd.a_2 trailingSlot, int layoutMode) {
        this.kind = 0;
        this.subject = subject;
        this.sheetSlot = sheetSlot;
        this.snackbarSlot = snackbarSlot;
        this.fabSlot = fabSlot;
        this.barSlot = barSlot;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.layoutMode = layoutMode;
    }
}
