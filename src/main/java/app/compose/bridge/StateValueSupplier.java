/*
 * A zero-argument supplier bound to one y0_2 state, where caseIndex chooses what invoke returns.
 * Cases 0 to 2 read the state as an i4.u_2 and check that it is not null. Every higher index
 * passes the state to a screen-level function and returns its result. ComposeHelpers uses case 0
 * in ScreenWithToolbar and case 1 in MainContent, each wrapping the i1_2 model it keeps.
 */
package app.compose.bridge;

import io.nekohasekai.sfa.compose.component.qr.QRScanSheetKt;
import io.nekohasekai.sfa.compose.screen.index.UserSceneKt;
import io.nekohasekai.sfa.compose.screen.invite.InviteSceneKt;
import io.nekohasekai.sfa.compose.screen.lines.LinesSceneKt;
import io.nekohasekai.sfa.compose.screen.log.LogScreenKt;
import io.nekohasekai.sfa.compose.screen.order.OrderPaymentSheetKt;
import io.nekohasekai.sfa.compose.screen.order.OrderSceneKt;
import io.nekohasekai.sfa.compose.screen.plan.PlanSceneKt;
import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt;
import io.nekohasekai.sfa.compose.screen.privilegesettings.PrivilegeSettingsManageScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileContentScreenKt;

import x2.y0_2;

public final class StateValueSupplier implements wd.a_2 {
    public final int caseIndex;
    public final y0_2 state;

    public StateValueSupplier(y0_2 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        y0_2 state = this.state;
        switch (this.caseIndex) {
            case 0: {
                i4.u_2 value = (i4.u_2) state.getValue();
                // A null value calls q1.a_2.d with the message and then e8.m_2.r() before the
                // return; cases 1 and 2 repeat the same check.
                if (value == null) {
                    q1.a_2.d("Required value was null.");
                    e8.m_2.r();
                }
                return value;
            }
            case 1: {
                i4.u_2 value = (i4.u_2) state.getValue();
                if (value == null) {
                    q1.a_2.d("Required value was null.");
                    e8.m_2.r();
                }
                return value;
            }
            case 2: {
                i4.u_2 value = (i4.u_2) state.getValue();
                if (value == null) {
                    q1.a_2.d("Required value was null.");
                    e8.m_2.r();
                }
                return value;
            }
            // From here on, each case hands the same state to one function and returns whatever
            // that function returns, so the result type depends on the index.
            case 3:
                return QRScanSheetKt.scanSheetStateCallback(state);
            case 4:
                return QRScanSheetKt.scanSheetStateAction(state);
            case 5:
                return UserSceneKt.openBalanceDialog(state);
            case 6:
                return UserSceneKt.cancelBalanceDialog(state);
            case 7:
                return UserSceneKt.dismissBalanceDialog(state);
            case 8:
                return InviteSceneKt.inviteStateCallback(state);
            case 9:
                return LinesSceneKt.clearSelectedLine(state);
            case 10:
                return LinesSceneKt.clearSelectedLineState(state);
            case 11:
                return LogScreenKt.logStateCallback(state);
            case 12:
                return LogScreenKt.logStateAction(state);
            case 13:
                return OrderPaymentSheetKt.paymentStateCallback(state);
            case 14:
                return OrderSceneKt.orderStateCallback(state);
            case 15:
                return PlanSceneKt.planStateCallback(state);
            case 16:
                return PlanSubscribeSheetKt.subscribeStateCallback(state);
            case 17:
                return PlanSubscribeSheetKt.subscribeStateAction(state);
            case 18:
                return PrivilegeSettingsManageScreenKt.manageStateCallback(state);
            case 19:
                return PrivilegeSettingsManageScreenKt.manageStateAction(state);
            case 20:
                return PrivilegeSettingsManageScreenKt.manageStateHandler(state);
            case 21:
                return PrivilegeSettingsManageScreenKt.manageStateListener(state);
            // Cases 18 to 26 all call into PrivilegeSettingsManageScreenKt, each index into a
            // different function.
            case 22:
                return PrivilegeSettingsManageScreenKt.manageStateTrigger(state);
            case 23:
                return PrivilegeSettingsManageScreenKt.manageStateHook(state);
            case 24:
                return PrivilegeSettingsManageScreenKt.manageStateUpdate(state);
            case 25:
                return PrivilegeSettingsManageScreenKt.manageStateEvent(state);
            case 26:
                return PrivilegeSettingsManageScreenKt.manageStateSignal(state);
            case 27:
                return EditProfileContentScreenKt.editStateCallback(state);
            case 28:
                return EditProfileContentScreenKt.editStateAction(state);
            // Any index outside 0 to 28, negative ones included, comes here, so an unknown index
            // does not throw in this method and always calls editStateHandler.
            default:
                return EditProfileContentScreenKt.editStateHandler(state);
        }
    }
}
