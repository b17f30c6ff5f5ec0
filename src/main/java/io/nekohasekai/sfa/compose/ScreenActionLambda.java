/*
 * Bundles the arguments of five click or confirm actions into one Function0. Each of the five
 * constructors sets kind itself, so the constructor a caller picks decides which action runs. The
 * fields are shared slots whose real types change per kind, and invoke casts them back before
 * forwarding to MainActivity, the order payment sheet, the plan subscribe sheet or the app
 * settings screen.
 */
package io.nekohasekai.sfa.compose;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import io.nekohasekai.sfa.compose.base.UiEvent;
import io.nekohasekai.sfa.compose.screen.configuration.ProfileImportHandler;
import io.nekohasekai.sfa.compose.screen.order.OrderPaymentSheetKt;
import io.nekohasekai.sfa.compose.screen.plan.PaymentOutcome;
import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt;
import io.nekohasekai.sfa.compose.screen.settings.AppSettingsScreenKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import r2.s6_2;

public final class ScreenActionLambda implements Function0 {
    public final int kind;
    public final Object activity;
    /**
     * Passed to the target in every kind, so each action gets the same CoroutineScope its creator
     * supplied.
     */
    public final CoroutineScope host;
    /**
     * Holds a MutableState for kind 4, a ProfileImportHandler for kind 0, a service change mode
     * for kind 1 and a Function0 for kinds 2 and 3.
     */
    public final Object handler;
    public final Object payload;
    public final Object callbackArg;
    public final MutableState state;
    public final MutableState secondState;

    /**
     * Kind 4. The parameter order matches applySettings, so activity must be a Context, and
     * handler, payload and callbackArg must each be a MutableState.
     */
    public ScreenActionLambda(CoroutineScope host, MutableState state, MutableState secondState, Context activity, MutableState handler, MutableState payload, MutableState callbackArg) {
        this.kind = 4;
        this.host = host;
        this.state = state;
        this.secondState = secondState;
        this.activity = activity;
        this.handler = handler;
        this.payload = payload;
        this.callbackArg = callbackArg;
    }

    /**
     * Kind 0 stores what importProfileFromUri needs: a profile import handler, the Uri to import,
     * and an f7.a0_2 value in callbackArg.
     */
    public ScreenActionLambda(MainActivity activity, CoroutineScope host, ProfileImportHandler handler, Uri payload, f7.a0_2 callbackArg, MutableState state, MutableState secondState) {
        this.kind = 0;
        this.activity = activity;
        this.host = host;
        this.handler = handler;
        this.payload = payload;
        this.callbackArg = callbackArg;
        this.state = state;
        this.secondState = secondState;
    }

    /**
     * Kind 1 keeps the service change mode in handler and two extra states in payload and
     * callbackArg.
     */
    public ScreenActionLambda(UiEvent.ApplyServiceChange.Mode handler, CoroutineScope host, MutableState state, MainActivity activity, MutableState secondState, MutableState payload, MutableState callbackArg) {
        this.kind = 1;
        this.handler = handler;
        this.host = host;
        this.state = state;
        this.activity = activity;
        this.secondState = secondState;
        this.payload = payload;
        this.callbackArg = callbackArg;
    }

    /**
     * Kind 2 puts the PaymentOutcome in activity, the s6_2 value in payload, and two Function0
     * callbacks in handler and callbackArg.
     */
    public ScreenActionLambda(PaymentOutcome activity, Function0 handler, CoroutineScope host, MutableState state, s6_2 payload, Function0 callbackArg, MutableState secondState) {
        this.kind = 2;
        this.activity = activity;
        this.handler = handler;
        this.host = host;
        this.state = state;
        this.payload = payload;
        this.callbackArg = callbackArg;
        this.secondState = secondState;
    }

    /**
     * Kind 3 stores Function0 values in activity, handler and callbackArg, and the s6_2 value in
     * payload.
     */
    public ScreenActionLambda(Function0 activity, Function0 handler, MutableState state, MutableState secondState, CoroutineScope host, s6_2 payload, Function0 callbackArg) {
        this.kind = 3;
        this.activity = activity;
        this.handler = handler;
        this.state = state;
        this.secondState = secondState;
        this.host = host;
        this.payload = payload;
        this.callbackArg = callbackArg;
    }

    @Override
    public final Object invoke() {
        // The order of arguments passed to each target differs from the field order and mirrors
        // the matching constructor. Reordering a constructor's parameters without changing its
        // call here would send values to the wrong parameter or fail a cast.
        switch (this.kind) {
            case 0:
                return MainActivity.importProfileFromUri((MainActivity) this.activity, this.host, (ProfileImportHandler) this.handler, (Uri) this.payload, (f7.a0_2) this.callbackArg, this.state, this.secondState);
            case 1:
                return MainActivity.applyServiceChange((UiEvent.ApplyServiceChange.Mode) this.handler, this.host, this.state, (MainActivity) this.activity, this.secondState, (MutableState) this.payload, (MutableState) this.callbackArg);
            case 2:
                return OrderPaymentSheetKt.handlePaymentOutcome((PaymentOutcome) this.activity, (Function0) this.handler, this.host, this.state, (s6_2) this.payload, (Function0) this.callbackArg, this.secondState);
            case 3:
                return PlanSubscribeSheetKt.confirmSubscribe((Function0) this.activity, (Function0) this.handler, this.state, this.secondState, this.host, (s6_2) this.payload, (Function0) this.callbackArg);
            default:
                return AppSettingsScreenKt.applySettings(this.host, this.state, this.secondState, (Context) this.activity, (MutableState) this.handler, (MutableState) this.payload, (MutableState) this.callbackArg);
        }
    }
}
