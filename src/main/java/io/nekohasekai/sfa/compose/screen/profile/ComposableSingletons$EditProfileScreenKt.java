/*
 * Defines nine fixed pieces of UI content that pass strings such as title_edit_profile,
 * profile_name, profile_url, profile_auto_update_interval, discard, cancel and the two
 * unsaved_changes strings, plus one i2_2.b back call. Each is a private static field built once in
 * the static block as an f3.g_2 from an int key, a dispatcher and false, then returned unchanged
 * by an instance getter on INSTANCE. The two wd.q_2 fields use PlanComposableDispatcher(19) and
 * (20), and the seven wd.p_2 fields use IndexedLambda(11) to (17). Each private body, reached
 * through a public static wrapper, casts the composer to x2.q_2, tests composerImpl.O with the
 * changed bits, and then either makes its fixed calls or takes the else branch.
 */
package io.nekohasekai.sfa.compose.screen.profile;

import hd.x;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.theme.TypeKt;

import n2.n1_2;

import r1.o1;

import r2.c8_2;
import r2.i2_2;
import r2.s8_2;
import r2.t0;
import r2.t8_2;
import r2.u0_2;

import app.work.query.p0_2;

public final class ComposableSingletons$EditProfileScreenKt {
    /**
     * Static initializers run in source order, so this instance exists before the static block
     * runs. The implicit constructor touches no field, and the getters are reached through this
     * object.
     */
    public static final ComposableSingletons$EditProfileScreenKt INSTANCE = new ComposableSingletons$EditProfileScreenKt();
    private static wd.q_2 discardButtonLambda;
    private static wd.q_2 cancelButtonLambda;
    private static wd.p_2 unsavedChangesTitleLambda;
    private static wd.p_2 profileNameLabelLambda;
    private static wd.p_2 profileUrlLabelLambda;
    private static wd.p_2 backIconLambda;
    private static wd.p_2 unsavedChangesMessageLambda;
    private static wd.p_2 editProfileTitleLambda;
    private static wd.p_2 autoUpdateIntervalLabelLambda;

