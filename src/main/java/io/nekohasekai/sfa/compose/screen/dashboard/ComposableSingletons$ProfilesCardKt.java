/*
 * Prebuilds twenty-five content blocks for the profiles card: option labels and descriptions,
 * import and cancel actions, share and save labels, several icons and an add-profile icon inside a
 * box. The blocks come from three selector types, RenderBlock, ProfileRenderBlock and
 * ScopeRenderBlock, and each is wrapped once in an f3.g_2 in the static initializer and returned
 * by a getter on INSTANCE. Most bodies make one c8_2.b or i2_2.b call after the changed-mask test.
 * Two icon bodies build a vector path on first use and cache it in a static field of another
 * class. The add-profile body opens a box node by hand, in the same steps as the groups card
 * placeholders.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import hd.x;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.screen.index.IndexUtils;
import io.nekohasekai.sfa.compose.theme.TypeKt;

import n0.n2_2;

import n2.x0_2;

import r1.s1_2;

import r2.c8_2;
import r2.i2_2;
import r2.s8_2;
import r2.t8_2;
import r2.u0_2;

import s3.s_2;

import x2.m_2;

import y3.g0_2;

public final class ComposableSingletons$ProfilesCardKt {

    public static final ComposableSingletons$ProfilesCardKt INSTANCE = new ComposableSingletons$ProfilesCardKt();
    /**
     * Each field is assigned exactly once in the static block and never reassigned, so a getter
     * always returns the instance made there.
     */
    private static wd.p_2 addProfileBarLambda;
    private static wd.p_2 importFileOptionLambda;
    private static wd.p_2 importFromFileDescriptionLambda;
    private static wd.p_2 fileUploadIconLambda;
    private static wd.p_2 scanQrCodeOptionLambda;
    private static wd.p_2 scanQrDescriptionLambda;
    private static wd.p_2 trailingIconLambda;
    private static wd.p_2 createManuallyLambda;
    private static wd.p_2 createDescriptionLambda;
    private static wd.p_2 createFolderIconLambda;
    private static wd.q_2 importActionLambda;
    private static wd.q_2 cancelActionLambda;
    private static wd.p_2 importConfirmTitleLambda;
    private static wd.p_2 saveAsFileOptionLambda;
    private static wd.p_2 sheetIconSmallLambda;
    private static wd.p_2 shareAsFileOptionLambda;
    private static wd.p_2 sheetIconCircleLambda;
    private static wd.p_2 saveContentJsonLambda;
    private static wd.p_2 sheetIconBoldLambda;
    private static wd.p_2 shareContentJsonLambda;
    private static wd.p_2 sheetIconItemLambda;
    private static wd.p_2 shareUrlLambda;
    private static wd.p_2 profileIconLambda;
    private static wd.p_2 shareAsQrsLambda;
    private static wd.p_2 profileIconAltLambda;

    static {
        // Selectors used here are RenderBlock 21–29, ProfileRenderBlock 0–13 and ScopeRenderBlock
        // 7–8, each used once. The RenderBlock values are interleaved: 21, 23 and 29 come first,
        // then 22 and 24–28 at the end.
        RenderBlock addProfileBarBlock = new RenderBlock(21);
        addProfileBarLambda = new f3.g_2(-1239208249, addProfileBarBlock, false);
        RenderBlock importFileOptionBlock = new RenderBlock(23);
        importFileOptionLambda = new f3.g_2(-2054050398, importFileOptionBlock, false);
        RenderBlock importFromFileDescriptionBlock = new RenderBlock(29);
        importFromFileDescriptionLambda = new f3.g_2(1839804709, importFromFileDescriptionBlock, false);
        // ProfileRenderBlock appears only in this class. Its selectors run 0 to 13 in field order,
        // with the two ScopeRenderBlock entries placed between 6 and 7.
        ProfileRenderBlock fileUploadIconBlock = new ProfileRenderBlock(0);
        fileUploadIconLambda = new f3.g_2(1706100646, fileUploadIconBlock, false);
        ProfileRenderBlock scanQrCodeOptionBlock = new ProfileRenderBlock(1);
        scanQrCodeOptionLambda = new f3.g_2(-589164711, scanQrCodeOptionBlock, false);
        ProfileRenderBlock scanQrDescriptionBlock = new ProfileRenderBlock(2);
        scanQrDescriptionLambda = new f3.g_2(489078300, scanQrDescriptionBlock, false);
        // The local is named scanIconBlock but is stored in trailingIconLambda; go by the
        // assignment, not by the local's name.
        ProfileRenderBlock scanIconBlock = new ProfileRenderBlock(3);
        trailingIconLambda = new f3.g_2(848492637, scanIconBlock, false);
        ProfileRenderBlock createManuallyBlock = new ProfileRenderBlock(4);
        createManuallyLambda = new f3.g_2(-1067127910, createManuallyBlock, false);
        ProfileRenderBlock createDescriptionBlock = new ProfileRenderBlock(5);
        createDescriptionLambda = new f3.g_2(11115101, createDescriptionBlock, false);
        ProfileRenderBlock createFolderIconBlock = new ProfileRenderBlock(6);
        createFolderIconLambda = new f3.g_2(370529438, createFolderIconBlock, false);
        // importActionLambda and cancelActionLambda are the only q_2 fields here, and the only
        // ones built from ScopeRenderBlock; their render bodies take an r1.o1 scope.
        ScopeRenderBlock importActionBlock = new ScopeRenderBlock(7);
        importActionLambda = new f3.g_2(-839679282, importActionBlock, false);
        ScopeRenderBlock cancelActionBlock = new ScopeRenderBlock(8);
        cancelActionLambda = new f3.g_2(-428930096, cancelActionBlock, false);
        ProfileRenderBlock importConfirmTitleBlock = new ProfileRenderBlock(7);
        importConfirmTitleLambda = new f3.g_2(-968651051, importConfirmTitleBlock, false);
        ProfileRenderBlock saveAsFileOptionBlock = new ProfileRenderBlock(8);
        saveAsFileOptionLambda = new f3.g_2(1678724142, saveAsFileOptionBlock, false);
        ProfileRenderBlock sheetIconSmallBlock = new ProfileRenderBlock(9);
        sheetIconSmallLambda = new f3.g_2(1451208459, sheetIconSmallBlock, false);
        ProfileRenderBlock shareAsFileOptionBlock = new ProfileRenderBlock(10);
        shareAsFileOptionLambda = new f3.g_2(1332976855, shareAsFileOptionBlock, false);
        ProfileRenderBlock sheetIconCircleBlock = new ProfileRenderBlock(11);
        sheetIconCircleLambda = new f3.g_2(1733737588, sheetIconCircleBlock, false);
        ProfileRenderBlock saveContentJsonBlock = new ProfileRenderBlock(12);
        saveContentJsonLambda = new f3.g_2(-1082463818, saveContentJsonBlock, false);
        // Likewise, importIconBlock ends up in sheetIconBoldLambda, whose body draws n2.u_2.j().
        ProfileRenderBlock importIconBlock = new ProfileRenderBlock(13);
        sheetIconBoldLambda = new f3.g_2(-681703085, importIconBlock, false);
        // shareContentJsonLambda switches back to RenderBlock, at selector 22; the remaining
        // fields take 24 to 28 in order.
        RenderBlock shareContentJsonBlock = new RenderBlock(22);
        shareContentJsonLambda = new f3.g_2(797062805, shareContentJsonBlock, false);
        RenderBlock sheetIconItemBlock = new RenderBlock(24);
        sheetIconItemLambda = new f3.g_2(1197823538, sheetIconItemBlock, false);
        RenderBlock shareUrlBlock = new RenderBlock(25);
        shareUrlLambda = new f3.g_2(1610072371, shareUrlBlock, false);
        RenderBlock profileIconBlock = new RenderBlock(26);
        profileIconLambda = new f3.g_2(474215376, profileIconBlock, false);
        RenderBlock shareAsQrsBlock = new RenderBlock(27);
        shareAsQrsLambda = new f3.g_2(-1618377868, shareAsQrsBlock, false);
        RenderBlock profileIconAltBlock = new RenderBlock(28);
        profileIconAltLambda = new f3.g_2(-1217617135, profileIconAltBlock, false);
    }

    /**
     * The public wrappers forward their arguments unchanged; only renderCancelAction and
     * renderImportAction take an r1.o1 scope.
     */
    public static x renderSheetIconItem(m_2 composer, int changed) {
        return renderSheetIconItemContent(composer, changed);
    }

    public static x renderFileUploadIcon(m_2 composer, int changed) {
        return renderFileUploadIconContent(composer, changed);
    }

    public static x renderProfileIcon(m_2 composer, int changed) {
        return renderProfileIconContent(composer, changed);
    }

    public static x renderShareAsFileOption(m_2 composer, int changed) {
        return renderShareAsFileOptionContent(composer, changed);
    }

    public static x renderScanQrCodeOption(m_2 composer, int changed) {
        return renderScanQrCodeOptionContent(composer, changed);
    }

    public static x renderCancelAction(r1.o1 scope, m_2 composer, int changed) {
        return renderCancelActionContent(scope, composer, changed);
    }

    public static x renderProfileIconAlt(m_2 composer, int changed) {
        return renderProfileIconAltContent(composer, changed);
    }

    public static x renderTrailingIcon(m_2 composer, int changed) {
        return renderTrailingIconContent(composer, changed);
    }

    public static x renderCreateManually(m_2 composer, int changed) {
        return renderCreateManuallyContent(composer, changed);
    }

    public static x renderImportAction(r1.o1 scope, m_2 composer, int changed) {
        return renderImportActionContent(scope, composer, changed);
    }

    public static x renderImportFileOption(m_2 composer, int changed) {
        return renderImportFileOptionContent(composer, changed);
    }

    public static x renderSheetIconSmall(m_2 composer, int changed) {
        return renderSheetIconSmallContent(composer, changed);
    }

    public static x renderCreateDescription(m_2 composer, int changed) {
        return renderCreateDescriptionContent(composer, changed);
    }

    public static x renderScanQrDescription(m_2 composer, int changed) {
        return renderScanQrDescriptionContent(composer, changed);
    }

    public static x renderSheetIconBold(m_2 composer, int changed) {
        return renderSheetIconBoldContent(composer, changed);
    }

    public static x renderShareUrl(m_2 composer, int changed) {
        return renderShareUrlContent(composer, changed);
    }

    public static x renderSheetIconCircle(m_2 composer, int changed) {
        return renderSheetIconCircleContent(composer, changed);
    }

    public static x renderShareContentJson(m_2 composer, int changed) {
        return renderShareContentJsonContent(composer, changed);
    }

    public static x renderSaveAsFileOption(m_2 composer, int changed) {
        return renderSaveAsFileOptionContent(composer, changed);
    }

    public static x renderCreateFolderIcon(m_2 composer, int changed) {
        return renderCreateFolderIconContent(composer, changed);
    }

    public static x renderSaveContentJson(m_2 composer, int changed) {
        return renderSaveContentJsonContent(composer, changed);
    }

    public static x renderShareAsQrs(m_2 composer, int changed) {
        return renderShareAsQrsContent(composer, changed);
    }

    public static x renderImportFromFileDescription(m_2 composer, int changed) {
        return renderImportFromFileDescriptionContent(composer, changed);
    }

    public static x renderAddProfileBar(m_2 composer, int changed) {
        return renderAddProfileBarContent(composer, changed);
    }

    public static x renderImportConfirmTitle(m_2 composer, int changed) {
        return renderImportConfirmTitleContent(composer, changed);
    }

    private static final x renderCreateDescriptionContent(m_2 composer, int changed) {
        // For example, changed 1 gives 1 & 3 = 1, so valid is true with group 1, while changed 2
        // gives valid false with group 0.
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Plain label for create_new_profile_description; every other argument keeps its
            // neutral value and the mask 262142.
            c8_2.b(n2.n1_2.G(impl, R.string.create_new_profile_description), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderSheetIconItemContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Draws n2.u_2.j() with field a as its color. renderSheetIconBoldContent makes the
            // identical call, so the two blocks draw the same icon.
            i2_2.b(n2.u_2.j(), null, null, ((r2.t0) impl.j(u0_2.a)).a, impl, 48, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderShareAsFileOptionContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Identical to renderShareAsFileContent in the profile picker class, down to the mask.
            c8_2.b(n2.n1_2.G(impl, R.string.share_as_file), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderSheetIconSmallContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Draws x0_2.w() with no modifier, so it uses flags 48 and 4. The profile picker's
            // renderSheetIconContent draws the same vector with r1.d_2.z and flags 432 and 0.
            i2_2.b(x0_2.w(), null, null, ((r2.t0) impl.j(u0_2.a)).a, impl, 48, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderImportFromFileDescriptionContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Plain label for import_from_file_description, with the same call shape as the other
            // description texts.
            c8_2.b(n2.n1_2.G(impl, R.string.import_from_file_description), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderFileUploadIconContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Build the icon vector once and cache it
            y3.f_2 icon = n2.n1_2.n_2;
            // The cache is the static n2.n1_2.n_2, which lives in another class. If any code has
            // already stored a value there, that value is drawn as is and the construction below
            // is skipped.
            if (icon == null) {
                // The builder receives the name string, 24.0F for all four size arguments, then
                // 0L, 0, false and the mask 96.
                y3.e_2 builder = new y3.e_2("Outlined.FileUpload",
                        24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int blend = g0_2.a;
                // The fill is s_2.b wrapped in s3.q0_2, and it is handed to the builder together
                // with the path.
                s3.q0_2 fill = new s3.q0_2(s_2.b);
                bf.l_2 path = new bf.l_2(3);
                // Whatever path.a holds after this fixed sequence of calls is what reaches the
                // builder. Every literal and the order of the calls therefore feed directly into
                // the cached icon.
                path.q(18.0F, 15.0F);
                path.y(3.0F);
                path.m(6.0F);
                path.y(-3.0F);
                path.m(4.0F);
                path.y(3.0F);
                path.j(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.n(12.0F);
                path.j(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                l2.b_2.G(path, -3.0F, 18.0F, 7.0F, 9.0F);
                path.p(1.41F, 1.41F);
                l2.a_2.p(path, 11.0F, 7.83F, 16.0F, 2.0F);
                path.x(7.83F);
                path.p(2.59F, 2.58F);
                path.o(17.0F, 9.0F);
                l2.a_2.g(path, -5.0F, -5.0F, 7.0F, 9.0F);
                // Only path.a is passed to y3.e_2.a, with 0 as its second argument. builder.b()
                // yields the icon, which is stored before drawing so later renders reuse it.
                y3.e_2.a(builder, path.a, 0, fill);
                icon = builder.b();
                n2.n1_2.n_2 = icon;
            }
            // Drawn like the other unsized icons: no description or modifier, field a as the
            // color, flags 48 and 4.
            i2_2.b(icon, null, null, ((r2.t0) impl.j(u0_2.a)).a, impl, 48, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderScanQrCodeOptionContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            c8_2.b(n2.n1_2.G(impl, R.string.profile_add_scan_qr_code), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderCancelActionContent(r1.o1 scope, m_2 composer, int changed) {
        // A null scope throws NullPointerException here; the scope is not used for anything else.
        scope.getClass();
        // For example, changed 0x10 gives false, 0x11 gives true, and 0x12 masks down to 0x10 and
        // gives false.
        boolean valid = (changed & 0x11) != 16;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Uses the app's R.string.cancel, while the groups card cancel label uses
            // android.R.string.cancel.
            c8_2.b(n2.n1_2.G(impl, R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderProfileIconAltContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Draws n2.t0.m() with field a as its color. renderProfileIconContent makes the same
            // call, and the profile picker's padded icon uses this vector too.
            i2_2.b(n2.t0.m(), null, null, ((r2.t0) impl.j(u0_2.a)).a, impl, 48, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderTrailingIconContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // n2.v0_2.m() is used only here among these classes, with the usual field-a color and
            // flags 48 and 4.
            i2_2.b(n2.v0_2.m(), null, null, ((r2.t0) impl.j(u0_2.a)).a, impl, 48, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderImportActionContent(r1.o1 scope, m_2 composer, int changed) {
        scope.getClass();
        // Same 0x11 test as the cancel action; the two scope-taking bodies differ only in the
        // resource id.
        boolean valid = (changed & 0x11) != 16;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            c8_2.b(n2.n1_2.G(impl, R.string.import_action), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderCreateManuallyContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Plain label for profile_add_create_manually.
            c8_2.b(n2.n1_2.G(impl, R.string.profile_add_create_manually), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderSheetIconBoldContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Same vector, color and flags as renderSheetIconItemContent.
            i2_2.b(n2.u_2.j(), null, null, ((r2.t0) impl.j(u0_2.a)).a, impl, 48, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderCreateFolderIconContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Build the icon vector once and cache it
            y3.f_2 icon = n2.q1_2.n_2;
            // This cache is n2.q1_2.n_2, a different field from the n2.n1_2.n_2 used by the
            // file-upload icon, so the two icons are built and stored independently.
            if (icon == null) {
                // The builder arguments match the file-upload icon apart from the name string:
                // 24.0F four times, 0L, 0, false and mask 96.
                y3.e_2 builder = new y3.e_2("Outlined.CreateNewFolder",
                        24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int blend = g0_2.a;
                s3.q0_2 fill = new s3.q0_2(s_2.b);
                // Unlike the file-upload path, this one starts from n2_2.l(...) rather than new
                // bf.l_2(3). It uses IndexUtils.closeAndCurve and IndexUtils.moveLineTo from the
                // index screen package, and ends with path.g() before path.a is added.
                bf.l_2 path = n2_2.l(20.0F, 6.0F, -8.0F, -2.0F, -2.0F);
                path.o(4.0F, 4.0F);
                path.j(-1.11F, 0.0F, -1.99F, 0.89F, -1.99F, 2.0F);
                path.o(2.0F, 18.0F);
                path.j(0.0F, 1.11F, 0.89F, 2.0F, 2.0F, 2.0F);
                path.n(16.0F);
                path.j(1.11F, 0.0F, 2.0F, -0.89F, 2.0F, -2.0F);
                path.o(22.0F, 8.0F);
                path.j(0.0F, -1.11F, -0.89F, -2.0F, -2.0F, -2.0F);
                IndexUtils.closeAndCurve(path, 20.0F, 18.0F, 4.0F, 18.0F);
                path.o(4.0F, 6.0F);
                path.n(5.17F);
                path.p(2.0F, 2.0F);
                l2.a_2.f(path, 20.0F, 8.0F, 10.0F);
                IndexUtils.moveLineTo(path, 12.0F, 14.0F, 2.0F, 2.0F);
                n2_2.s(path, 2.0F, -2.0F, 2.0F, -2.0F);
                n2_2.s(path, -2.0F, -2.0F, -2.0F, 2.0F);
                path.n(-2.0F);
                path.g();
                // The built icon is stored in n2.q1_2.n_2 before it is drawn, so the path calls
                // above run only while that field is null.
                y3.e_2.a(builder, path.a, 0, fill);
                icon = builder.b();
                n2.q1_2.n_2 = icon;
            }
            i2_2.b(icon, null, null, ((r2.t0) impl.j(u0_2.a)).a, impl, 48, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderScanQrDescriptionContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Plain label for scan_qr_code_description.
            c8_2.b(n2.n1_2.G(impl, R.string.scan_qr_code_description), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderShareContentJsonContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Plain label for share_content_json; renderSaveContentJsonContent has the same shape
            // with save_content_json.
            c8_2.b(n2.n1_2.G(impl, R.string.share_content_json), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderSheetIconCircleContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // n2.e0_2.z() is also the vector used by the profile picker's sheet-row and share
            // icons; here it is drawn unpadded with field a as its color.
            i2_2.b(n2.e0_2.z(), null, null, ((r2.t0) impl.j(u0_2.a)).a, impl, 48, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderSaveContentJsonContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            c8_2.b(n2.n1_2.G(impl, R.string.save_content_json), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderShareUrlContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Uses the same profile_share_url string and call as the profile picker's
            // renderProfileShareUrlContent.
            c8_2.b(n2.n1_2.G(impl, R.string.profile_share_url), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderSaveAsFileOptionContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            c8_2.b(n2.n1_2.G(impl, R.string.save_as_file), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderImportConfirmTitleContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Fills the style slot with TypeKt.confirmationDialogTitle of the t8_2 value, as the
            // dashboard's deprecated warning does, and therefore ends with mask 131070 instead of
            // 262142.
            c8_2.b(n2.n1_2.G(impl, R.string.import_profile_confirm_title), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TypeKt.confirmationDialogTitle((s8_2) impl.j(t8_2.a)), impl, 0, 0, 131070);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderAddProfileBarContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Same box steps as the groups card placeholders, except that the modifier is l3.o_2.a
            // with no size calls, so the box takes no fixed height here.
            i4.p0_2 policy = r1.p_2.d(l3.c_2.c0, false);
            long key = impl.T;
            // Folds impl.T to an int by XOR-ing its high 32 bits into its low 32 bits; T =
            // 0x2_00000005 gives 5 ^ 2 = 7.
            int hash = (int) (key ^ key >>> 32);
            f3.k_2 locals = impl.l();
            l3.o_2 modifier = l3.o_2.a;
            l3.r_2 composed = l3.a_2.c(modifier, impl);
            k4.h_2.j.getClass();
            k4.f_2 factory = k4.g_2.b;
            // Emit the centered box layout node
            impl.a0();
            // impl.k(factory) runs only when impl.S is true; otherwise impl.j0() runs.
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            x2.r_2.F(policy, k4.g_2.f, impl);
            x2.r_2.F(locals, k4.g_2.e, impl);
            x2.r_2.x(impl, hash, k4.g_2.g);
            x2.r_2.B(impl, k4.g_2.h);
            x2.r_2.F(composed, k4.g_2.d, impl);
            // The box's single child is n2.b_2.a() labelled with the add_profile string. It is
            // sized 20 through s1_2.k on the same l3.o_2.a used for the box, takes field s as its
            // color and passes flag 384.
            i2_2.b(n2.b_2.a(), n2.n1_2.G(impl, R.string.add_profile), s1_2.k(modifier, 20), ((r2.t0) impl.j(u0_2.a)).s, impl, 384, 0);
            // Closes the sequence started by impl.a0(); both calls sit in the same branch, so they
            // always run together.
            impl.p(true);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderProfileIconContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            i2_2.b(n2.t0.m(), null, null, ((r2.t0) impl.j(u0_2.a)).a, impl, 48, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderImportFileOptionContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Plain label for profile_add_import_file.
            c8_2.b(n2.n1_2.G(impl, R.string.profile_add_import_file), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderShareAsQrsContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Plain label for share_as_qrs, with the same call shape as the other share options.
            c8_2.b(n2.n1_2.G(impl, R.string.share_as_qrs), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    /**
     * Getter names carry the f3.g_2 key, with a leading underscore for a minus sign. This one
     * returns the block built with -1067127910, from ProfileRenderBlock selector 4.
     */
    public final wd.p_2 getLambda$_1067127910$SFA_6_1_2_otherRelease() {
        return createManuallyLambda;
    }

    public final wd.p_2 getLambda$_1082463818$SFA_6_1_2_otherRelease() {
        return saveContentJsonLambda;
    }

    public final wd.p_2 getLambda$_1217617135$SFA_6_1_2_otherRelease() {
        return profileIconAltLambda;
    }

    public final wd.p_2 getLambda$_1239208249$SFA_6_1_2_otherRelease() {
        return addProfileBarLambda;
    }

    public final wd.p_2 getLambda$_1618377868$SFA_6_1_2_otherRelease() {
        return shareAsQrsLambda;
    }

    public final wd.p_2 getLambda$_2054050398$SFA_6_1_2_otherRelease() {
        return importFileOptionLambda;
    }

    public final wd.q_2 getLambda$_428930096$SFA_6_1_2_otherRelease() {
        return cancelActionLambda;
    }

    public final wd.p_2 getLambda$_589164711$SFA_6_1_2_otherRelease() {
        return scanQrCodeOptionLambda;
    }

    /**
     * Returns sheetIconBoldLambda, the field built from the local importIconBlock with key
     * -681703085.
     */
    public final wd.p_2 getLambda$_681703085$SFA_6_1_2_otherRelease() {
        return sheetIconBoldLambda;
    }

    public final wd.q_2 getLambda$_839679282$SFA_6_1_2_otherRelease() {
        return importActionLambda;
    }

    public final wd.p_2 getLambda$_968651051$SFA_6_1_2_otherRelease() {
        return importConfirmTitleLambda;
    }

    public final wd.p_2 getLambda$11115101$SFA_6_1_2_otherRelease() {
        return createDescriptionLambda;
    }

    public final wd.p_2 getLambda$1197823538$SFA_6_1_2_otherRelease() {
        return sheetIconItemLambda;
    }

    public final wd.p_2 getLambda$1332976855$SFA_6_1_2_otherRelease() {
        return shareAsFileOptionLambda;
    }

    public final wd.p_2 getLambda$1451208459$SFA_6_1_2_otherRelease() {
        return sheetIconSmallLambda;
    }

    public final wd.p_2 getLambda$1610072371$SFA_6_1_2_otherRelease() {
        return shareUrlLambda;
    }

    public final wd.p_2 getLambda$1678724142$SFA_6_1_2_otherRelease() {
        return saveAsFileOptionLambda;
    }

    public final wd.p_2 getLambda$1706100646$SFA_6_1_2_otherRelease() {
        return fileUploadIconLambda;
    }

    public final wd.p_2 getLambda$1733737588$SFA_6_1_2_otherRelease() {
        return sheetIconCircleLambda;
    }

    public final wd.p_2 getLambda$1839804709$SFA_6_1_2_otherRelease() {
        return importFromFileDescriptionLambda;
    }

    public final wd.p_2 getLambda$370529438$SFA_6_1_2_otherRelease() {
        return createFolderIconLambda;
    }

    public final wd.p_2 getLambda$474215376$SFA_6_1_2_otherRelease() {
        return profileIconLambda;
    }

    public final wd.p_2 getLambda$489078300$SFA_6_1_2_otherRelease() {
        return scanQrDescriptionLambda;
    }

    public final wd.p_2 getLambda$797062805$SFA_6_1_2_otherRelease() {
        return shareContentJsonLambda;
    }

    /**
     * Returns trailingIconLambda, the field built from the local scanIconBlock with key 848492637.
     */
    public final wd.p_2 getLambda$848492637$SFA_6_1_2_otherRelease() {
        return trailingIconLambda;
    }
}
