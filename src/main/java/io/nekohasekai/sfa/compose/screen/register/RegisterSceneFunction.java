/*
 * Two-argument composable entry shared by several screens: three constructors fill seven untyped
 * slots plus a boolean, and invoke casts the slots back to the types its switchIndex branch
 * expects, then forwards them with the Composer from the first argument. Index 0 reaches the email
 * input content, index 1 the privilege settings content, index 2 r5_2.e and any other index
 * r5_2.k. A slot holding the wrong type for the branch taken throws ClassCastException at invoke
 * time.
 */
package io.nekohasekai.sfa.compose.screen.register;

import android.content.Context;

import hd.Unit;

import ie.y_2;

import io.nekohasekai.sfa.compose.screen.settings.PrivilegeSettingsScreenKt;

import java.util.List;

import l1.w_2;

import l3.r_2;

import app.coroutines.k_2;

import r1.f1_2;

import r2.e0_2;
import r2.h0_2;
import r2.i0_2;
import r2.r5_2;
import r2.z_2;

import s3.o0_2;

import wd.Function0;
import wd.Function1;
import wd.Function2;

import x2.Composer;
import x2.y0_2;

public final class RegisterSceneFunction implements Function2 {
    public final int switchIndex;
    public final Object first;
    public final  Object second;
    public final Object third;
    public final boolean enabled;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Slots are filled out of order, yet branch 0 reads them back so emailInputContent receives
     * the values in this constructor's parameter order.
     */
    public RegisterSceneFunction(String status, Function1 showVerifyErrorReport, final k_2 onOpenCaptcha, Function1 onRequestCode, boolean enabled, String emailInput, List emailDomains, Function1 onEmailInputChange) {
        this.switchIndex = 0;
        this.first = status;
        this.third = showVerifyErrorReport;
        this.sixth = onOpenCaptcha;
        this.fourth = onRequestCode;
        this.enabled = enabled;
        this.second = emailInput;
        this.seventh = emailDomains;
        this.fifth = onEmailInputChange;
    }

    /**
     * switchIndex comes from the caller and must not be 0 or 1, whose branches would cast first to
     * String or y_2; fourth to sixth must also match the types that branch 2 or the default branch
     * casts them to.
     */
    public RegisterSceneFunction(Function0 mainTab, r_2 viewModelHolder, boolean
             settingsRowHeaderTabActionAvailability, o0_2 content, Object any200Sheet, Object privilegeSettingsViewModelHolder, Object appScaffoldSizeScene, f3.g_2 listActiveContainer, int
             i, int switchIndex) {
        this.switchIndex = switchIndex;
        this.first = mainTab;
        this.second = viewModelHolder;
        this.enabled = settingsRowHeaderTabActionAvailability;
        this.third = content;
        this.fourth = any200Sheet;
        this.fifth = privilegeSettingsViewModelHolder;
        this.sixth = appScaffoldSizeScene;
        this.seventh = listActiveContainer;
    }

    /**
     * Unlike the first constructor, branch 1 does not pass values back in parameter order:
     * screenModel moves from second to fifth argument, after context, function1 and the boolean.
     */
    public RegisterSceneFunction(y_2 coroutineScope, y0_2 screenModel, Context context, Function1
             function1, y0_2 packageSearchStateHolder, y0_2 packageGroupingStateHolder, y0_2 packageDirectoryPickerStateHolder, boolean
             packageSizeCalculator) {
        this.switchIndex = 1;
        this.first = coroutineScope;
        this.fourth = screenModel;
        this.second = context;
        this.third = function1;
        this.enabled = packageSizeCalculator;
        this.fifth = packageSearchStateHolder;
        this.sixth = packageGroupingStateHolder;
        this.seventh = packageDirectoryPickerStateHolder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.switchIndex) {
            // Case order in the switch does not matter; each case returns, so none falls through.
            case 1: {
                y_2 coroutineScope = (y_2)this.first;
                Context context = (Context)this.second;
                Function1 function1 = (Function1)this.third;
                y0_2 screenModel = (y0_2)this.fourth;
                y0_2 screenModel2 = (y0_2)this.fifth;
                y0_2 screenModel3 = (y0_2)this.sixth;
                y0_2 screenModel4 = (y0_2)this.seventh;
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return PrivilegeSettingsScreenKt.privilegeSettingsContent(coroutineScope, context, function1, this.enabled, screenModel, screenModel2, screenModel3, screenModel4, composer, n);
            }
            case 0: {
                String string = (String)this.first;
                Function1 function1 = (Function1)this.third;
                k_2 onOpenCaptcha = (k_2)this.sixth;
                Function1 function12 = (Function1)this.fourth;
                String string2 = (String)this.second;
                List list = (List)this.seventh;
                Function1 function13 = (Function1)this.fifth;
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                return RegisterSceneKt.emailInputContent(string, function1, onOpenCaptcha, function12, this.enabled, string2, list, function13, composer, n);
            }
            case 2: {
                Function0 function0 = (Function0)this.first;
                r_2 viewModelHolder = (r_2)this.second;
                o0_2 content = (o0_2)this.third;
                z_2 any200Sheet = (z_2)this.fourth;
                e0_2 privilegeSettingsViewModelHolder = (e0_2)this.fifth;
                f1_2 appScaffoldSizeScene = (f1_2)this.sixth;
                f3.g_2 composableLambdaImpl = (f3.g_2)this.seventh;
                Composer composer = (Composer)object;
                // The flags here are the constant 805306417 run through x2.r_2.I rather than the
                // incoming Integer; the default branch uses 100663345 the same way.
                int changedInstance = x2.r_2.I(805306417);
                r5_2.e(function0, viewModelHolder, this.enabled, content, any200Sheet, privilegeSettingsViewModelHolder, appScaffoldSizeScene, composableLambdaImpl, composer, changedInstance);
                return Unit.INSTANCE;
            }
        }
        // Reached for every switchIndex other than 0, 1 and 2; the fourth to sixth slots must hold
        // h0_2, i0_2 and w_2 values, unlike branch 2's z_2, e0_2 and f1_2.
        Function0 function0 = (Function0)this.first;
        r_2 viewModelHolder = (r_2)this.second;
        o0_2 content = (o0_2)this.third;
        h0_2 any200Sheet = (h0_2)this.fourth;
        i0_2 privilegeSettingsViewModelHolder = (i0_2)this.fifth;
        w_2 appScaffoldSizeScene = (w_2)this.sixth;
        f3.g_2 composableLambdaImpl = (f3.g_2)this.seventh;
        Composer composer = (Composer)object;
        int changedInstance = x2.r_2.I(100663345);
        r5_2.k(function0, viewModelHolder, this.enabled, content, any200Sheet, privilegeSettingsViewModelHolder, appScaffoldSizeScene, composableLambdaImpl, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
