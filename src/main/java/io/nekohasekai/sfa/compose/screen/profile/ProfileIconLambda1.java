/*
 * Forwards a chosen ProfileIcon, with the captured change and click callbacks, to
 * IconSelectionScreenKt.r when the selector is 0 and to t for any other selector, returning
 * whatever that function returns.
 */
package io.nekohasekai.sfa.compose.screen.profile;

import io.nekohasekai.sfa.compose.util.ProfileIcon;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileIconLambda1 implements Function1 {

    public final int selector;

    public final Function1 onChange;

    public final Function0 onClick;

    public ProfileIconLambda1(Function1 onChange, Function0 onClick, int selector) {
        this.selector = selector;
        this.onChange = onChange;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to ProfileIcon only here, so a value of another type fails with
        // ClassCastException at call time rather than at construction.
        switch (this.selector) {
            case 0:
                Function0 function0 = this.onClick;
                ProfileIcon profileIcon = (ProfileIcon) obj;
                return IconSelectionScreenKt.r(this.onChange, function0, profileIcon);
            default:
                Function0 function02 = this.onClick;
                ProfileIcon profileIcon2 = (ProfileIcon) obj;
                return IconSelectionScreenKt.t(this.onChange, function02, profileIcon2);
        }
    }
}
