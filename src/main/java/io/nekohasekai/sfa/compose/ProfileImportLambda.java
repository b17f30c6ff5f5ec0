/*
 * Stores the inputs of one of two dialog-content functions so they can run later as a two-argument
 * Kotlin function that receives the composer and the changed flags. Each constructor fixes
 * caseIndex and fills the shared generic fields. owner, option and extra hold different types for
 * each case, and invoke casts them back before forwarding them with the scope and the four y0_2
 * states. caseIndex 0 builds MainActivity's service-change dialog, and caseIndex 1 builds the
 * profile import dialog from ProfilesCardKt.
 */
package io.nekohasekai.sfa.compose;

import android.content.Context;

import io.nekohasekai.sfa.compose.base.UiEvent;
import io.nekohasekai.sfa.compose.screen.configuration.ProfileImportHandler;
import io.nekohasekai.sfa.compose.screen.dashboard.ProfilesCardKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x2.m_2;
import x2.y0_2;

public final class ProfileImportLambda implements Function2 {
    public final int caseIndex;
    /**
     * Holds a String in case 0 and a Context in case 1. invoke relies on the caseIndex that the
     * same constructor set to pick the matching cast.
     */
    public final Object extra;
    public final ie.y_2 scope;
    /**
     * Holds MainActivity in case 0 and ProfileImportHandler in case 1. option likewise holds a
     * service-change Mode or a Function1.
     */
    public final Object owner;
    public final Object option;
    public final y0_2 firstState;
    public final y0_2 secondState;
    public final y0_2 thirdState;
    public final y0_2 fourthState;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            default:
                // changed is unboxed to int before the call, so a null changed argument throws a
                // NullPointerException here.
                return ProfilesCardKt.profileImportDialogContent(this.scope, (ProfileImportHandler) this.owner, (Function1) this.option, (Context) this.extra, this.firstState, this.secondState, this.thirdState, this.fourthState, (m_2) composer, ((Integer) changed).intValue());
            case 0:
                return MainActivity.serviceChangeDialogContent(this.scope, (MainActivity) this.owner, (UiEvent.ApplyServiceChange.Mode) this.option, this.firstState, this.secondState, this.thirdState, this.fourthState, (String) this.extra, (m_2) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Sets caseIndex 0. The trailing String is stored in extra, and invoke passes it last, after
     * the four states.
     */
    public ProfileImportLambda(ie.y_2 scope, MainActivity mainActivity, UiEvent.ApplyServiceChange.Mode mode, y0_2 firstState, y0_2 secondState, y0_2 thirdState, y0_2 fourthState, String str) {
        this.caseIndex = 0;
        this.scope = scope;
        this.owner = mainActivity;
        this.option = mode;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.extra = str;
    }

    /**
     * Sets caseIndex 1. Here the four states come before the handler, function and context
     * arguments, but invoke still passes them after option.
     */
    public ProfileImportLambda(ie.y_2 scope, y0_2 firstState, y0_2 secondState, y0_2 thirdState, y0_2 fourthState, ProfileImportHandler profileImportHandler, Function1 function1, Context context) {
        this.caseIndex = 1;
        this.scope = scope;
        this.owner = profileImportHandler;
        this.option = function1;
        this.extra = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }
}
