/*
 * Defines twelve fixed pieces of UI content. Some pass strings such as select_icon,
 * search_icons_placeholder, categories, all_icons, default_text and back_to_categories; the others
 * are i2_2.b calls sized 16 or left unsized. Each is a private static field built once in the
 * static block as an f3.g_2 from an int key, a dispatcher and false, and returned by an instance
 * getter on INSTANCE. The eleven wd.p_2 fields use IndexedLambda 18 to 28, and the single wd.q_2
 * field uses PlanComposableDispatcher(22). Each private body, reached through a public static
 * wrapper, casts the composer to x2.q_2, tests composerImpl.O, and then either makes its fixed
 * calls or takes the else branch.
 */
package io.nekohasekai.sfa.compose.screen.profile;

import hd.x;

import io.nekohasekai.sfa.R;

import n2.n1_2;
import n2.u0_2;
import n2.x0_2;

import r1.o1;
import r1.s1_2;

import r2.c8_2;
import r2.i2_2;

public final class ComposableSingletons$IconSelectionScreenKt {
    /**
     * This instance is created before the static block runs, which is harmless because the
     * implicit constructor reads no field. The instance getters are called through it.
     */
    public static final ComposableSingletons$IconSelectionScreenKt INSTANCE = new ComposableSingletons$IconSelectionScreenKt();
    private static wd.p_2 backIconButtonLambda;
    private static wd.p_2 selectIconTitleLambda;
    private static wd.p_2 searchIconsPlaceholderLambda;
    private static wd.p_2 searchButtonLambda;
    private static wd.p_2 clearSearchIconLambda;
    private static wd.p_2 categoriesLabelLambda;
    private static wd.p_2 listIconLambda;
    private static wd.p_2 allIconsLabelLambda;
    private static wd.p_2 gridIconLambda;
    private static wd.p_2 defaultTextLabelLambda;
    private static wd.p_2 sortIconLambda;
    private static wd.q_2 backToCategoriesButtonLambda;

