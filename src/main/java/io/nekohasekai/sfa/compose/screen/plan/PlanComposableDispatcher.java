/*
 * Maps a fixed index to one composable content function with a receiver. The targets cover the
 * payment, plan, subscribe sheet, privilege settings, profile editing, icon selection, per-app
 * proxy and register screens. The index is set once in the constructor and is the only state, so
 * each instance always calls the same target. invoke casts the receiver to the scope type that
 * target expects, the composer to Composer and the change flags to Integer, and returns the
 * target's result unchanged. A receiver of the wrong type makes its cast throw ClassCastException
 * before the target runs.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import io.nekohasekai.sfa.compose.screen.privilegesettings.ComposableSingletons$PrivilegeSettingsManageScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.ComposableSingletons$EditProfileContentScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.ComposableSingletons$EditProfileScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.ComposableSingletons$IconSelectionDialogKt;
import io.nekohasekai.sfa.compose.screen.profile.ComposableSingletons$IconSelectionScreenKt;
import io.nekohasekai.sfa.compose.screen.profileoverride.ComposableSingletons$PerAppProxyScreenKt;
import io.nekohasekai.sfa.compose.screen.register.ComposableSingletons$RegisterSceneKt;

import kotlin.jvm.functions.Function3;

import layout.BoxScope;
import layout.ContentScope;

import lazy.SelectionState;

// Dispatches merged composable lambdas with a receiver by index.
public final class PlanComposableDispatcher implements Function3 {
    /**
     * Chooses the target in invoke. Values 0 to 28 each have their own case, and every other
     * value, negatives included, falls through to the register screen's box content.
     */
    public final int dispatchIndex;

    public PlanComposableDispatcher(int index) {
        this.dispatchIndex = index;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        switch (dispatchIndex) {
            case 0:
                return ComposableSingletons$OrderPaymentSharedKt.PaySuccessContent((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 1:
                return ComposableSingletons$PlanSceneKt.PlanRetryContent((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 2:
                // This is the only case that hands its receiver to a SelectionState parameter, so
                // a ContentScope passed here fails the cast.
                return ComposableSingletons$PlanSceneKt.PlanFooterContent((SelectionState) receiver, (Composer) composer, (Integer) changed);
            case 3:
                return ComposableSingletons$PlanSubscribeSheetKt.SubscribeRetryContent((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 4:
                return ComposableSingletons$PlanSubscribeSheetKt.SubscribeRetryContentAlt((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 5:
                // Unlike its neighbours, this case calls PlanSceneKt directly rather than a
                // ComposableSingletons class, and its receiver is the plan period value itself,
                // not a layout scope.
                return PlanSceneKt.periodLabel((PlanPeriodDef) receiver, (Composer) composer, (Integer) changed);
            case 6:
                return ComposableSingletons$PrivilegeSettingsManageScreenKt.actionButtonContent((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 7:
                return ComposableSingletons$PrivilegeSettingsManageScreenKt.dismissButtonContent((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 8:
                return ComposableSingletons$PrivilegeSettingsManageScreenKt.visibleContent((AnimatedVisibilityScope) receiver, (Composer) composer, (Integer) changed);
            case 9:
                // Cases 9 to 18 each call a different edit profile content singleton. Callers
                // select them by these exact numbers, so renumbering any case changes what every
                // caller using that number shows.
                return ComposableSingletons$EditProfileContentScreenKt.formatMenuItem((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 10:
                return ComposableSingletons$EditProfileContentScreenKt.quoteText((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 11:
                return ComposableSingletons$EditProfileContentScreenKt.colonText((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 12:
                return ComposableSingletons$EditProfileContentScreenKt.commaText((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 13:
                return ComposableSingletons$EditProfileContentScreenKt.openBraceText((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 14:
                return ComposableSingletons$EditProfileContentScreenKt.closeBraceText((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 15:
                return ComposableSingletons$EditProfileContentScreenKt.openBracketText((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 16:
                return ComposableSingletons$EditProfileContentScreenKt.closeBracketText((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 17:
                return ComposableSingletons$EditProfileContentScreenKt.discardLabel((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 18:
                // Cases 18, 20 and 21 all name a cancelButton, but each comes from a different
                // class (edit profile content, edit profile screen and icon selection dialog), so
                // they are not interchangeable.
                return ComposableSingletons$EditProfileContentScreenKt.cancelButton((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 19:
                return ComposableSingletons$EditProfileScreenKt.discardButton((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 20:
                return ComposableSingletons$EditProfileScreenKt.cancelButton((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 21:
                return ComposableSingletons$IconSelectionDialogKt.cancelButton((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 22:
                return ComposableSingletons$IconSelectionScreenKt.backToCategoriesButton((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 23:
                // Like case 8, this case needs an AnimatedVisibilityScope receiver, while cases 24
                // to 27 return to ContentScope.
                return ComposableSingletons$PerAppProxyScreenKt.visibleContent((AnimatedVisibilityScope) receiver, (Composer) composer, (Integer) changed);
            case 24:
                return ComposableSingletons$PerAppProxyScreenKt.primaryActionContent((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 25:
                return ComposableSingletons$PerAppProxyScreenKt.secondaryActionContent((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 26:
                return ComposableSingletons$PerAppProxyScreenKt.confirmActionContent((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 27:
                return ComposableSingletons$PerAppProxyScreenKt.dismissActionContent((ContentScope) receiver, (Composer) composer, (Integer) changed);
            case 28:
                return ComposableSingletons$RegisterSceneKt.buttonContent((ContentScope) receiver, (Composer) composer, (Integer) changed);
            default:
                // Reached by 29 and above as well as by any negative index, and each of these
                // needs a BoxScope receiver.
                return ComposableSingletons$RegisterSceneKt.boxContent((BoxScope) receiver, (Composer) composer, (Integer) changed);
        }
    }
}
