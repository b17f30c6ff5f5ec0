/*
 * Shared no-argument supplier used across many screens. Its kind picks one of thirty static
 * suppliers in the login, order, plan, per-app proxy, register, ticket, traffic detail, top bar,
 * ProfileManager and Settings code. Kind is its only field, so instances with the same kind behave
 * the same. Because one class serves all of these screens, renumbering a case changes the behavior
 * of every caller that passed that number.
 */
package io.nekohasekai.sfa.compose.screen.login;

import io.nekohasekai.sfa.compose.screen.order.OrderSceneKt;
import io.nekohasekai.sfa.compose.screen.plan.OrderPaymentSharedKt;
import io.nekohasekai.sfa.compose.screen.plan.PlanSceneKt;
import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt;
import io.nekohasekai.sfa.compose.screen.profileoverride.PerAppProxyScanner;
import io.nekohasekai.sfa.compose.screen.profileoverride.PerAppProxyScreenKt;
import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailSceneKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketSceneKt;
import io.nekohasekai.sfa.compose.screen.traffic.TrafficDetailSceneKt;
import io.nekohasekai.sfa.compose.topbar.TopBarControllerKt;
import io.nekohasekai.sfa.database.ProfileManager;
import io.nekohasekai.sfa.database.Settings;

import wd.a_2;

public final class LoginSceneSupplier implements a_2 {
    // Selects which supplier invoke() runs.
    public final int kind;

    /**
     * The kind is not range-checked; values outside 0 to 28 are accepted and later reach
     * settingsSupplier12.
     */
    public LoginSceneSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LoginSceneKt.noopLoginSceneFirst();
            case 1:
                return LoginSceneKt.noopLoginSceneSecond();
            case 2:
                return OrderSceneKt.noopCallback();
            case 3:
                return OrderSceneKt.noopAction();
            case 4:
                return OrderPaymentSharedKt.paymentStepHeaderEmpty();
            case 5:
                return PlanSceneKt.noOp();
            case 6:
                // Kind 6 maps to emptyPlanSheet2 and kind 7 to emptyPlanSheet, in that order, so
                // the two plan sheet codes are not in name order.
                return PlanSubscribeSheetKt.emptyPlanSheet2();
            case 7:
                return PlanSubscribeSheetKt.emptyPlanSheet();
            case 8:
                return PerAppProxyScanner.scannerSupplier();
            case 9:
                return PerAppProxyScreenKt.perAppProxySupplier();
            case 10:
                return RegisterSceneKt.registerSceneSupplier();
            case 11:
                return TicketDetailSceneKt.ticketDetailEmptyAction();
            case 12:
                return TicketSceneKt.noOp();
            case 13:
                return TrafficDetailSceneKt.noOpResult();
            case 14:
                return TrafficDetailSceneKt.noOpAction();
            case 15:
                return TopBarControllerKt.topBarSupplier();
            case 16:
                return ProfileManager.profileManagerSupplier();
            case 17:
                // Kinds 17 to 28 map to settingsSupplier0 to settingsSupplier11 with an offset of
                // 17; for example, kind 20 reaches settingsSupplier3.
                return Settings.settingsSupplier0();
            case 18:
                return Settings.settingsSupplier1();
            case 19:
                return Settings.settingsSupplier2();
            case 20:
                return Settings.settingsSupplier3();
            case 21:
                return Settings.settingsSupplier4();
            case 22:
                return Settings.settingsSupplier5();
            case 23:
                return Settings.settingsSupplier6();
            case 24:
                return Settings.settingsSupplier7();
            case 25:
                return Settings.settingsSupplier8();
            case 26:
                return Settings.settingsSupplier9();
            case 27:
                return Settings.settingsSupplier10();
            case 28:
                return Settings.settingsSupplier11();
            // Kind 29 and every other unlisted value, including negatives, reach
            // settingsSupplier12.
            default:
                return Settings.settingsSupplier12();
        }
    }
}
