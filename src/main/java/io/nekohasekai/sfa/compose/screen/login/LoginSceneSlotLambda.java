/*
 * Two-argument lambda that captures two ints and forwards them, with its m_2 and Integer
 * arguments, to slot content for the login, register or traffic detail screen.
 */
package io.nekohasekai.sfa.compose.screen.login;

import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;
import io.nekohasekai.sfa.compose.screen.traffic.TrafficDetailSceneKt;

import wd.p_2;

import x2.m_2;

public final class LoginSceneSlotLambda implements p_2 {
    // Selects which screen's slot content invoke() composes.
    public final int kind;
    /**
     * Despite its name, this field holds the first constructor int and is passed as the first int
     * to each target.
     */
    public final int invoke;
    public final int value;

    /**
     * The selector is the last parameter, i3; the first two ints are the values forwarded in
     * order.
     */
    public LoginSceneSlotLambda(int i, int i2, int i3) {
        this.kind = i3;
        this.invoke = i;
        this.value = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.invoke;
        int i3 = this.value;
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return LoginSceneKt.invokeLoginFieldErrorText(i2, i3, composer, intValue);
            case 1:
                return RegisterSceneKt.registerSlotContent(i2, i3, composer, intValue);
            // Kind 2 and any other unlisted value reach the traffic detail slot content.
            default:
                return TrafficDetailSceneKt.trafficDetailSlotContent(i2, i3, composer, intValue);
        }
    }
}
