/*
 * Packs one of seventeen no-argument actions into a single Function0 object. The constructor fixes
 * a MutableState and a kind code. invoke forwards that state to the matching static method, on
 * BoardActivity for kinds 0 to 8 and on MainActivity for kind 9 and above.
 */
package io.nekohasekai.sfa.compose;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// State-bound actions of BoardActivity and MainActivity; kind selects the action.
public final class ActivityActionDispatcher implements Function0 {
    /**
     * Fixed at construction. Values 0 to 15 map to their own case, and every other value,
     * negatives included, falls through to showMenu.
     */
    public final int kind;
    /**
     * invoke passes this same state object to whichever method kind selects; this class never
     * reads or writes it itself.
     */
    public final MutableState owner;

    public ActivityActionDispatcher(MutableState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // invoke returns whatever the target method returns, so callers see that method's result
        // unchanged.
        switch (kind) {
            case 0:
                return BoardActivity.goMain(owner);
            case 1:
                return BoardActivity.closeOverlay(owner);
            case 2:
                return BoardActivity.returnMain(owner);
            case 3:
                return BoardActivity.dismissOverlay(owner);
            case 4:
                return BoardActivity.openRegister(owner);
            case 5:
                return BoardActivity.openLogin(owner);
            case 6:
                return BoardActivity.openTraffic(owner);
            case 7:
                return BoardActivity.showLines(owner);
            case 8:
                return BoardActivity.clearConnecting(owner);
            case 9:
                return MainActivity.dismissDialog(owner);
            case 10:
                return MainActivity.showDialog(owner);
            case 11:
                return MainActivity.dismissSheet(owner);
            case 12:
                return MainActivity.showSheet(owner);
            case 13:
                return MainActivity.dismissPrompt(owner);
            case 14:
                return MainActivity.showPrompt(owner);
            case 15:
                return MainActivity.dismissMenu(owner);
            default:
                return MainActivity.showMenu(owner);
        }
    }
}
