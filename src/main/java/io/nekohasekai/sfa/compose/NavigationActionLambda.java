/*
 * Binds an owner and a Screen into a no-argument callback that, when run, either selects or opens
 * that screen through MainActivity. A caseIndex of 0 calls selectScreen, any other value calls
 * openScreen, and invoke returns whatever that call returns.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.navigation.Screen;

import kotlin.jvm.functions.Function0;

public final class NavigationActionLambda implements Function0 {
    public final int caseIndex;
    public final f7.a0_2 owner;
    public final Screen value;

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            default:
                return MainActivity.openScreen(this.owner, this.value);
            case 0:
                return MainActivity.selectScreen(this.owner, this.value);
        }
    }

    public NavigationActionLambda(f7.a0_2 owner, Screen screen, int i) {
        this.caseIndex = i;
        this.owner = owner;
        this.value = screen;
    }
}
