/*
 * Packs the arguments of one of four restartable UI calls into a single Function2, so the call can
 * be replayed later with only a composer and a changed value. Each constructor fixes caseIndex
 * from its parameter types (0 group card, 1 register scene, 2 result item, 3 app selection list)
 * and fills the shared slots. invoke casts the slots back and forwards them, in each callee's own
 * parameter order, with the composer and the unboxed changed value. A value's slot name does not
 * always match its position in the callee's call, so each constructor and its branch in invoke
 * must change together.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import io.nekohasekai.sfa.compose.screen.dashboard.groups.GroupsViewModel;
import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;
import io.nekohasekai.sfa.compose.screen.tools.ResultItemKt;
import io.nekohasekai.sfa.compose.shared.AppSelectionComponentsKt;
import io.nekohasekai.sfa.compose.shared.PackageCache;
import io.nekohasekai.sfa.constant.Status;
import io.nekohasekai.sfa.utils.CommandClient;

import java.util.List;

import l3.r_2;

import s3.s_2;

import wd.Function0;
import wd.Function1;
import wd.Function2;

import x2.Composer;

public final class DashboardRenderLambda implements Function2 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;
    /**
     * The runtime type of each Object slot is set by the constructor that ran, and invoke casts it
     * back under the same caseIndex; a slot a constructor never assigns stays null.
     */
    public final Object firstArg;
    public final boolean flagA;
    public final Object secondArg;
    public final boolean flagB;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    /**
     * Both ints pass through unchanged; in case 1, intArg sits fourth in the call, between
     * thirdArg and fourthArg.
     */
    public final int intArg;
    public final int lastInt;

    /**
     * Case 3 holds a PackageCache, two flags, one Function1 and three Function0 callbacks for the
     * app selection list.
     */
    public DashboardRenderLambda(PackageCache firstArg, boolean flagA, Function1 secondArg, boolean flagB, Function0 thirdArg, Function0 fourthArg, Function0 fifthArg, int intArg, int lastInt) {
        this.caseIndex = 3;
        this.firstArg = firstArg;
        this.flagA = flagA;
        this.secondArg = secondArg;
        this.flagB = flagB;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.intArg = intArg;
        this.lastInt = lastInt;
    }

    /**
     * Case 2 holds three strings, two flags and two s_2 values for the result item.
     */
    public DashboardRenderLambda(String firstArg, String secondArg, boolean flagA, boolean flagB, String thirdArg, s_2 fourthArg, s_2 fifthArg, int intArg, int lastInt) {
        this.caseIndex = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flagA = flagA;
        this.flagB = flagB;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.intArg = intArg;
        this.lastInt = lastInt;
    }

    /**
     * Case 1 holds a string, a list and three Function1 callbacks, with intArg and both flags
     * placed between them, for the register scene.
     */
    public DashboardRenderLambda(String firstArg, List secondArg, Function1 thirdArg, int intArg, Function1 fourthArg, boolean flagA, Function1 fifthArg, boolean flagB, int lastInt) {
        this.caseIndex = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.intArg = intArg;
        this.fourthArg = fourthArg;
        this.flagA = flagA;
        this.fifthArg = fifthArg;
        this.flagB = flagB;
        this.lastInt = lastInt;
    }

    /**
     * Case 0 holds the status, command client, groups view model, two flags, a Function2 and an
     * r_2 for the group card.
     */
    public DashboardRenderLambda(Status firstArg, CommandClient secondArg, GroupsViewModel thirdArg, boolean flagA, Function2 fourthArg, boolean flagB, r_2 fifthArg, int intArg, int lastInt) {
        this.caseIndex = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flagA = flagA;
        this.fourthArg = fourthArg;
        this.flagB = flagB;
        this.fifthArg = fifthArg;
        this.intArg = intArg;
        this.lastInt = lastInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {
                Status firstArg = (Status) this.firstArg;
                CommandClient secondArg = (CommandClient) this.secondArg;
                GroupsViewModel thirdArg = (GroupsViewModel) this.thirdArg;
                Function2 fourthArg = (Function2) this.fourthArg;
                r_2 fifthArg = (r_2) this.fifthArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The order is status, client, view model, flagA, fourthArg, flagB, fifthArg, then
                // both ints, which mirrors the case 0 constructor.
                return GroupsCardKt.groupsCardRestart(firstArg, secondArg, thirdArg, flagA, fourthArg, flagB, fifthArg, intArg, lastInt, composer, changed);
            }
            case 1: {
                String firstArg = (String) this.firstArg;
                List secondArg = (List) this.secondArg;
                Function1 thirdArg = (Function1) this.thirdArg;
                Function1 fourthArg = (Function1) this.fourthArg;
                Function1 fifthArg = (Function1) this.fifthArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The register scene call mirrors the constructor order exactly: string, list,
                // thirdArg, intArg, fourthArg, flagA, fifthArg, flagB.
                return RegisterSceneKt.registerSceneRestart(firstArg, secondArg, thirdArg, intArg, fourthArg, flagA, fifthArg, flagB, lastInt, composer, changed);
            }
            case 2: {
                String firstArg = (String) this.firstArg;
                String secondArg = (String) this.secondArg;
                String thirdArg = (String) this.thirdArg;
                s_2 fourthArg = (s_2) this.fourthArg;
                s_2 fifthArg = (s_2) this.fifthArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Here both flags come before thirdArg: firstArg, secondArg, flagA, flagB,
                // thirdArg, then the two s_2 values.
                return ResultItemKt.resultItemRestart(firstArg, secondArg, flagA, flagB, thirdArg, fourthArg, fifthArg, intArg, lastInt, composer, changed);
            }
            // Reached only for caseIndex 3, the one value left that a constructor sets.
            default: {
                PackageCache firstArg = (PackageCache) this.firstArg;
                Function1 secondArg = (Function1) this.secondArg;
                Function0 thirdArg = (Function0) this.thirdArg;
                Function0 fourthArg = (Function0) this.fourthArg;
                Function0 fifthArg = (Function0) this.fifthArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return AppSelectionComponentsKt.appSelectionListRestart(firstArg, flagA, secondArg, flagB, thirdArg, fourthArg, fifthArg, intArg, lastInt, composer, changed);
            }
        }
    }
}