    // Each composable lambda is wrapped once, keyed by its Compose group key.
    static {
        // These ints follow on from ComposableSingletons$EditProfileContentScreenKt, which uses
        // PlanComposableDispatcher 9 to 18 and IndexedLambda 1 to 10. Here the values are 19 and
        // 20, then 11 to 17, so none repeats across the profile files.
        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher dispatchable = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(19);
        discardButtonLambda = new f3.g_2(-2104591451, dispatchable, false);

        io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher dispatchable1 = new io.nekohasekai.sfa.compose.screen.plan.PlanComposableDispatcher(20);
        cancelButtonLambda = new f3.g_2(-2112590425, dispatchable1, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(11);
        unsavedChangesTitleLambda = new f3.g_2(1875064620, indexed, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed1 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(12);
        unsavedChangesMessageLambda = new f3.g_2(-276418515, indexed1, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed3 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(13);
        editProfileTitleLambda = new f3.g_2(-1314261888, indexed3, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed4 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(14);
        backIconLambda = new f3.g_2(-846562016, indexed4, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed5 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(15);
        profileNameLabelLambda = new f3.g_2(-1384769725, indexed5, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed6 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(16);
        profileUrlLabelLambda = new f3.g_2(-1949252216, indexed6, false);

        io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda indexed7 = new io.nekohasekai.sfa.compose.screen.privilegesettings.IndexedLambda(17);
        autoUpdateIntervalLabelLambda = new f3.g_2(1957975216, indexed7, false);
    }

    /**
     * Each public static method here passes its arguments unchanged to the private body with the
     * matching name, which lets code outside the class reach it.
     */
    public static x cancelButton(o1 contentScope, x2.m_2 composer, int changed) {
        return cancelButtonContent(contentScope, composer, changed);
    }

    public static x unsavedChangesTitle(x2.m_2 composer, int changed) {
        return unsavedChangesTitleContent(composer, changed);
    }

    public static x profileNameLabel(x2.m_2 composer, int changed) {
        return profileNameLabelContent(composer, changed);
    }

    public static x profileUrlLabel(x2.m_2 composer, int changed) {
        return profileUrlLabelContent(composer, changed);
    }

    public static x backIcon(x2.m_2 composer, int changed) {
        return backIconContent(composer, changed);
    }

    public static x discardButton(o1 contentScope, x2.m_2 composer, int changed) {
        return discardButtonContent(contentScope, composer, changed);
    }

    public static x unsavedChangesMessage(x2.m_2 composer, int changed) {
        return unsavedChangesMessageContent(composer, changed);
    }

    public static x editProfileTitle(x2.m_2 composer, int changed) {
        return editProfileTitleContent(composer, changed);
    }

    public static x autoUpdateIntervalLabel(x2.m_2 composer, int changed) {
        return autoUpdateIntervalLabelContent(composer, changed);
    }

    // Runs the body unless Compose may skip it, in which case it skips to the group end.
    private static final x unsavedChangesTitleContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        // Here changed = 2 makes (2 & 3) != 2 false, while 3 or 0 make it true. Bit 0 is also
        // passed on its own as the first argument.
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // The string is read before the style is built. The inline form in
            // ComposableSingletons$EditProfileContentScreenKt keeps the same order, because Java
            // evaluates arguments left to right.
            String title = n1_2.G(composerImpl, R.string.unsaved_changes);
            p0_2 textStyle = TypeKt.confirmationDialogTitle((s8_2) composerImpl.j(t8_2.a));
            c8_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0,
                    131070);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x autoUpdateIntervalLabelContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // Each plain string body in this file (auto-update interval, edit-profile title,
            // profile name, profile URL and the unsaved-changes message) passes only a string and
            // the composer, ending with 0, 0, 262142.
            c8_2.b(n1_2.G(composerImpl, R.string.profile_auto_update_interval), null, 0L, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x editProfileTitleContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            c8_2.b(n1_2.G(composerImpl, R.string.title_edit_profile), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x profileNameLabelContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            c8_2.b(n1_2.G(composerImpl, R.string.profile_name), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x profileUrlLabelContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            c8_2.b(n1_2.G(composerImpl, R.string.profile_url), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x discardButtonContent(o1 contentScope, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        // This is a scoped body, so the 17 mask tests bits 0 and 4: changed = 16 gives false and
        // 17 gives true. It passes the w field of the t0 in third position, with trailing 262138,
        // the same call as discardLabelContent in ComposableSingletons$EditProfileContentScreenKt.
        if (composerImpl.O(changed & 1, (changed & 17) != 16)) {
            c8_2.b(n1_2.G(composerImpl, R.string.discard), null, ((t0) composerImpl.j(u0_2.a)).w, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262138);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x cancelButtonContent(o1 contentScope, x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 17) != 16)) {
            // This passes the platform resource android.R.string.cancel. The cancel bodies in
            // ComposableSingletons$EditProfileContentScreenKt and
            // ComposableSingletons$IconSelectionDialogKt pass the app's R.string.cancel instead.
            c8_2.b(n1_2.G(composerImpl, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x unsavedChangesMessageContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            c8_2.b(n1_2.G(composerImpl, R.string.unsaved_changes_message), null, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x backIconContent(x2.m_2 composer, int changed) {
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // The arguments match the back call in the content-screen and icon-selection-screen
            // files: h0.c_2.n(), the content_description_back string, null and 0L, then 0 and 12.
            i2_2.b(h0.c_2.n(), n1_2.G(composerImpl, R.string.content_description_back), null, 0L, composerImpl, 0,
                    12);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    /**
     * Each getter in this group returns a field that the static block assigns exactly once, so it
     * returns the same object on every call.
     */
    public final wd.p_2 getEditProfileTitleLambda$SFA_6_1_2_otherRelease() {
        return editProfileTitleLambda;
    }

    public final wd.p_2 getProfileNameLabelLambda$SFA_6_1_2_otherRelease() {
        return profileNameLabelLambda;
    }

    public final wd.p_2 getProfileUrlLabelLambda$SFA_6_1_2_otherRelease() {
        return profileUrlLabelLambda;
    }

    public final wd.q_2 getDiscardButtonLambda$SFA_6_1_2_otherRelease() {
        return discardButtonLambda;
    }

    public final wd.q_2 getCancelButtonLambda$SFA_6_1_2_otherRelease() {
        return cancelButtonLambda;
    }

    public final wd.p_2 getBackIconLambda$SFA_6_1_2_otherRelease() {
        return backIconLambda;
    }

    public final wd.p_2 getUnsavedChangesMessageLambda$SFA_6_1_2_otherRelease() {
        return unsavedChangesMessageLambda;
    }

    public final wd.p_2 getUnsavedChangesTitleLambda$SFA_6_1_2_otherRelease() {
        return unsavedChangesTitleLambda;
    }

    /**
     * This returns the object built from IndexedLambda(17) with key 1957975216.
     */
    public final wd.p_2 getAutoUpdateIntervalLabelLambda$SFA_6_1_2_otherRelease() {
        return autoUpdateIntervalLabelLambda;
    }
}
