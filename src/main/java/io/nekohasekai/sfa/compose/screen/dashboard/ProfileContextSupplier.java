/*
 * Binds a profile to a scope and an Android context so that a profile action can run later from a
 * no-argument callback. Index 0 runs runProfileAction, any other index runs runProfileMenuAction;
 * both get the same three stored values, and their result is returned.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import android.content.Context;

import io.nekohasekai.sfa.database.Profile;

import ie.y_2;

import wd.Function0;

public final class ProfileContextSupplier implements Function0 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;
    public final Profile profile;
    public final y_2 scope;
    /**
     * Held for as long as this supplier is referenced, which keeps the context reachable that
     * long.
     */
    public final Context context;

    public ProfileContextSupplier(Profile profile, y_2 scope, Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.profile = profile;
        this.scope = scope;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                y_2 scope = this.scope;
                Context context = this.context;
                return ProfilesCardKt.runProfileAction(profile, scope, context);
            }
            default: {
                y_2 scope = this.scope;
                Context context = this.context;
                return ProfilesCardKt.runProfileMenuAction(profile, scope, context);
            }
        }
    }
}
