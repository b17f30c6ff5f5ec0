/*
 * Uses the same pattern as DashboardRenderLambda with fewer slots. Four constructors each fix
 * caseIndex 0 to 3 and store three objects, two flags and two ints, and invoke replays the stored
 * call with the given composer and changed value. Cases 0 to 2 forward to restart functions for
 * the dashboard content, a profile menu item and the log toolbar. Case 3 works differently: it
 * derives the changed flags itself from intArg, calls w7_2.a directly and returns Unit.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import hd.Unit;

import io.nekohasekai.sfa.compose.screen.log.LogScreenKt;
import io.nekohasekai.sfa.constant.Status;

import l3.r_2;

import r2.v7_2;
import r2.w7_2;

import app.work.query.g_2;

import wd.Function0;
import wd.Function1;
import wd.Function2;

import x2.Composer;

import y3.f_2;

public final class DashboardScreenLambda implements Function2 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;
    /**
     * Slot types for cases 0 to 3. firstArg is Status, f_2, g_2 or r_2; secondArg is Function1,
     * String, Function0 or Function1; thirdArg is DashboardViewModel, Function0, Function0 or
     * v7_2.
     */
    public final Object firstArg;
    public final boolean flagA;
    public final boolean flagB;
    public final Object secondArg;
    public final Object thirdArg;
    public final int intArg;
    public final int lastInt;

    /**
     * Case 0 is the dashboard content call; the flags sit between the status and the callback, as
     * in the call.
     */
    public DashboardScreenLambda(Status firstArg, boolean flagA, boolean flagB, Function1 secondArg, DashboardViewModel thirdArg, int intArg, int lastInt) {
        this.caseIndex = 0;
        this.firstArg = firstArg;
        this.flagA = flagA;
        this.flagB = flagB;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.intArg = intArg;
        this.lastInt = lastInt;
    }

    /**
     * Case 1 is the profile menu item; the flags are stored after the callback, matching the call
     * order in invoke.
     */
    public DashboardScreenLambda(f_2 firstArg, String secondArg, Function0 thirdArg, boolean flagA, boolean flagB, int intArg, int lastInt) {
        this.caseIndex = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flagA = flagA;
        this.flagB = flagB;
        this.intArg = intArg;
        this.lastInt = lastInt;
    }

    /**
     * Case 2 is the log toolbar; intArg comes second, right after the g_2 value, both here and in
     * the forwarded call.
     */
    public DashboardScreenLambda(g_2 firstArg, int intArg, boolean flagA, boolean flagB, Function0 secondArg, Function0 thirdArg, int lastInt) {
        this.caseIndex = 2;
        this.firstArg = firstArg;
        this.intArg = intArg;
        this.flagA = flagA;
        this.flagB = flagB;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.lastInt = lastInt;
    }

    /**
     * Case 3 takes the flag first, and firstArg holds the r_2 value that goes third in the call.
     */
    public DashboardScreenLambda(boolean flagA, Function1 secondArg, r_2 firstArg, boolean flagB, v7_2 thirdArg, int intArg, int lastInt) {
        this.caseIndex = 3;
        this.flagA = flagA;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.flagB = flagB;
        this.thirdArg = thirdArg;
        this.intArg = intArg;
        this.lastInt = lastInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {
                Status firstArg = (Status) this.firstArg;
                Function1 secondArg = (Function1) this.secondArg;
                DashboardViewModel thirdArg = (DashboardViewModel) this.thirdArg;
                Composer composer = (Composer) composerArg;
                // The changed value arrives boxed, and unboxing it throws if it is null.
                int changed = (Integer) changedArg;
                return DashboardScreenKt.dashboardContentRestart(firstArg, flagA, flagB, secondArg, thirdArg, intArg, lastInt, composer, changed);
            }
            case 1: {
                f_2 firstArg = (f_2) this.firstArg;
                String secondArg = (String) this.secondArg;
                Function0 thirdArg = (Function0) this.thirdArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ProfilesCardKt.profileMenuItemRestart(firstArg, secondArg, thirdArg, flagA, flagB, intArg, lastInt, composer, changed);
            }
            case 2: {
                g_2 firstArg = (g_2) this.firstArg;
                Function0 secondArg = (Function0) this.secondArg;
                Function0 thirdArg = (Function0) this.thirdArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return LogScreenKt.logToolbarRestart(firstArg, intArg, flagA, flagB, secondArg, thirdArg, lastInt, composer, changed);
            }
            default: {
                Function1 secondArg = (Function1) this.secondArg;
                r_2 firstArg = (r_2) this.firstArg;
                v7_2 thirdArg = (v7_2) this.thirdArg;
                Composer composer = (Composer) composerArg;
                // Sets bit 0 of the stored value before the conversion: for example, intArg 6
                // becomes 7 (6 | 1), and an odd value such as 5 is unchanged.
                int updatedChanged = x2.r_2.I(intArg | 1);
                // lastInt goes after the converted flags as the final argument.
                w7_2.a(flagA, secondArg, firstArg, flagB, thirdArg, composer, updatedChanged, lastInt);
                // This branch returns Unit itself instead of a value from the call it makes.
                return Unit.INSTANCE;
            }
        }
    }
}
