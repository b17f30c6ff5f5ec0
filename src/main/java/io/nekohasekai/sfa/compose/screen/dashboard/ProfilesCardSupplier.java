/*
 * Pairs four y0_2 holders with a case index so that the profiles card can later call, with no
 * arguments, either updateProfileStates (case 0) or clearProfileStates (any other index). Both
 * calls receive the same four holders in modelA to modelD order, so swapping constructor arguments
 * changes which holder each call sees.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import wd.Function0;

import x2.y0_2;

public final class ProfilesCardSupplier implements Function0 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;
    public final y0_2 modelA;
    public final y0_2 modelB;
    public final y0_2 modelC;
    public final y0_2 modelD;

    /**
     * caseIndex comes last; the four holders are taken in modelA to modelD order and passed on in
     * that order.
     */
    public ProfilesCardSupplier(y0_2 modelA, y0_2 modelB, y0_2 modelC, y0_2 modelD, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modelA = modelA;
        this.modelB = modelB;
        this.modelC = modelC;
        this.modelD = modelD;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                y0_2 modelC = this.modelC;
                y0_2 modelD = this.modelD;
                return ProfilesCardKt.updateProfileStates(modelA, modelB, modelC, modelD);
            }
            default: {
                y0_2 modelC = this.modelC;
                y0_2 modelD = this.modelD;
                return ProfilesCardKt.clearProfileStates(modelA, modelB, modelC, modelD);
            }
        }
    }
}
