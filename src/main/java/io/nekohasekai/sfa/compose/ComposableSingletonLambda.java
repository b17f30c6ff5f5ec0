/*
 * Lets one class stand in for eleven parameterless composable bodies held in
 * ComposableSingletons$MainActivityKt. Each instance keeps only a kind code. When the runtime
 * calls invoke with a Composer and a boxed change mask, the composer is cast, the mask is unboxed,
 * and both go to the chosen body. The body's return value is handed back unchanged.
 */
package io.nekohasekai.sfa.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Dispatches the ComposableSingletons lambdas without a scope by kind.
public final class ComposableSingletonLambda implements Function2 {
    /**
     * Set once and never changed, so an instance always renders the same body. Values 0 to 9 pick
     * their own case, and any other value renders startActionContent.
     */
    public final int kind;

    public ComposableSingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // The cast of composer to Composer and of changed to Integer throws ClassCastException if
        // the runtime passes anything else. A null changed throws NullPointerException on
        // unboxing.
        switch (kind) {
            case 0:
                return ComposableSingletons$MainActivityKt.locationPermissionTitleDialog(
                        (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ComposableSingletons$MainActivityKt.locationPermissionDescriptionContent(
                        (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return ComposableSingletons$MainActivityKt.locationPermissionTitleContent(
                        (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return ComposableSingletons$MainActivityKt.locationPermissionBackgroundContent(
                        (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return ComposableSingletons$MainActivityKt.importRemoteProfileContent(
                        (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return ComposableSingletons$MainActivityKt.checkUpdatePromptGithubContent(
                        (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return ComposableSingletons$MainActivityKt.importProfileConfirmContent(
                        (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return ComposableSingletons$MainActivityKt.checkUpdateContent(
                        (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return ComposableSingletons$MainActivityKt.updateContent(
                        (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return ComposableSingletons$MainActivityKt.startActionContentAlt(
                        (Composer) composer, ((Integer) changed).intValue());
            // This default branch covers kind 10 and also any out-of-range kind, so a mistyped
            // kind still renders something instead of failing.
            default:
                return ComposableSingletons$MainActivityKt.startActionContent(
                        (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
