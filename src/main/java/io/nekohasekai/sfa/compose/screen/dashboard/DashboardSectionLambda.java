/*
 * Holds the many captured values of two large content blocks, the profiles card (case 0) and the
 * privilege settings manage screen (case 1). It replays one of them as a Function3 that takes a
 * layout scope, a composer and a changed value. Both constructors share the fields: scope,
 * context, argF and modelA to modelE are typed and passed straight through, while argA to argJ are
 * plain Objects that invoke casts back per case. The receiver is cast to r1.y_2 for case 0 and to
 * r1.o1 otherwise.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import android.content.Context;

import app.lambda.p_2;

import io.nekohasekai.sfa.compose.screen.privilegesettings.PrivilegeSettingsManageScreenKt;
import io.nekohasekai.sfa.database.Profile;

import java.util.List;

import wd.Function0;
import wd.Function1;
import wd.Function3;

import x2.Composer;
import x2.y0_2;

public final class DashboardSectionLambda implements Function3 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;
    /**
     * Types by case. In case 0 these are a List, a Profile, a Function0, two Longs, a Function1
     * (argG), two p_2 values and a Function0 (argJ). In case 1, argA is a q3.m_2 and argB to argJ
     * are all y0_2.
     */
    public final Object argA;
    public final Object argB;
    public final Object argC;
    public final Object argD;
    public final Object argE;
    /**
     * Typed as Function1 because both cases forward it unchanged, so invoke needs no cast.
     */
    public final Function1 argF;
    public final Object argG;
    public final ie.y_2 scope;
    public final Context context;
    public final Object argH;
    public final Object argI;
    public final Object argJ;
    /**
     * The five y0_2 holders are forwarded as they are in both cases; in case 1 they come before
     * the eight extra y0_2 values.
     */
    public final y0_2 modelA;
    public final y0_2 modelB;
    public final y0_2 modelC;
    public final y0_2 modelD;
    public final y0_2 modelE;

    /**
     * Case 1 follows the manage screen call order, so argJ is taken between argC and argD, and
     * argG before argH.
     */
    public DashboardSectionLambda(q3.m_2 argA, Context context, ie.y_2 scope, Function1 argF, y0_2 modelA, y0_2 modelB, y0_2 modelC, y0_2 modelD, y0_2 modelE, y0_2 argB, y0_2 argC, y0_2 argJ, y0_2 argD, y0_2 argE, y0_2 argG, y0_2 argH, y0_2 argI) {
        this.caseIndex = 1;
        this.argA = argA;
        this.context = context;
        this.scope = scope;
        this.argF = argF;
        this.modelA = modelA;
        this.modelB = modelB;
        this.modelC = modelC;
        this.modelD = modelD;
        this.modelE = modelE;
        this.argB = argB;
        this.argC = argC;
        this.argJ = argJ;
        this.argD = argD;
        this.argE = argE;
        this.argG = argG;
        this.argH = argH;
        this.argI = argI;
    }

    /**
     * Case 0's parameter order matches the profilesCardContent call exactly.
     */
    public DashboardSectionLambda(List argA, Profile argB, Function0 argC, Long argD, Long argE, Function1 argF, Function1 argG, ie.y_2 scope, Context context, p_2 argH, p_2 argI, Function0 argJ, y0_2 modelA, y0_2 modelB, y0_2 modelC, y0_2 modelD, y0_2 modelE) {
        this.caseIndex = 0;
        this.argA = argA;
        this.argB = argB;
        this.argC = argC;
        this.argD = argD;
        this.argE = argE;
        this.argF = argF;
        this.argG = argG;
        this.scope = scope;
        this.context = context;
        this.argH = argH;
        this.argI = argI;
        this.argJ = argJ;
        this.modelA = modelA;
        this.modelB = modelB;
        this.modelC = modelC;
        this.modelD = modelD;
        this.modelE = modelE;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {
                List argA = (List) this.argA;
                Profile argB = (Profile) this.argB;
                Function0 argC = (Function0) this.argC;
                // The Longs stay boxed, so null values pass through with no unboxing.
                Long argD = (Long) this.argD;
                Long argE = (Long) this.argE;
                Function1 argG = (Function1) this.argG;
                p_2 argH = (p_2) this.argH;
                p_2 argI = (p_2) this.argI;
                Function0 argJ = (Function0) this.argJ;
                // The receiver type depends on the branch; passing the wrong scope type fails here
                // with ClassCastException.
                r1.y_2 layoutScope = (r1.y_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ProfilesCardKt.profilesCardContent(argA, argB, argC, argD, argE, argF, argG, scope, context, argH, argI, argJ, modelA, modelB, modelC, modelD, modelE, layoutScope, composer, changed);
            }
            // Reached only for caseIndex 1, the one other value a constructor sets.
            default: {
                q3.m_2 argA = (q3.m_2) this.argA;
                y0_2 argB = (y0_2) this.argB;
                y0_2 argC = (y0_2) this.argC;
                y0_2 argJ = (y0_2) this.argJ;
                y0_2 argD = (y0_2) this.argD;
                y0_2 argE = (y0_2) this.argE;
                y0_2 argG = (y0_2) this.argG;
                y0_2 argH = (y0_2) this.argH;
                y0_2 argI = (y0_2) this.argI;
                r1.o1 contentScope = (r1.o1) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Call order: argA, context, scope, argF, modelA to modelE, then argB, argC, argJ,
                // argD, argE, argG, argH, argI, then the content scope, composer and changed
                // value.
                return PrivilegeSettingsManageScreenKt.manageScreenContent(argA, context, scope, argF, modelA, modelB, modelC, modelD, modelE, argB, argC, argJ, argD, argE, argG, argH, argI, contentScope, composer, changed);
            }
        }
    }
}
