/*
 * Wraps one of two group card actions as a no-argument function. Case 0 passes a captured
 * Function0 to invokeGroupCallback, and any other index passes a v_2 to groupListAction; the
 * target must match the index, or the cast throws.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import t1.v_2;

import wd.Function0;

public final class GroupSupplier implements Function0 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;
    public final Object target;

    public GroupSupplier(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return GroupsCardKt.invokeGroupCallback((Function0) target);
            default:
                return GroupsCardKt.groupListAction((v_2) target);
        }
    }
}
