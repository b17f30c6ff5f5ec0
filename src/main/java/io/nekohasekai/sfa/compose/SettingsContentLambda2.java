/*
 * Defers one of six composable calls as a two-argument Kotlin function over the composer and
 * changed flags. A boolean, an item, a handler and a changedFlags value are captured up front.
 * Cases 0 to 3 forward to named content functions and pass changedFlags and the unboxed changed
 * value as separate arguments. Case 4 and the default call b1_2 functions directly; they ignore
 * the changed argument and pass x2.r_2.I(changedFlags | 1) instead.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.screen.profile.IconSelectionScreenKt;
import io.nekohasekai.sfa.compose.screen.settings.PrivilegeSettingsScreenKt;
import io.nekohasekai.sfa.compose.util.ProfileIcon;
import io.nekohasekai.sfa.compose.util.icons.IconCategory;
import io.nekohasekai.sfa.utils.DetectionResult;

import k2.b1_2;
import k2.t1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import x2.m_2;

public final class SettingsContentLambda2 implements Function2 {
    public final int caseIndex;
    public final boolean flag;
    public final Object item;
    public final Object handler;
    /**
     * Flags captured when the object was built. Cases 0 to 3 forward them unchanged.
     */
    public final int changedFlags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 1:
                return IconSelectionScreenKt.profileIconItem((ProfileIcon) this.item, this.flag, (Function0) this.handler, this.changedFlags, (m_2) composer, ((Integer) changed).intValue());
            case 2:
                return IconSelectionScreenKt.iconCategoryChip((IconCategory) this.item, this.flag, (Function0) this.handler, this.changedFlags, (m_2) composer, ((Integer) changed).intValue());
            case 3:
                return PrivilegeSettingsScreenKt.detectionResultCard(this.flag, (DetectionResult) this.item, (Function0) this.handler, this.changedFlags, (m_2) composer, ((Integer) changed).intValue());
            case 4:
                b1_2.e((l3.r_2) this.item, (Function0) this.handler, this.flag, (m_2) composer, x2.r_2.I(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // The default case casts item to g5.j_2 and handler to t1_2, so it needs an object
                // built with those types and a caseIndex outside 0 to 4.
                b1_2.g(this.flag, (g5.j_2) this.item, (t1_2) this.handler, (m_2) composer, x2.r_2.I(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 0:
                return MainActivity.navigationHostContent(this.flag, (f7.u_2) this.item, (f7.a0_2) this.handler, this.changedFlags, (m_2) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Fixed to caseIndex 4. The modifier is stored in item and onClick in handler, which is how
     * case 4 reads them back.
     */
    public SettingsContentLambda2(l3.r_2 modifier, Function0 onClick, boolean flag, int changedFlags) {
        this.caseIndex = 4;
        this.item = modifier;
        this.handler = onClick;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    /**
     * Here flag is the second parameter; in the next constructor it is the first. Both
     * constructors fill the same fields, so the only difference is the argument order at the call
     * site.
     */
    public SettingsContentLambda2(Object item, boolean flag, Function0 handler, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.item = item;
        this.flag = flag;
        this.handler = handler;
        this.changedFlags = changedFlags;
    }

    public SettingsContentLambda2(boolean flag, Object item, Object handler, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.item = item;
        this.handler = handler;
        this.changedFlags = changedFlags;
    }
}
