/*
 * Three-argument content function that casts its arguments to a content scope, a Composer and an
 * Integer and passes them to buttonRowContent after the captured boolean and int.
 */
package io.nekohasekai.sfa.compose.screen.register;

import r1.o1;

import wd.Function3;

import x2.Composer;

public final class RegisterSceneFunction3 implements Function3 {
    public final boolean value;
    public final int switchIndex;

    /**
     * The int arrives first but is stored second; invoke passes the boolean before it.
     */
    public  RegisterSceneFunction3(int
             selectedIndex, boolean contentScope) {
        this.value = contentScope;
        this.switchIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        o1 contentScope = (o1)object;
        Composer composer = (Composer)object2;
        int n = (Integer)object3;
        return RegisterSceneKt.buttonRowContent(this.value, this.switchIndex, contentScope, composer, n);
    }
}
