/*
 * Turns a case index into a no-argument factory: each invoke calls one of six creator functions
 * from the card renderer, the dashboard screen or the groups card and returns what it builds.
 * Indices 0 to 4 pick distinct creators, and any other value, negative values included, falls
 * through to the groups card state.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import wd.Function0;

public final class DashboardValueSupplier implements Function0 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;

    /**
     * Nothing checks the index here; it is only read when invoke runs.
     */
    public DashboardValueSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return DashboardCardRendererKt.createCardState();
            case 1:
                return DashboardCardRendererKt.createCardFlag();
            case 2:
                return DashboardCardRendererKt.createCardValue();
            case 3:
                return DashboardCardRendererKt.createCardDefaults();
            case 4:
                return DashboardScreenKt.createScreenState();
            default:
                return GroupsCardKt.createGroupsCardState();
        }
    }
}
