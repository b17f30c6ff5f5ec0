/*
 * A Function2 that recomposes one of two sections. Kind 0 passes a server line, its URL test
 * status, profile state and callbacks to IndexSceneKt.lineSectionRecompose. Kind 1 calls q1_2.a
 * with thirteen stored values and returns Unit. Both constructors fill the same Object fields, so
 * each branch must cast a field to the type its constructor put there. The field names describe
 * kind 0 only.
 */
package io.nekohasekai.sfa.compose.screen.index;

import hd.Unit;

import io.nekohasekai.sfa.utils.UserServerLine;

import l1.w1_2;

import l3.i_2;

import n1.u0_2;

import n2.q1_2;

import r1.f1_2;

import t1.v_2;

import wd.Function0;
import wd.Function1;
import wd.Function2;

import x2.Composer;

public final class IndexSectionLambda implements Function2 {

    /**
     * Fixed to 0 by the first constructor and 1 by the second, so the default branch serves only
     * kind 1.
     */
    public final int kind;
    public final l3.r_2 scope;
    public final Object serverLine;
    public final Object testStatus;
    public final boolean flag;
    public final Function1 action;
    public final boolean enabled;
    public final boolean checked;
    public final Object onClick;
    public final Object onLongClick;
    public final Object onAction;
    public final Object onSelect;
    public final Object profileState;
    public final Object onToggle;
    /**
     * For kind 0 the three ints pass through unchanged. Kind 1 converts paddingA and paddingB
     * before using them.
     */
    public final int paddingA;
    public final int paddingB;
    public final int modifierFlags;

    public IndexSectionLambda(l3.r_2 scope, UserServerLine serverLine, SelectedLineUrlTestStatus testStatus,
            boolean flag, Function1 action, boolean enabled, boolean checked, Function0 onClick,
            Function0 onLongClick, Function1 onAction, Function0 onSelect, UserProfileUiState profileState,
            Function0 onToggle, int paddingA, int paddingB, int modifierFlags) {
        this.kind = 0;
        this.scope = scope;
        this.serverLine = serverLine;
        this.testStatus = testStatus;
        this.flag = flag;
        this.action = action;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.profileState = profileState;
        this.onToggle = onToggle;
        this.paddingA = paddingA;
        this.paddingB = paddingB;
        this.modifierFlags = modifierFlags;
    }

    /**
     * Parameter names reuse the kind 0 field names. The kind 1 branch reads each value back from
     * the slot it was stored in; for example, the u0_2 is stored in onAction and read back from
     * there.
     */
    public IndexSectionLambda(l3.r_2 scope, v_2 serverLine, f1_2 testStatus, boolean flag, boolean enabled,
            u0_2 onAction, boolean checked, w1_2 onClick, l3.d_2 onLongClick, r1.h_2 onSelect, i_2 onToggle,
            r1.f_2 profileState, Function1 action, int paddingA, int paddingB, int modifierFlags) {
        this.kind = 1;
        this.scope = scope;
        this.serverLine = serverLine;
        this.testStatus = testStatus;
        this.flag = flag;
        this.enabled = enabled;
        this.onAction = onAction;
        this.checked = checked;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.profileState = profileState;
        this.action = action;
        this.paddingA = paddingA;
        this.paddingB = paddingB;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kindValue = this.kind;
        switch (kindValue) {
            case 0:
                {
                    UserServerLine userServerLine = (UserServerLine) this.serverLine;
                    SelectedLineUrlTestStatus selectedLineUrlTestStatus = (SelectedLineUrlTestStatus) this.testStatus;
                    Function0 clickAction = (Function0) this.onClick;
                    Function0 longClickAction = (Function0) this.onLongClick;
                    Function1 lineAction = (Function1) this.onAction;
                    Function0 selectAction = (Function0) this.onSelect;
                    UserProfileUiState userProfileUiState = (UserProfileUiState) this.profileState;
                    Function0 toggleAction = (Function0) this.onToggle;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Kind 0 forwards the caller's change mask directly, unlike the kind 1 branch.
                    return IndexSceneKt.lineSectionRecompose(this.scope, userServerLine, selectedLineUrlTestStatus,
                            this.flag, this.action, this.enabled, this.checked, clickAction, longClickAction,
                            lineAction, selectAction, userProfileUiState, toggleAction, this.paddingA, this.paddingB,
                            this.modifierFlags, composer, changed);
                }
            default:
                {
                    v_2 state = (v_2) this.serverLine;
                    f1_2 padding = (f1_2) this.testStatus;
                    u0_2 options = (u0_2) this.onAction;
                    w1_2 interaction = (w1_2) this.onClick;
                    l3.d_2 alignment = (l3.d_2) this.onLongClick;
                    r1.h_2 arrangement = (r1.h_2) this.onSelect;
                    i_2 behavior = (i_2) this.onToggle;
                    r1.f_2 layout = (r1.f_2) this.profileState;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // paddingA is ORed with 1 before conversion, so its lowest bit is always set;
                    // for example, 6 becomes 7 before x2.r_2.I sees it.
                    int changedFlags = x2.r_2.I(this.paddingA | 1);
                    // paddingB is converted as stored, without the extra bit.
                    int changedFlagsHigh = x2.r_2.I(this.paddingB);
                    // modifierFlags is passed last and unchanged, after the two converted masks.
                    q1_2.a(this.scope, state, padding, this.flag, this.enabled, options, this.checked, interaction,
                            alignment, arrangement, behavior, layout, this.action, composer, changedFlags,
                            changedFlagsHigh, this.modifierFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
