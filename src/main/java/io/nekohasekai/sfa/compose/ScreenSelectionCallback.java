/*
 * Holds three MutableState objects and receives one argument at call time. invoke casts that
 * argument to the type the chosen handler expects, a PlanRenewTarget for kind 0 and a String for
 * the package and icon handlers, and passes all three states in construction order.
 */
package io.nekohasekai.sfa.compose;

import androidx.compose.runtime.MutableState;

import io.nekohasekai.sfa.compose.screen.plan.PlanRenewTarget;
import io.nekohasekai.sfa.compose.screen.privilegesettings.PrivilegeSettingsManageScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.IconSelectionScreenKt;
import io.nekohasekai.sfa.compose.screen.profileoverride.PerAppProxyScreenKt;

import kotlin.jvm.functions.Function1;

// Selection callback over three states; kind selects the handler.
public final class ScreenSelectionCallback implements Function1 {
    public final int kind;
    public final MutableState owner;
    public final MutableState dependency;
    public final MutableState state;

    public ScreenSelectionCallback(MutableState owner, MutableState dependency, MutableState state, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dependency = dependency;
        this.state = state;
    }

    @Override
    public final Object invoke(Object action) {
        // Kind 0 casts action to PlanRenewTarget; kinds 1, 2 and any other value cast it to
        // String, with other values toggling the per-app proxy package. A caller passing a
        // mismatched argument gets ClassCastException.
        switch (this.kind) {
            case 0:
                return BoardActivity.openPlanRenew(this.owner, this.dependency, this.state, (PlanRenewTarget) action);
            case 1:
                return PrivilegeSettingsManageScreenKt.togglePackage(this.owner, this.dependency, this.state, (String) action);
            case 2:
                return IconSelectionScreenKt.selectIcon(this.owner, this.dependency, this.state, (String) action);
            default:
                return PerAppProxyScreenKt.toggleProxyPackage(this.owner, this.dependency, this.state, (String) action);
        }
    }
}
