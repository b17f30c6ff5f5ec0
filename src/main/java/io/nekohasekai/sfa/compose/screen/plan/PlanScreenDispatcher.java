/*
 * Maps a fixed mode to one single-argument function, calls it with the value cast to the type that
 * function expects, and returns its result. The targets are the plan list key, plan text helpers,
 * a package key, profile editor offsets, edit profile route arguments, transitions and state
 * setup, and two edit profile change handlers. The mode is the only state and is final, so one
 * instance per mode can serve any number of calls.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import androidx.compose.animation.AnimatedContentTransitionScope;

import io.nekohasekai.sfa.compose.screen.privilegesettings.PrivilegeSettingsManageScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileContentScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileRouteKt;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileScreenKt;
import io.nekohasekai.sfa.compose.shared.PackageCache;
import io.nekohasekai.sfa.utils.UserPlan;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import navigation.EditProfileState;
import navigation.ProfileField;

// Dispatches merged single-argument lambdas by mode.
public final class PlanScreenDispatcher implements Function1 {
    /**
     * Values 0 to 28 each have their own case, and any other value, negatives included, reaches
     * the String change handler.
     */
    public final int mode;

    public PlanScreenDispatcher(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                return PlanSceneKt.planKey((UserPlan) value);
            case 1:
                // Case 1 takes a regex MatchResult. Cases 2 to 8 take a String and call the
                // PlanViewModelKt text helpers: the even cases name a non-empty check, and the odd
                // ones a trim or conversion.
                return PlanViewModelKt.listItemToPlainText((MatchResult) value);
            case 2:
                return PlanViewModelKt.isNonEmptyItem((String) value);
            case 3:
                return PlanViewModelKt.toPlainTextSegment((String) value);
            case 4:
                return PlanViewModelKt.isNonEmptyPlanText((String) value);
            case 5:
                return PlanViewModelKt.trimBulletText((String) value);
            case 6:
                return PlanViewModelKt.isNonEmptyBullet((String) value);
            case 7:
                return PlanViewModelKt.trimContentText((String) value);
            case 8:
                return PlanViewModelKt.isNonEmptyListText((String) value);
            case 9:
                return PrivilegeSettingsManageScreenKt.packageKey((PackageCache) value);
            case 10:
                // Cases 10 and 11 expect an Integer value, and any other type makes the cast throw
                // ClassCastException.
                return EditProfileContentScreenKt.initialOffset((Integer) value);
            case 11:
                return EditProfileContentScreenKt.targetOffset((Integer) value);
            case 12:
                return EditProfileRouteKt.editProfileArgument((ProfileField) value);
            case 13:
                // Cases 13 to 19, 21 to 24 and 27 expect an AnimatedContentTransitionScope. Cases
                // 12 and 20 expect a ProfileField, and 25 and 26 expect an EditProfileState.
                return EditProfileRouteKt.editProfileEnterTransition((AnimatedContentTransitionScope) value);
            case 14:
                return EditProfileRouteKt.editProfileExitTransition((AnimatedContentTransitionScope) value);
            case 15:
                return EditProfileRouteKt.editProfilePopEnterTransition((AnimatedContentTransitionScope) value);
            case 16:
                return EditProfileRouteKt.editProfilePopExitTransition((AnimatedContentTransitionScope) value);
            case 17:
                return EditProfileRouteKt.contentEnterTransition((AnimatedContentTransitionScope) value);
            case 18:
                return EditProfileRouteKt.contentExitTransition((AnimatedContentTransitionScope) value);
            case 19:
                return EditProfileRouteKt.contentPopEnterTransition((AnimatedContentTransitionScope) value);
            case 20:
                return EditProfileRouteKt.iconArgument((ProfileField) value);
            case 21:
                return EditProfileRouteKt.iconEnterTransition((AnimatedContentTransitionScope) value);
            case 22:
                return EditProfileRouteKt.iconExitTransition((AnimatedContentTransitionScope) value);
            case 23:
                return EditProfileRouteKt.iconPopEnterTransition((AnimatedContentTransitionScope) value);
            case 24:
                return EditProfileRouteKt.iconPopExitTransition((AnimatedContentTransitionScope) value);
            case 25:
                return EditProfileRouteKt.configureEditState((EditProfileState) value);
            case 26:
                return EditProfileRouteKt.configureContentState((EditProfileState) value);
            case 27:
                // The content pop-exit transition sits at 27, apart from the other content
                // transitions at 17 to 19. Indexes therefore follow no naming order, and each one
                // must be looked up.
                return EditProfileRouteKt.contentPopExitTransition((AnimatedContentTransitionScope) value);
            case 28:
                // Case 28 expects a Boolean and the default expects a String, so these two
                // handlers cannot swap values.
                return EditProfileScreenKt.onCheckedChange((Boolean) value);
            default:
                return EditProfileScreenKt.onValueChange((String) value);
        }
    }
}
