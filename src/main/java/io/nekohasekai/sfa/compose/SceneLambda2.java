/*
 * Two-argument composable callback with three fixed layouts, one per constructor, that reuse the
 * same nine fields for different data. Kind 0 feeds MainActivity.scaffoldContent with two g_2
 * slots, a b_2 value, a label, app settings, an int and a u_2. Kind 1 feeds
 * IndexSceneKt.trafficCardBody with two callbacks, two flags, four Long values and an int. Kind 2
 * feeds RegisterSceneKt.registerForm with a label, a list, three l_2 callbacks, two flags and an
 * Integer. invoke() casts the fields back for the kind and appends the Composer and the unboxed
 * Integer.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.screen.index.IndexSceneKt;
import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;

import java.util.List;

import app.compose.support.g_2;

import f7.a0_2;
import f7.u_2;

import hd.d_2;

import jd.b_2;

import wd.Function0;
import wd.Function2;
import wd.l_2;

import x2.Composer;

public final class SceneLambda2 implements Function2 {
    public final boolean enabled;
    public final d_2 content;
    public final Object label;
    public final int mode;
    public final Object options;
    public final boolean visible;
    public final d_2 action;
    public final Object extra;
    public final Object values;
    public final int kind;

    /**
     * Kind 0 layout: the b_2 goes into values and is read back as a List, and the two g_2 lambdas
     * are held in the d_2 fields content and action.
     */
    public SceneLambda2(boolean z, g_2 composableLambdaImpl, b_2 config, String str, a0_2 settings2, int i, g_2 composableLambdaImpl2, boolean z2, u_2 options) {
        this.kind = 0;
        this.enabled = z;
        this.content = composableLambdaImpl;
        this.values = config;
        this.label = str;
        this.extra = settings2;
        this.mode = i;
        this.action = composableLambdaImpl2;
        this.visible = z2;
        this.options = options;
    }

    /**
     * Kind 1 layout: values, label, extra and options hold the four Longs in argument order, and
     * mode holds the trailing int.
     */
    public SceneLambda2(Function0 function0, boolean z, Function0 function02, boolean z2, Long l, Long l2, Long l3, Long l4, int i) {
        this.kind = 1;
        this.content = function0;
        this.enabled = z;
        this.action = function02;
        this.visible = z2;
        this.values = l;
        this.label = l2;
        this.extra = l3;
        this.options = l4;
        this.mode = i;
    }

    /**
     * Kind 2 layout: label takes the String and options takes the Integer. The Integer stays boxed
     * and may therefore be null.
     */
    public SceneLambda2(String str, List list, l_2 function1, int i, l_2 function12, boolean z, l_2 function13, boolean z2, Integer num) {
        this.kind = 2;
        this.label = str;
        this.values = list;
        this.content = function1;
        this.mode = i;
        this.action = function12;
        this.enabled = z;
        this.extra = function13;
        this.visible = z2;
        this.options = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return MainActivity.scaffoldContent(this.enabled, (g_2) this.content, (List) this.values, (String) this.label, (a0_2) this.extra, this.mode, (g_2) this.action, this.visible, (u_2) this.options, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return IndexSceneKt.trafficCardBody((Function0) this.content, this.enabled, (Function0) this.action, this.visible, (Long) this.values, (Long) this.label, (Long) this.extra, (Long) this.options, this.mode, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return RegisterSceneKt.registerForm((String) this.label, (List) this.values, (l_2) this.content, this.mode, (l_2) this.action, this.enabled, (l_2) this.extra, this.visible, (Integer) this.options, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
