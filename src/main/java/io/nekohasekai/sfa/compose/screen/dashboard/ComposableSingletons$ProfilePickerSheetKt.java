/*
 * Prebuilds thirteen content blocks for the profile picker sheet, all RenderBlock-based and all
 * taking only a composer and a changed mask. They are built once in the static initializer, kept
 * in private static fields and returned by getters on INSTANCE. Each body runs the same two-bit
 * test on changed before calling impl.O, then makes a single call. That call is either c8_2.b with
 * one string resource, or i2_2.b with a vector and a field of the value read from impl.j(u0_2.a).
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import hd.x;

import io.nekohasekai.sfa.R;

import n2.x0_2;

import r1.s1_2;

import r2.c8_2;
import r2.i2_2;
import r2.u0_2;

import x2.m_2;

public final class ComposableSingletons$ProfilePickerSheetKt {

    public static final ComposableSingletons$ProfilePickerSheetKt INSTANCE = new ComposableSingletons$ProfilePickerSheetKt();
    /**
     * These fields are written only by the static block; the getters below return them without
     * copying, so every caller shares one instance per field.
     */
    private static wd.p_2 moreOptionsLambda;
    private static wd.p_2 editButtonLambda;
    private static wd.p_2 iconItemLambda;
    private static wd.p_2 menuShareLambda;
    private static wd.p_2 sheetIconRowLambda;
    private static wd.p_2 saveAsFileLambda;
    private static wd.p_2 sheetIconLambda;
    private static wd.p_2 shareAsFileLambda;
    private static wd.p_2 sheetShareIconLambda;
    private static wd.p_2 profileShareUrlLambda;
    private static wd.p_2 sheetIconPaddedLambda;
    private static wd.p_2 menuDeleteLambda;
    private static wd.p_2 trailingItemLambda;

    static {
        // Selectors run from 8 to 20 with no gaps or repeats, but not in field order. moreOptions
        // takes 8, the next six fields take 15 to 20, and shareAsFile onward takes 9 to 14. Value
        // 21 is already taken by the profiles card class.
        RenderBlock moreOptionsBlock = new RenderBlock(8);
        moreOptionsLambda = new f3.g_2(-1473473843, moreOptionsBlock, false);
        RenderBlock editButtonBlock = new RenderBlock(15);
        editButtonLambda = new f3.g_2(113324100, editButtonBlock, false);
        RenderBlock iconItemBlock = new RenderBlock(16);
        iconItemLambda = new f3.g_2(-2057564383, iconItemBlock, false);
        RenderBlock menuShareBlock = new RenderBlock(17);
        menuShareLambda = new f3.g_2(-694350611, menuShareBlock, false);
        RenderBlock sheetIconRowBlock = new RenderBlock(18);
        sheetIconRowLambda = new f3.g_2(435923082, sheetIconRowBlock, false);
        RenderBlock saveAsFileBlock = new RenderBlock(19);
        saveAsFileLambda = new f3.g_2(-797507255, saveAsFileBlock, false);
        RenderBlock sheetIconBlock = new RenderBlock(20);
        sheetIconLambda = new f3.g_2(855814118, sheetIconBlock, false);
        RenderBlock shareAsFileBlock = new RenderBlock(9);
        shareAsFileLambda = new f3.g_2(-1624645966, shareAsFileBlock, false);
        RenderBlock sheetShareIconBlock = new RenderBlock(10);
        sheetShareIconLambda = new f3.g_2(-1920706033, sheetShareIconBlock, false);
        RenderBlock profileShareUrlBlock = new RenderBlock(11);
        profileShareUrlLambda = new f3.g_2(1515393038, profileShareUrlBlock, false);
        RenderBlock sheetIconPaddedBlock = new RenderBlock(12);
        sheetIconPaddedLambda = new f3.g_2(215932523, sheetIconPaddedBlock, false);
        RenderBlock menuDeleteBlock = new RenderBlock(13);
        menuDeleteLambda = new f3.g_2(666119628, menuDeleteBlock, false);
        RenderBlock trailingItemBlock = new RenderBlock(14);
        trailingItemLambda = new f3.g_2(1796393321, trailingItemBlock, false);
    }

    /**
     * The public wrappers forward their arguments unchanged and add no logic; their order matches
     * neither the field order nor the order of the bodies.
     */
    public static x renderShareAsFile(m_2 composer, int changed) {
        return renderShareAsFileContent(composer, changed);
    }

    public static x renderSheetShareIcon(m_2 composer, int changed) {
        return renderSheetShareIconContent(composer, changed);
    }

    public static x renderMenuShare(m_2 composer, int changed) {
        return renderMenuShareContent(composer, changed);
    }

    public static x renderSheetIcon(m_2 composer, int changed) {
        return renderSheetIconContent(composer, changed);
    }

    public static x renderEditButton(m_2 composer, int changed) {
        return renderEditButtonContent(composer, changed);
    }

    public static x renderIconItem(m_2 composer, int changed) {
        return renderIconItemContent(composer, changed);
    }

    public static x renderSaveAsFile(m_2 composer, int changed) {
        return renderSaveAsFileContent(composer, changed);
    }

    public static x renderTrailingItem(m_2 composer, int changed) {
        return renderTrailingItemContent(composer, changed);
    }

    public static x renderSheetIconRow(m_2 composer, int changed) {
        return renderSheetIconRowContent(composer, changed);
    }

    public static x renderSheetIconPadded(m_2 composer, int changed) {
        return renderSheetIconPaddedContent(composer, changed);
    }

    public static x renderMoreOptions(m_2 composer, int changed) {
        return renderMoreOptionsContent(composer, changed);
    }

    public static x renderMenuDelete(m_2 composer, int changed) {
        return renderMenuDeleteContent(composer, changed);
    }

    public static x renderProfileShareUrl(m_2 composer, int changed) {
        return renderProfileShareUrlContent(composer, changed);
    }

    private static final x renderEditButtonContent(m_2 composer, int changed) {
        // For example, changed 6 gives 6 & 3 = 2, so valid is false and group is 0. changed 7
        // gives 7 & 3 = 3, so valid is true and group is 1.
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Plain label: only the edit resource id is set, and every other slot keeps 0, null,
            // false or the mask 262142.
            c8_2.b(n2.n1_2.G(impl, R.string.edit), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderProfileShareUrlContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Same profile_share_url label as renderShareUrlContent in the profiles card, with an
            // identical argument list.
            c8_2.b(n2.n1_2.G(impl, R.string.profile_share_url), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderTrailingItemContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Draws n2.m_2.l() with no description or modifier and uses field w as the color,
            // where the sheet icons use field a. Flags 48 and 4 match the other unsized icons.
            i2_2.b(n2.m_2.l(), null, null, ((r2.t0) impl.j(u0_2.a)).w, impl, 48, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderSheetIconPaddedContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // This body has the same call shape as renderSheetIconContent and
            // renderSheetShareIconContent. It uses modifier r1.d_2.z(…, 24, 0, 0, 0, 14), flag 432
            // and mask 0; only the vector differs, here n2.t0.m().
            y3.f_2 icon = n2.t0.m();
            long color = ((r2.t0) impl.j(u0_2.a)).a;
            i2_2.b(icon, null, r1.d_2.z(l3.o_2.a, 24, 0.0F, 0.0F, 0.0F, 14), color, impl, 432, 0);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderSheetIconRowContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Uses the same vector n2.e0_2.z() as renderSheetShareIconContent but without the
            // r1.d_2.z modifier, so it passes flags 48 and 4 instead of 432 and 0.
            i2_2.b(n2.e0_2.z(), null, null, ((r2.t0) impl.j(u0_2.a)).a, impl, 48, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderSheetIconContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // The x0_2.w() vector is also drawn unpadded by renderSheetIconSmallContent in the
            // profiles card; here it gets the r1.d_2.z(…, 24, …) modifier.
            y3.f_2 icon = x0_2.w();
            long color = ((r2.t0) impl.j(u0_2.a)).a;
            i2_2.b(icon, null, r1.d_2.z(l3.o_2.a, 24, 0.0F, 0.0F, 0.0F, 14), color, impl, 432, 0);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderMenuDeleteContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Unlike the plain labels, this one passes field w as the third argument, and its
            // final mask is 262138, which is 4 less than the usual 262142.
            c8_2.b(n2.n1_2.G(impl, R.string.menu_delete), null, ((r2.t0) impl.j(u0_2.a)).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262138);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderMoreOptionsContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // n2.n0_2.q() is the vector the dashboard screen also uses for its others title. Here
            // it carries the more_options string, is sized 20 through s1_2.k, takes field s as its
            // color and passes flag 384.
            i2_2.b(n2.n0_2.q(), n2.n1_2.G(impl, R.string.more_options), s1_2.k(l3.o_2.a, 20), ((r2.t0) impl.j(u0_2.a)).s, impl, 384, 0);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderShareAsFileContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // The profiles card's renderShareAsFileOptionContent makes exactly this share_as_file
            // call as well.
            c8_2.b(n2.n1_2.G(impl, R.string.share_as_file), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderSheetShareIconContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            y3.f_2 icon = n2.e0_2.z();
            // Color comes from field a of the u0_2 value, as for the other two padded sheet icons.
            long color = ((r2.t0) impl.j(u0_2.a)).a;
            i2_2.b(icon, null, r1.d_2.z(l3.o_2.a, 24, 0.0F, 0.0F, 0.0F, 14), color, impl, 432, 0);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderMenuShareContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            c8_2.b(n2.n1_2.G(impl, R.string.menu_share), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderSaveAsFileContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Identical to renderSaveAsFileOptionContent in the profiles card; only the enclosing
            // class differs.
            c8_2.b(n2.n1_2.G(impl, R.string.save_as_file), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderIconItemContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // n2.m_2.v() is drawn with field a as its color, no description and no modifier, using
            // flags 48 and 4.
            i2_2.b(n2.m_2.v(), null, null, ((r2.t0) impl.j(u0_2.a)).a, impl, 48, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    /**
     * Returns the block built with -1473473843; the underscore in the name stands for the minus
     * sign of the key.
     */
    public final wd.p_2 getLambda$_1473473843$SFA_6_1_2_otherRelease() {
        return moreOptionsLambda;
    }

    public final wd.p_2 getLambda$_1624645966$SFA_6_1_2_otherRelease() {
        return shareAsFileLambda;
    }

    public final wd.p_2 getLambda$_1920706033$SFA_6_1_2_otherRelease() {
        return sheetShareIconLambda;
    }

    public final wd.p_2 getLambda$_2057564383$SFA_6_1_2_otherRelease() {
        return iconItemLambda;
    }

    public final wd.p_2 getLambda$_694350611$SFA_6_1_2_otherRelease() {
        return menuShareLambda;
    }

    public final wd.p_2 getLambda$_797507255$SFA_6_1_2_otherRelease() {
        return saveAsFileLambda;
    }

    /**
     * Returns the block built with key 113324100, which uses RenderBlock selector 15.
     */
    public final wd.p_2 getLambda$113324100$SFA_6_1_2_otherRelease() {
        return editButtonLambda;
    }

    public final wd.p_2 getLambda$1515393038$SFA_6_1_2_otherRelease() {
        return profileShareUrlLambda;
    }

    public final wd.p_2 getLambda$1796393321$SFA_6_1_2_otherRelease() {
        return trailingItemLambda;
    }

    public final wd.p_2 getLambda$215932523$SFA_6_1_2_otherRelease() {
        return sheetIconPaddedLambda;
    }

    public final wd.p_2 getLambda$435923082$SFA_6_1_2_otherRelease() {
        return sheetIconRowLambda;
    }

    public final wd.p_2 getLambda$666119628$SFA_6_1_2_otherRelease() {
        return menuDeleteLambda;
    }

    public final wd.p_2 getLambda$855814118$SFA_6_1_2_otherRelease() {
        return sheetIconLambda;
    }
}
