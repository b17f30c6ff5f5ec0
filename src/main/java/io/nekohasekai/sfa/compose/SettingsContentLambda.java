/*
 * Captures the arguments of three composable dialog or import bodies and renders the selected one
 * when the runtime calls invoke with a Composer and a change mask. Each constructor fixes kind,
 * and the untyped fields change meaning per kind. The casts in invoke therefore depend on which
 * constructor was used.
 */
package io.nekohasekai.sfa.compose;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import io.nekohasekai.sfa.compose.screen.configuration.ProfileImportHandler;
import io.nekohasekai.sfa.compose.screen.settings.AppSettingsScreenKt;
import io.nekohasekai.sfa.compose.screen.settings.ProfileOverrideScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds a Function1 for kind 2, a Context for kind 1 and a MainActivity for kind 0.
     */
    public final Object activity;
    public final CoroutineScope host;
    /**
     * Holds a Context for kind 2, a MutableState for kind 1 and a ProfileImportHandler for kind 0.
     */
    public final Object handler;
    public final Object stateC;
    public final Object stateD;
    public final MutableState state;
    public final MutableState secondState;

    /**
     * Kind 2 stores the Function1 in activity and the Context in handler, so the casts in the
     * default branch read them in that crossed arrangement.
     */
    public SettingsContentLambda(Context handler, MutableState state, MutableState secondState, MutableState stateC, CoroutineScope host, Function1 activity, MutableState stateD) {
        this.kind = 2;
        this.host = host;
        this.activity = activity;
        this.handler = handler;
        this.state = state;
        this.secondState = secondState;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    /**
     * Kind 1: activity holds the Context, and handler, stateC and stateD each hold a MutableState
     * that settingsDialogContent expects.
     */
    public SettingsContentLambda(CoroutineScope host, MutableState state, MutableState secondState, Context activity, MutableState handler, MutableState stateC, MutableState stateD) {
        this.kind = 1;
        this.host = host;
        this.activity = activity;
        this.state = state;
        this.secondState = secondState;
        this.handler = handler;
        this.stateC = stateC;
        this.stateD = stateD;
    }

    /**
     * Kind 0: stateC holds the Uri to import and stateD the f7.a0_2 value.
     */
    public SettingsContentLambda(MainActivity activity, CoroutineScope host, ProfileImportHandler handler, Uri stateC, f7.a0_2 stateD, MutableState state, MutableState secondState) {
        this.kind = 0;
        this.activity = activity;
        this.host = host;
        this.handler = handler;
        this.stateC = stateC;
        this.stateD = stateD;
        this.state = state;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return MainActivity.importProfileContent((MainActivity) this.activity, this.host, (ProfileImportHandler) this.handler, (Uri) this.stateC, (f7.a0_2) this.stateD, this.state, this.secondState, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return AppSettingsScreenKt.settingsDialogContent(this.host, (Context) this.activity, this.state, this.secondState, (MutableState) this.handler, (MutableState) this.stateC, (MutableState) this.stateD, (Composer) composer, ((Integer) changed).intValue());
            // The default branch covers kind 2. The host scope moves to the first position, and
            // the Function1 and Context follow it.
            default:
                return ProfileOverrideScreenKt.overrideDialogContent(this.host, (Function1) this.activity, (Context) this.handler, this.state, this.secondState, (MutableState) this.stateC, (MutableState) this.stateD, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
