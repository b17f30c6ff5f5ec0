/*
 * Binds a Context and a y0_2 owner and, when invoked with no arguments, passes both to one of
 * three settings screen functions chosen by selector, returning that function's result.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import android.content.Context;

import x2.y0_2;

public final class SettingsContextAction implements wd.a_2 {
    // Chooses which screen callback runs.
    public final int selector;
    public final Context context;
    public final y0_2 owner;

    public SettingsContextAction(Context context, y0_2 owner, int selector) {
        this.selector = selector;
        this.context = context;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // 0 goes to the app settings function and 1 to the profile override one; any other value,
        // including negative ones, reaches otherProfileOverrideContextAction.
        switch (selector) {
            case 0:
                return AppSettingsScreenKt.appSettingsContextAction(context, owner);
            case 1:
                return ProfileOverrideScreenKt.profileOverrideContextAction(context, owner);
            default:
                return ProfileOverrideScreenKt.otherProfileOverrideContextAction(context, owner);
        }
    }
}
