/*
 * Holds the fixed composable bodies for the lab home screen: a title, a settings top bar, email
 * and password labels, and the contents of the login, logout and log-upload buttons. Each body
 * shows one string resource through e9_2.b or o2.b when O on the composer allows it, and otherwise
 * calls R. The static initializer builds one i_2 per private field, and the getters on INSTANCE
 * hand those values out.
 */
package io.nekohasekai.sfa.compose.screen.lab;

import d3.i_2;

import e7.u_2;

import fd.y_2;

import io.nekohasekai.sfa.R;

import n2.u0_2;

import q2.e9_2;
import q2.o2;

import r1.l1_2;

import ud.p_2;
import ud.q_2;

import v2.n;
import v2.r_2;

/**
 * Shared composable lambdas used by the lab home screen.
 */
public final class ComposableSingletons$LabHomeScreenKt {

    public static final ComposableSingletons$LabHomeScreenKt INSTANCE = new ComposableSingletons$LabHomeScreenKt();

    /**
     * These fields are assigned only in the static initializer and read only through the getters.
     * The four p_2 fields match, by name, the bodies that take a composer and flags; the three q_2
     * fields match the bodies that also take an l1_2 receiver.
     */
    private static p_2 labTitleLambda;

    private static p_2 settingsTopBarLambda;

    private static p_2 emailFieldLambda;

    private static p_2 passwordFieldLambda;

    private static q_2 loginFieldLambda;

    private static q_2 logoutItemLambda;

    private static q_2 logsUploadItemLambda;

    /**
     * Each public static method forwards its arguments unchanged to one private body.
     */
    public static y_2 logoutItem(l1_2 scope, n composer, int changed) {
        return logoutItem$lambda$5(scope, composer, changed);
    }

    public static y_2 emailField(n composer, int changed) {
        return emailField$lambda$2(composer, changed);
    }

    public static y_2 passwordField(n composer, int changed) {
        return passwordField$lambda$3(composer, changed);
    }

    public static y_2 settingsTopBar(n composer, int changed) {
        return settingsTopBar$lambda$1(composer, changed);
    }

    public static y_2 loginField(l1_2 scope, n composer, int changed) {
        return loginField$lambda$4(scope, composer, changed);
    }

    public static y_2 labTitle(n composer, int changed) {
        return labTitle$lambda$0(composer, changed);
    }

    public static y_2 logsUploadItem(l1_2 scope, n composer, int changed) {
        return logsUploadItem$lambda$6(scope, composer, changed);
    }

    /**
     * O gets bit 0 of $changed and a flag that is false only when bits 0 and 1 read binary 10. So
     * $changed 2 gives (2 & 3) == 2 and a false flag, while 0, 1 or 3 give true. When O returns
     * true the text is emitted; otherwise R runs instead.
     */
    private static final y_2 labTitle$lambda$0(n composer, int $changed) {
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O($changed & 1, ($changed & 3) != 2)) {
            // Reads the lab_title string through n2.l1_2.C and passes it as the first argument,
            // with the other arguments left at null, zero or false.
            e9_2.b(n2.l1_2.C(composerImpl, R.string.lab_title), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.R();
        }
        // Both branches end here, so the result is always y_2.a.
        return y_2.a;
    }

