/*
 * Restart callbacks for composables that take a modifier plus changed and defaults masks. Each
 * instance captures three untyped objects, the modifier and both masks. invoke receives the
 * composer and a boxed Integer, casts the objects to the types the variant needs, and passes them
 * to the restart function in that function's parameter order. A mismatch between variant and
 * captured types surfaces only when invoke runs, as a ClassCastException. Every branch returns the
 * restart function's result unchanged.
 */
package io.nekohasekai.sfa.compose.component.qr;

import androidx.lifecycle.x;

import io.nekohasekai.sfa.compose.model.Connection;
import io.nekohasekai.sfa.compose.screen.connections.ConnectionItemKt;
import io.nekohasekai.sfa.compose.screen.dashboard.ClashModeCardKt;
import io.nekohasekai.sfa.compose.screen.dashboard.groups.GroupsScreenKt;
import io.nekohasekai.sfa.compose.screen.dashboard.groups.GroupsViewModel;
import io.nekohasekai.sfa.compose.screen.login.LoginSceneKt;
import io.nekohasekai.sfa.compose.screen.login.LoginUiState;
import io.nekohasekai.sfa.compose.screen.login.LoginViewModel;
import io.nekohasekai.sfa.compose.screen.plan.PlanRenewTarget;
import io.nekohasekai.sfa.compose.screen.plan.PlanSceneKt;
import io.nekohasekai.sfa.compose.screen.qrscan.QRCodeCropArea;
import io.nekohasekai.sfa.compose.screen.qrscan.QRScanViewModel;
import io.nekohasekai.sfa.constant.Status;

import java.util.List;

import l3.r_2;

import wd.p_2;

import x2.m_2;

// Recomposition callback taking (composer, changed) for composables with a modifier; the variant selects which one.
public final class QrPairLambda implements p_2 {
    /**
     * Values 0 to 5 each pick a named case; anything else runs restartPlanScene.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final r_2 modifier;
    /**
     * Passed on exactly as captured; no branch sets bit 0 on it.
     */
    public final int changed;
    public final int defaults;

    /**
     * Differs from the next constructor only in argument order and in typing third as hd.d_2; both
     * fill the same fields.
     */
    public QrPairLambda(Object first, Object second, hd.d_2 third, r_2 modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public QrPairLambda(r_2 modifier, Object first, Object second, Object third, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                m_2 composer = (m_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The modifier leads in this call and in the login and plan cases, but it follows
                // the three objects for the connection, clash mode and groups cases, so field
                // order does not fix call order.
                return QRScanSheetKt.restartScannerPreview(this.modifier, (QRScanViewModel) this.first, (x) this.second, (QRCodeCropArea) this.third, this.changed, this.defaults, composer, intValue);
            case 1:
                m_2 composer2 = (m_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ConnectionItemKt.restartConnectionItem((Connection) this.first, (wd.a_2) this.second, (wd.a_2) this.third, this.modifier, this.changed, this.defaults, composer2, intValue2);
            case 2:
                m_2 composer3 = (m_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // third must be a one-argument wd.l_2 here, while cases 1, 3, 4 and 5 cast the
                // same slot to wd.a_2.
                return ClashModeCardKt.restartClashModeCard((List) this.first, (String) this.second, (wd.l_2) this.third, this.modifier, this.changed, this.defaults, composer3, intValue3);
            case 3:
                m_2 composer4 = (m_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return GroupsScreenKt.restartGroupsScreen((Status) this.first, (GroupsViewModel) this.second, (wd.a_2) this.third, this.modifier, this.changed, this.defaults, composer4, intValue4);
            case 4:
                m_2 composer5 = (m_2) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return LoginSceneKt.restartLoginScene(this.modifier, (LoginViewModel) this.first, (wd.a_2) this.second, (wd.a_2) this.third, this.changed, this.defaults, composer5, intValue5);
            case 5:
                m_2 composer6 = (m_2) obj;
                int intValue6 = ((Integer) obj2).intValue();
                // Cases 4 and 5 read first under different types: LoginViewModel for the scene,
                // LoginUiState for the content.
                return LoginSceneKt.restartLoginContent(this.modifier, (LoginUiState) this.first, (LoginViewModel) this.second, (wd.a_2) this.third, this.changed, this.defaults, composer6, intValue6);
            default:
                m_2 composer7 = (m_2) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return PlanSceneKt.restartPlanScene(this.modifier, (PlanRenewTarget) this.first, (wd.a_2) this.second, (wd.a_2) this.third, this.changed, this.defaults, composer7, intValue7);
        }
    }
}
