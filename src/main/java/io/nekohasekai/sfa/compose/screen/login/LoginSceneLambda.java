/*
 * Two-argument lambda whose kind picks one of six composable calls. The fields are general-purpose
 * slots whose meaning depends on kind, and each case casts them back to the types it needs. The
 * typed constructors fix kind at 1, 2, 4 or 5. The Object constructor takes kind as its last
 * argument and is the only way to get 0 or 3. Cases 1 to 5 pass fifth with its low bit set through
 * x2.r_2.I and return x.a, while case 0 passes fifth unchanged and returns loginInputField's
 * result.
 */
package io.nekohasekai.sfa.compose.screen.login;

import hd.x;

import l3.r_2;

import l5.y_2;

import app.coroutines.k_2;

import r2.g2_2;
import r2.k8_2;
import r2.n8_2;
import r2.p7_2;
import r2.q7_2;
import r2.r5_2;

import s3.o0_2;

import wd.a_2;
import wd.l_2;
import wd.p_2;
import wd.q_2;

import x2.m_2;
import x2.y0_2;

public final class LoginSceneLambda implements p_2 {
    // Selects which composable invoke() calls with the captured values.
    public final int kind;
    public final int fifth;
    public final Object first;
    public final boolean fourth;
    public final Object label;
    public final Object second;
    public final Object third;
    /**
     * Declared as hd.d_2, yet constructors store q_2, p_2 and f3.g_2 values here, so each of those
     * must be assignable to hd.d_2.
     */
    public final hd.d_2 slot;

    /**
     * For kind 1, label is the String, first is the c_2, second the r_2, slot the q_2 and third
     * the a_2.
     */
    public LoginSceneLambda(String str, boolean z, m1.c_2 contextMenuColors, r_2 viewModelHolder, q_2 function3, a_2 function0, int i) {
        this.kind = 1;
        this.label = str;
        this.fourth = z;
        this.first = contextMenuColors;
        this.second = viewModelHolder;
        this.slot = function3;
        this.third = function0;
        this.fifth = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed before the switch, so a null second argument throws
        // NullPointerException whatever the kind.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                String str = (String) this.label;
                Integer num = (Integer) this.first;
                boolean z = this.fourth;
                // Kind 0 needs label to be a String, first an Integer, second an l_2, and both
                // third and slot a_2; a mismatch throws ClassCastException here.
                return LoginSceneKt.loginInputField(str, num, z, (l_2) this.second, (a_2) this.third, (a_2) this.slot, this.fifth, (m_2) obj, intValue);
            case 1:
                // Setting the low bit changes fifth only when it is even. For example, 6 | 1 is 7,
                // while 7 | 1 stays 7.
                m1.f_2.c((String) this.label, this.fourth, (m1.c_2) this.first, (r_2) this.second, (q_2) this.slot, (a_2) this.third, (m_2) obj, x2.r_2.I(this.fifth | 1));
                return x.a;
            case 2:
                r5_2.h((r_2) this.label, (a_2) this.third, this.fourth, (o0_2) this.first, (g2_2) this.second, (p_2) this.slot, (m_2) obj, x2.r_2.I(this.fifth | 1));
                return x.a;
            case 3:
                // Kind 3 has no typed constructor, so first must hold a q7_2 and second a k_2 when
                // built through the Object constructor.
                p7_2.d((r_2) this.label, (q7_2) this.first, this.fourth, (k_2) this.second, (f3.g_2) this.third, (f3.g_2) this.slot, (m_2) obj, x2.r_2.I(this.fifth | 1));
                return x.a;
            case 4:
                k8_2.b((y_2) this.label, (f3.g_2) this.first, (n8_2) this.second, (r_2) this.third, this.fourth, (f3.g_2) this.slot, (m_2) obj, x2.r_2.I(this.fifth | 1));
                return x.a;
            default:
                t2.i_2.c((y_2) this.label, (n8_2) this.first, (ie.y_2) this.second, this.fourth, (y0_2) this.third, (f3.g_2) this.slot, (m_2) obj, x2.r_2.I(this.fifth | 1));
                return x.a;
        }
    }

    /**
     * The parameters land in differently named fields. Obj goes to label, obj2 to first, obj3 to
     * second, action to third, content to slot, i to fifth, and the last parameter i2 becomes
     * kind.
     */
    public LoginSceneLambda(Object obj, Object obj2, boolean z, Object obj3, hd.d_2 action, hd.d_2 content, int i, int i2) {
        this.kind = i2;
        this.label = obj;
        this.first = obj2;
        this.fourth = z;
        this.second = obj3;
        this.third = action;
        this.slot = content;
        this.fifth = i;
    }

    /**
     * For kind 2, first holds the o0_2 shape and second the g2_2 colors, matching the casts in
     * case 2.
     */
    public LoginSceneLambda(r_2 viewModelHolder, a_2 function0, boolean z, o0_2 shape, g2_2 colors, p_2 function2, int i) {
        this.kind = 2;
        this.label = viewModelHolder;
        this.first = shape;
        this.third = function0;
        this.fourth = z;
        this.second = colors;
        this.slot = function2;
        this.fifth = i;
    }

    /**
     * For kind 4, third holds the r_2, which case 4 casts back to r_2.
     */
    public LoginSceneLambda(y_2 holder, f3.g_2 function2, n8_2 style, r_2 viewModelHolder, boolean z, f3.g_2 function22, int i) {
        this.kind = 4;
        this.label = holder;
        this.first = function2;
        this.second = style;
        this.third = viewModelHolder;
        this.fourth = z;
        this.slot = function22;
        this.fifth = i;
    }

    /**
     * For kind 5, second holds the ie.y_2 and third the y0_2, matching the default branch's casts.
     */
    public LoginSceneLambda(y_2 holder, n8_2 style, ie.y_2 coroutineScope, boolean z, y0_2 screenModel, f3.g_2 function2, int i) {
        this.kind = 5;
        this.label = holder;
        this.first = style;
        this.second = coroutineScope;
        this.fourth = z;
        this.third = screenModel;
        this.slot = function2;
        this.fifth = i;
    }
}
