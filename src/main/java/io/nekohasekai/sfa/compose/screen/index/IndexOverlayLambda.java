/*
 * A three-argument composable content lambda that takes a scope, a Composer and an Integer change
 * mask, with two forms. Kind 0 renders the profile card through IndexSceneKt.profileCardContent
 * from a UserProfileUiState, a server line, its URL test status and several callbacks. Kind 1
 * renders the override screen through ProfileOverrideScreenKt.profileOverrideContent from an
 * f7.l_2 and several y0_2 values. The forms share Object fields, so each branch casts a field back
 * to what its constructor stored there. The field names describe kind 0 only.
 */
package io.nekohasekai.sfa.compose.screen.index;

import android.content.Context;

import io.nekohasekai.sfa.compose.screen.settings.ProfileOverrideScreenKt;
import io.nekohasekai.sfa.utils.UserServerLine;

import wd.Function0;
import wd.Function1;
import wd.Function3;

import x2.Composer;
import x2.y0_2;

public final class IndexOverlayLambda implements Function3 {

    /**
     * Fixed to 0 by the first constructor and 1 by the second, so the default branch serves only
     * kind 1.
     */
    public final int kind;
    public final Object profileState;
    public final Object serverLine;
    public final Object testStatus;
    public final boolean flag;
    public final Function1 action;
    /**
     * onSave and onCancel hold a Function0 for kind 0 and a y0_2 for kind 1.
     */
    public final Object onSave;
    public final Object onCancel;
    public final Object onAction;
    public final boolean secondFlag;
    public final boolean enabled;
    /**
     * Holds a Context for kind 0 and a y0_2 for kind 1. In kind 1 it is passed on as the last y0_2
     * argument.
     */
    public final Object context;
    public final Object onReset;

    public IndexOverlayLambda(UserProfileUiState profileState, UserServerLine serverLine,
            SelectedLineUrlTestStatus testStatus, boolean flag, Function1 action, Function0 onSave,
            Function0 onCancel, Function1 onAction, boolean secondFlag, boolean enabled, Context context,
            Function0 onReset) {
        this.kind = 0;
        this.profileState = profileState;
        this.serverLine = serverLine;
        this.testStatus = testStatus;
        this.flag = flag;
        this.action = action;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onAction = onAction;
        this.secondFlag = secondFlag;
        this.enabled = enabled;
        this.context = context;
        this.onReset = onReset;
    }

    /**
     * Parameter names reuse the kind 0 field names. The kind 1 branch reads each y0_2 back from
     * the same slot it was stored in, so changing a slot here must be matched there.
     */
    public IndexOverlayLambda(boolean flag, boolean secondFlag, f7.l_2 profileState, y0_2 serverLine,
            y0_2 testStatus, boolean enabled, ie.y_2 onAction, Function1 action, y0_2 onSave, y0_2 onCancel,
            y0_2 onReset, y0_2 context) {
        this.kind = 1;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.profileState = profileState;
        this.serverLine = serverLine;
        this.testStatus = testStatus;
        this.enabled = enabled;
        this.onAction = onAction;
        this.action = action;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onReset = onReset;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kindValue = this.kind;
        switch (kindValue) {
            case 0:
                {
                    UserProfileUiState userProfileUiState = (UserProfileUiState) this.profileState;
                    UserServerLine userServerLine = (UserServerLine) this.serverLine;
                    SelectedLineUrlTestStatus selectedLineUrlTestStatus = (SelectedLineUrlTestStatus) this.testStatus;
                    Function0 saveAction = (Function0) this.onSave;
                    Function0 cancelAction = (Function0) this.onCancel;
                    Function1 lineAction = (Function1) this.onAction;
                    Context appContext = (Context) this.context;
                    Function0 resetAction = (Function0) this.onReset;
                    r1.s_2 contentScope = (r1.s_2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    // Auto-unboxing throws NullPointerException on a null mask before any content
                    // is built.
                    int changed = (Integer) changedArg;
                    return IndexSceneKt.profileCardContent(userProfileUiState, userServerLine, selectedLineUrlTestStatus,
                            this.flag, this.action, saveAction, cancelAction, lineAction, this.secondFlag, this.enabled,
                            appContext, resetAction, contentScope, composer, changed);
                }
            default:
                {
                    f7.l_2 overrideProfile = (f7.l_2) this.profileState;
                    y0_2 firstState = (y0_2) this.serverLine;
                    y0_2 secondState = (y0_2) this.testStatus;
                    // In kind 1 the onAction field carries the coroutine scope, not a callback.
                    ie.y_2 coroutineScope = (ie.y_2) this.onAction;
                    y0_2 saveState = (y0_2) this.onSave;
                    y0_2 cancelState = (y0_2) this.onCancel;
                    y0_2 resetState = (y0_2) this.onReset;
                    y0_2 contextState = (y0_2) this.context;
                    r1.y_2 layoutScope = (r1.y_2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The argument order follows the second constructor, with the two booleans
                    // first, not the order of the field declarations.
                    return ProfileOverrideScreenKt.profileOverrideContent(this.flag, this.secondFlag, overrideProfile,
                            firstState, secondState, this.enabled, coroutineScope, this.action, saveState, cancelState,
                            resetState, contextState, layoutScope, composer, changed);
                }
        }
    }
}
