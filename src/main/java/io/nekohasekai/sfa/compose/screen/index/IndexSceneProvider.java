/*
 * Supplies initial values for remembered state. Each kind from 0 to 21 maps to one factory, and
 * every other value, including negatives, falls through to UserSceneKt.initialBalanceState. Kinds
 * 0 to 11 use IndexSceneKt and kinds 12 upward use UserSceneKt. Each invoke calls the factory
 * again, so whether results are shared depends on that factory.
 */
package io.nekohasekai.sfa.compose.screen.index;

import wd.Function0;

public final class IndexSceneProvider implements Function0 {

    public final int kind;

    /**
     * kind is not range-checked; for example, 40 silently yields the balance state.
     */
    public IndexSceneProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kindValue = this.kind;
        switch (kindValue) {
            case 0:
                return IndexSceneKt.initialSceneState();
            case 1:
                return IndexSceneKt.initialMenuState();
            case 2:
                return IndexSceneKt.initialDialogState();
            case 3:
                return IndexSceneKt.initialSheetState();
            case 4:
                return IndexSceneKt.initialSelectionState();
            case 5:
                return IndexSceneKt.initialRefreshState();
            case 6:
                return IndexSceneKt.initialExpandedState();
            case 7:
                return IndexSceneKt.initialErrorState();
            case 8:
                return IndexSceneKt.initialLoadingState();
            case 9:
                return IndexSceneKt.initialSearchState();
            case 10:
                return IndexSceneKt.initialFilterState();
            case 11:
                return IndexSceneKt.initialScrollState();
            // From here on, the factories come from UserSceneKt instead of IndexSceneKt.
            case 12:
                return UserSceneKt.initialUserState();
            case 13:
                return UserSceneKt.initialAccountState();
            case 14:
                return UserSceneKt.initialEditState();
            case 15:
                return UserSceneKt.initialConfirmState();
            case 16:
                return UserSceneKt.initialPasswordState();
            case 17:
                return UserSceneKt.initialEmailState();
            case 18:
                return UserSceneKt.initialLogoutState();
            case 19:
                return UserSceneKt.initialDeleteState();
            case 20:
                return UserSceneKt.initialAvatarState();
            case 21:
                return UserSceneKt.initialNameState();
            default:
                return UserSceneKt.initialBalanceState();
        }
    }
}
