/*
 * Stores four captured objects, a long and two ints in a two-argument callback. On each call it
 * forwards them, together with the composer and the int it receives, to one of two restart
 * functions. The constructor taking three strings and a modifier sets kind 0, which calls
 * InviteSceneKt.inviteInfoRowRestart. The constructor taking an EditProfileViewModel sets kind 1,
 * which calls EditProfileScreenKt.editProfileContentRestart.
 */
package io.nekohasekai.sfa.compose.screen.invite;

import io.nekohasekai.sfa.compose.screen.profile.EditProfileScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileViewModel;

import l3.r_2;

import wd.a_2;
import wd.l_2;
import wd.p_2;

import x2.m_2;

public final class ParamsLambda implements p_2 {
    public final int kind;
    public final long value;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    /**
     * Fixed at construction and passed on with every call, separately from the int that invoke
     * receives as obj2.
     */
    public final int changed;
    /**
     * Passed through unchanged next to changed. This class never reads or modifies it.
     */
    public final int defaults;

    public ParamsLambda(long value, a_2 firstCapture, l_2 secondCapture, l_2 thirdCapture, EditProfileViewModel fourthCapture, int changed, int defaults) {
        this.kind = 1;
        this.value = value;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    String firstText = (String) this.firstCapture;
                    String secondText = (String) this.secondCapture;
                    String thirdText = (String) this.thirdCapture;
                    r_2 modifier = (r_2) this.fourthCapture;
                    m_2 composer = (m_2) obj;
                    int updatedChanged = (Integer) obj2;
                    // The argument order differs between the two targets: here value comes after
                    // the modifier, while the profile call takes value first.
                    return InviteSceneKt.inviteInfoRowRestart(firstText, secondText, thirdText, modifier, value, changed, defaults, composer, updatedChanged);
                }
            default:
                {
                    a_2 action = (a_2) this.firstCapture;
                    l_2 firstCallback = (l_2) this.secondCapture;
                    l_2 secondCallback = (l_2) this.thirdCapture;
                    EditProfileViewModel viewModel = (EditProfileViewModel) this.fourthCapture;
                    m_2 composer = (m_2) obj;
                    int updatedChanged = (Integer) obj2;
                    return EditProfileScreenKt.editProfileContentRestart(value, action, firstCallback, secondCallback, viewModel, changed, defaults, composer, updatedChanged);
                }
        }
    }

    public ParamsLambda(String firstCapture, String secondCapture, String thirdCapture, r_2 fourthCapture, long value, int changed, int defaults) {
        this.kind = 0;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }
}