    // Each composable lambda is wrapped once, keyed by its Compose group key.
    static {
        // The IndexedLambda ints here are 18 to 28, each used once but not in field order:
        // selectIconTitle takes 18, the next seven fields take 22 to 28, and 19 to 21 go to the
        // grid, default-text and sort fields. Together with the other profile files, every int
        // from 1 to 28 appears exactly once.
        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(18);
        selectIconTitleLambda = new f3.g_2(-1788134859, indexed, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed1 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(22);
        backIconButtonLambda = new f3.g_2(-1845281387, indexed1, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed3 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(23);
        searchIconsPlaceholderLambda = new f3.g_2(225616280, indexed3, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed4 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(24);
        searchButtonLambda = new f3.g_2(1663669145, indexed4, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed5 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(25);
        clearSearchIconLambda = new f3.g_2(-1987117357, indexed5, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed6 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(26);
        categoriesLabelLambda = new f3.g_2(2017462563, indexed6, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed7 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(27);
        listIconLambda = new f3.g_2(150799425, indexed7, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed8 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(28);
        allIconsLabelLambda = new f3.g_2(1122797594, indexed8, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed9 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(19);
        gridIconLambda = new f3.g_2(-1739115592, indexed9, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed10 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(20);
        defaultTextLabelLambda = new f3.g_2(-146818597, indexed10, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed11 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(21);
        sortIconLambda = new f3.g_2(645243998, indexed11, false);

        // This is the only field in the file backed by a scoped body, and the only one built from
        // PlanComposableDispatcher. Its 22 follows the 21 used in
        // ComposableSingletons$IconSelectionDialogKt.
        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher dispatchable = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(22);
        backToCategoriesButtonLambda = new f3.g_2(1515234240, dispatchable, false);
    }

    /**
     * Each public static method here passes its arguments unchanged to the private body with the
     * matching name, giving code outside the class a way to call it.
     */
    public static x clearSearchIcon(x2.m_2 composer, int changed) {
        return clearSearchIconContent(composer, changed);
    }

    public static x allIconsLabel(x2.m_2 composer, int changed) {
        return allIconsLabelContent(composer, changed);
    }

    public static x selectIconTitle(x2.m_2 composer, int changed) {
        return selectIconTitleContent(composer, changed);
    }

    public static x searchIconsPlaceholder(x2.m_2 composer, int changed) {
        return searchIconsPlaceholderContent(composer, changed);
    }

    public static x searchButton(x2.m_2 composer, int changed) {
        return searchButtonContent(composer, changed);
    }

    public static x gridIcon(x2.m_2 composer, int changed) {
        return gridIconContent(composer, changed);
    }

    public static x defaultTextLabel(x2.m_2 composer, int changed) {
        return defaultTextLabelContent(composer, changed);
    }

    public static x sortIcon(x2.m_2 composer, int changed) {
        return sortIconContent(composer, changed);
    }

    public static x listIcon(x2.m_2 composer, int changed) {
        return listIconContent(composer, changed);
    }

    public static x categoriesLabel(x2.m_2 composer, int changed) {
        return categoriesLabelContent(composer, changed);
    }

    public static x backToCategoriesButton(o1 contentScope, x2.m_2 composer, int changed) {
        return backToCategoriesButtonContent(contentScope, composer, changed);
    }

    public static x backIconButton(x2.m_2 composer, int changed) {
        return backIconButtonContent(composer, changed);
    }

    // Runs the body unless Compose may skip it, in which case it skips to the group end.
    private static final x allIconsLabelContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        // Here changed = 2 yields (2 & 3) = 2 and a false second argument, while 0 or 3 yield
        // true.
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            c8_2.b(n1_2.G(composerImpl, R.string.all_icons), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x listIconContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // This passes n2.e_2.t(), a null second argument and s1_2.k(l3.o_2.a, 16), then 432
            // and 8. The sort and grid bodies use the same size and trailing ints.
            i2_2.b(n2.e_2.t(), null, s1_2.k(l3.o_2.a, 16), 0L, composerImpl, 432, 8);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x backToCategoriesButtonContent(o1 contentScope, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        // Three calls run in a fixed order: i2_2.b with h0.c_2.n(), a null second argument and
        // size 20; then r1.d_2.e with s1_2.o(l3.o_2.a, 4); then c8_2.b with the back_to_categories
        // string. The 17 mask means changed = 16 skips straight to the else branch.
        if (composerImpl.O(changed & 1, (changed & 17) != 16)) {
            i2_2.b(h0.c_2.n(), null, s1_2.k(l3.o_2.a, 20), 0L, composerImpl, 432, 8);
            r1.d_2.e(s1_2.o(l3.o_2.a, 4), composerImpl);
            c8_2.b(n1_2.G(composerImpl, R.string.back_to_categories), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x backIconButtonContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // The arguments match the back calls in the two edit-profile files. Unlike
            // backToCategoriesButtonContent, it passes a description string and no size.
            i2_2.b(h0.c_2.n(), n1_2.G(composerImpl, R.string.content_description_back), null, 0L, composerImpl, 0,
                    12);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x searchIconsPlaceholderContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            c8_2.b(n1_2.G(composerImpl, R.string.search_icons_placeholder), null, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x sortIconContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // The x0_2 here is the imported n2.x0_2. It gets size 16 and the trailing 432 and 8,
            // the same as the list and grid bodies.
            i2_2.b(x0_2.s(), null, s1_2.k(l3.o_2.a, 16), 0L, composerImpl, 432, 8);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x defaultTextLabelContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            c8_2.b(n1_2.G(composerImpl, R.string.default_text), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x gridIconContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // The arguments are identical to listIconContent, including n2.e_2.t(). Only the
            // IndexedLambda int and the f3.g_2 key differ between the two fields.
            i2_2.b(n2.e_2.t(), null, s1_2.k(l3.o_2.a, 16), 0L, composerImpl, 432, 8);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x selectIconTitleContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            c8_2.b(n1_2.G(composerImpl, R.string.select_icon), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x clearSearchIconContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // This passes n2.l_2.a() with the content_description_clear_search string, no size and
            // 0L, ending with 0 and 12 like the back body.
            i2_2.b(n2.l_2.a(), n1_2.G(composerImpl, R.string.content_description_clear_search), null, 0L,
                    composerImpl, 0, 12);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x searchButtonContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // The bare u0_2 here is the imported n2.u0_2. The content-screen file has to spell
            // that class out for its z() call, because there u0_2 names the imported r2.u0_2.
            i2_2.b(u0_2.z(), n1_2.G(composerImpl, R.string.search), null, 0L, composerImpl, 0, 12);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x categoriesLabelContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // Like the other plain string bodies in this file, this supplies only the string and
            // the composer, ending with 0, 0, 262142.
            c8_2.b(n1_2.G(composerImpl, R.string.categories), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    /**
     * Each getter from here to the end returns a field that the static block assigns once, so
     * every call returns the same object.
     */
    public final wd.p_2 getBackIconButtonLambda$SFA_6_1_2_otherRelease() {
        return backIconButtonLambda;
    }

    public final wd.p_2 getSelectIconTitleLambda$SFA_6_1_2_otherRelease() {
        return selectIconTitleLambda;
    }

    public final wd.p_2 getClearSearchIconLambda$SFA_6_1_2_otherRelease() {
        return clearSearchIconLambda;
    }

    public final wd.p_2 getSearchIconsPlaceholderLambda$SFA_6_1_2_otherRelease() {
        return searchIconsPlaceholderLambda;
    }

    public final wd.p_2 getSearchButtonLambda$SFA_6_1_2_otherRelease() {
        return searchButtonLambda;
    }

    public final wd.p_2 getGridIconLambda$SFA_6_1_2_otherRelease() {
        return gridIconLambda;
    }

    public final wd.p_2 getDefaultTextLabelLambda$SFA_6_1_2_otherRelease() {
        return defaultTextLabelLambda;
    }

    public final wd.p_2 getSortIconLambda$SFA_6_1_2_otherRelease() {
        return sortIconLambda;
    }

    public final wd.p_2 getListIconLambda$SFA_6_1_2_otherRelease() {
        return listIconLambda;
    }

    public final wd.p_2 getCategoriesLabelLambda$SFA_6_1_2_otherRelease() {
        return categoriesLabelLambda;
    }

    public final wd.p_2 getAllIconsLabelLambda$SFA_6_1_2_otherRelease() {
        return allIconsLabelLambda;
    }

    /**
     * This returns the only wd.q_2 field in this class, the one built from
     * PlanComposableDispatcher(22).
     */
    public final wd.q_2 getBackToCategoriesButtonLambda$SFA_6_1_2_otherRelease() {
        return backToCategoriesButtonLambda;
    }
}