    /**
     * Uses the same gate, but hands u0_2.m() and the title_settings string to o2.b; the message
     * center file has an identical body.
     */
    private static final y_2 settingsTopBar$lambda$1(n composer, int $changed) {
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O($changed & 1, ($changed & 3) != 2)) {
            o2.b(u0_2.m(), n2.l1_2.C(composerImpl, R.string.title_settings), null, 0L, composerImpl, 0, 12);
        } else {
            composerImpl.R();
        }
        return y_2.a;
    }

    /**
     * Same shape as labTitle, using remote_access_email; passwordField below differs only in using
     * remote_access_password.
     */
    private static final y_2 emailField$lambda$2(n composer, int $changed) {
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O($changed & 1, ($changed & 3) != 2)) {
            e9_2.b(n2.l1_2.C(composerImpl, R.string.remote_access_email), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.R();
        }
        return y_2.a;
    }

    private static final y_2 passwordField$lambda$3(n composer, int $changed) {
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O($changed & 1, ($changed & 3) != 2)) {
            e9_2.b(n2.l1_2.C(composerImpl, R.string.remote_access_password), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.R();
        }
        return y_2.a;
    }

    /**
     * The flag here uses mask 17, which covers bits 0 and 4. It is false only when bit 4 is set
     * and bit 0 is clear, so $changed 16 or 18 gives false and 17 gives true.
     */
    private static final y_2 loginField$lambda$4(l1_2 $this$Button, n composer, int $changed) {
        // getClass makes a null receiver throw NullPointerException at once; the receiver is not
        // used otherwise.
        $this$Button.getClass();
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O($changed & 1, ($changed & 17) != 16)) {
            e9_2.b(n2.l1_2.C(composerImpl, R.string.remote_access_login), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.R();
        }
        return y_2.a;
    }

    /**
     * Same as loginField, using remote_access_logout; logsUploadItem below uses lab_logs_upload in
     * the same way.
     */
    private static final y_2 logoutItem$lambda$5(l1_2 $this$Button, n composer, int $changed) {
        $this$Button.getClass();
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O($changed & 1, ($changed & 17) != 16)) {
            e9_2.b(n2.l1_2.C(composerImpl, R.string.remote_access_logout), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.R();
        }
        return y_2.a;
    }

    private static final y_2 logsUploadItem$lambda$6(l1_2 $this$Button, n composer, int $changed) {
        $this$Button.getClass();
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O($changed & 1, ($changed & 17) != 16)) {
            e9_2.b(n2.l1_2.C(composerImpl, R.string.lab_logs_upload), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.R();
        }
        return y_2.a;
    }

    /**
     * Returns the field set by the static initializer; as an instance method, it is reached
     * through INSTANCE.
     */
    public final p_2 getLabTitleLambda() {
        return labTitleLambda;
    }

    public final p_2 getSettingsTopBarLambda() {
        return settingsTopBarLambda;
    }

    public final p_2 getEmailFieldLambda() {
        return emailFieldLambda;
    }

    public final p_2 getPasswordFieldLambda() {
        return passwordFieldLambda;
    }

    public final q_2 getLoginFieldLambda() {
        return loginFieldLambda;
    }

    public final q_2 getLogoutItemLambda() {
        return logoutItemLambda;
    }

    public final q_2 getLogsUploadItemLambda() {
        return logsUploadItemLambda;
    }

    static {
        // Each field gets an i_2 built from a distinct int key, a content object and false. The
        // p_2 fields use u_2 with arguments 15 to 18, and the q_2 fields use the base a_2 with
        // arguments 12 to 14. This runs once, at class initialization, before any getter returns.
        u_2 labTitleContent = new u_2(15);
        labTitleLambda = new i_2(-690073296, labTitleContent, false);
        u_2 settingsTopBarContent = new u_2(16);
        settingsTopBarLambda = new i_2(196966653, settingsTopBarContent, false);
        u_2 emailFieldContent = new u_2(17);
        emailFieldLambda = new i_2(-691962352, emailFieldContent, false);
        u_2 passwordFieldContent = new u_2(18);
        passwordFieldLambda = new i_2(35095161, passwordFieldContent, false);
        io.nekohasekai.sfa.compose.base.a_2 loginFieldContent = new io.nekohasekai.sfa.compose.base.a_2(12);
        loginFieldLambda = new i_2(898389114, loginFieldContent, false);
        io.nekohasekai.sfa.compose.base.a_2 logoutItemContent = new io.nekohasekai.sfa.compose.base.a_2(13);
        logoutItemLambda = new i_2(1375581905, logoutItemContent, false);
        io.nekohasekai.sfa.compose.base.a_2 logsUploadItemContent = new io.nekohasekai.sfa.compose.base.a_2(14);
        logsUploadItemLambda = new i_2(171275606, logsUploadItemContent, false);
    }
}
