/*
 * Sends a two-argument call to one of many static content functions, chosen by the int code fixed
 * at construction. Codes 0 to 13 reach the log screen content functions. Code 14 builds a log
 * entry key. Codes 15 to 28 and the default reach login, order payment, plan and privilege
 * settings content. Each content case casts the first argument to x2.m_2 and unboxes the second as
 * an Integer, so a wrong type throws ClassCastException and a null second argument throws
 * NullPointerException. The class keeps no state besides the code, so two instances with the same
 * code behave the same.
 */
package io.nekohasekai.sfa.compose.screen.log;

import io.nekohasekai.sfa.compose.screen.login.ComposableSingletons$LoginSceneKt;
import io.nekohasekai.sfa.compose.screen.plan.ComposableSingletons$OrderPaymentSharedKt;
import io.nekohasekai.sfa.compose.screen.plan.ComposableSingletons$PlanSceneKt;
import io.nekohasekai.sfa.compose.screen.privilegesettings.ComposableSingletons$PrivilegeSettingsManageScreenKt;

import wd.p_2;

import x2.m_2;

/**
 * One class serves many call sites; the code alone decides the target, so renumbering any case
 * silently changes what every existing instance does.
 */
public final class LogComposableFactory implements p_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    /**
     * The code is not range-checked here; any value outside 0 to 28, including negatives, is
     * accepted and later falls to the default branch.
     */
    public LogComposableFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 to 13 map in order to logScreenContent0 to logScreenContent13, so for example
        // code 9 reaches logScreenContent9.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$LogScreenKt.logScreenContent0((m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return ComposableSingletons$LogScreenKt.logScreenContent1((m_2) obj, ((Integer) obj2).intValue());
            case 2:
                return ComposableSingletons$LogScreenKt.logScreenContent2((m_2) obj, ((Integer) obj2).intValue());
            case 3:
                return ComposableSingletons$LogScreenKt.logScreenContent3((m_2) obj, ((Integer) obj2).intValue());
            case 4:
                return ComposableSingletons$LogScreenKt.logScreenContent4((m_2) obj, ((Integer) obj2).intValue());
            case 5:
                return ComposableSingletons$LogScreenKt.logScreenContent5((m_2) obj, ((Integer) obj2).intValue());
            case 6:
                return ComposableSingletons$LogScreenKt.logScreenContent6((m_2) obj, ((Integer) obj2).intValue());
            case 7:
                return ComposableSingletons$LogScreenKt.logScreenContent7((m_2) obj, ((Integer) obj2).intValue());
            case 8:
                return ComposableSingletons$LogScreenKt.logScreenContent8((m_2) obj, ((Integer) obj2).intValue());
            case 9:
                return ComposableSingletons$LogScreenKt.logScreenContent9((m_2) obj, ((Integer) obj2).intValue());
            case 10:
                return ComposableSingletons$LogScreenKt.logScreenContent10((m_2) obj, ((Integer) obj2).intValue());
            case 11:
                return ComposableSingletons$LogScreenKt.logScreenContent11((m_2) obj, ((Integer) obj2).intValue());
            case 12:
                return ComposableSingletons$LogScreenKt.logScreenContent12((m_2) obj, ((Integer) obj2).intValue());
            case 13:
                return ComposableSingletons$LogScreenKt.logScreenContent13((m_2) obj, ((Integer) obj2).intValue());
            case 14:
                // Code 14 reverses the argument roles: obj is unboxed as the Integer index and
                // obj2 is cast to ProcessedLogEntry, unlike every other case, which casts obj to
                // m_2.
                return LogScreenKt.logEntryKey(((Integer) obj).intValue(), (ProcessedLogEntry) obj2);
            case 15:
                // ComposableSingletons$LoginSceneKt builds this factory with code 15 for its back
                // button lambda, so changing this case changes the login back button.
                return ComposableSingletons$LoginSceneKt.backButton((m_2) obj, ((Integer) obj2).intValue());
            case 16:
                return ComposableSingletons$OrderPaymentSharedKt.orderPaymentContent((m_2) obj, ((Integer) obj2).intValue());
            case 17:
                return ComposableSingletons$PlanSceneKt.planSceneContent((m_2) obj, ((Integer) obj2).intValue());
            // Codes 18 to 28 map to privilegeSettingsContent0 to privilegeSettingsContent10 with
            // an offset of 18; for example, code 21 reaches privilegeSettingsContent3.
            case 18:
                return ComposableSingletons$PrivilegeSettingsManageScreenKt.privilegeSettingsContent0((m_2) obj, ((Integer) obj2).intValue());
            case 19:
                return ComposableSingletons$PrivilegeSettingsManageScreenKt.privilegeSettingsContent1((m_2) obj, ((Integer) obj2).intValue());
            case 20:
                return ComposableSingletons$PrivilegeSettingsManageScreenKt.privilegeSettingsContent2((m_2) obj, ((Integer) obj2).intValue());
            case 21:
                return ComposableSingletons$PrivilegeSettingsManageScreenKt.privilegeSettingsContent3((m_2) obj, ((Integer) obj2).intValue());
            case 22:
                return ComposableSingletons$PrivilegeSettingsManageScreenKt.privilegeSettingsContent4((m_2) obj, ((Integer) obj2).intValue());
            case 23:
                return ComposableSingletons$PrivilegeSettingsManageScreenKt.privilegeSettingsContent5((m_2) obj, ((Integer) obj2).intValue());
            case 24:
                return ComposableSingletons$PrivilegeSettingsManageScreenKt.privilegeSettingsContent6((m_2) obj, ((Integer) obj2).intValue());
            case 25:
                return ComposableSingletons$PrivilegeSettingsManageScreenKt.privilegeSettingsContent7((m_2) obj, ((Integer) obj2).intValue());
            case 26:
                return ComposableSingletons$PrivilegeSettingsManageScreenKt.privilegeSettingsContent8((m_2) obj, ((Integer) obj2).intValue());
            case 27:
                return ComposableSingletons$PrivilegeSettingsManageScreenKt.privilegeSettingsContent9((m_2) obj, ((Integer) obj2).intValue());
            case 28:
                return ComposableSingletons$PrivilegeSettingsManageScreenKt.privilegeSettingsContent10((m_2) obj, ((Integer) obj2).intValue());
            // Reached by code 29 and also by every unlisted code, which all end in
            // privilegeSettingsContent11.
            default:
                return ComposableSingletons$PrivilegeSettingsManageScreenKt.privilegeSettingsContent11((m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
