/*
 * Holds captured arguments for one of two three-argument composable calls, the user content or the
 * ticket creation sheet, and forwards them with the three invoke arguments appended. Both
 * constructors fill the same generic slots with different values, and kind records which layout
 * applies so that invoke can cast each slot back.
 */
package io.nekohasekai.sfa.compose.screen.index;

import android.content.Context;

import io.nekohasekai.sfa.compose.screen.ticket.TicketCreateSheetKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketViewModel;

import r2.s6_2;

import x2.y0_2;

public final class ScreenLambda implements wd.q_2 {
    // Selects which composable body this instance invokes.
    public final int kind;
    /**
     * Slot meaning depends on kind: subject holds the UserProfileUiState for kind 0 and the
     * coroutine scope for kind 1, while tenth holds the modifier for kind 0 and the fifth screen
     * model for kind 1.
     */
    public final Object subject;
    public final Object second;
    public final wd.a_2 callback;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;

    public ScreenLambda(UserProfileUiState userProfileUiState, wd.a_2 function0, wd.a_2 function02, wd.a_2 function03, l3.r_2 modifier, wd.a_2 function04, wd.a_2 function05, wd.a_2 function06, wd.a_2 function07, wd.a_2 function08, wd.a_2 function09) {
        this.kind = 0;
        this.subject = userProfileUiState;
        this.callback = function0;
        this.second = function02;
        this.third = function03;
        this.tenth = modifier;
        this.fourth = function04;
        this.fifth = function05;
        this.sixth = function06;
        this.seventh = function07;
        this.eighth = function08;
        this.ninth = function09;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Arguments come out in the first constructor's parameter order, so a slot given
                // the wrong type there fails here with ClassCastException.
                return UserSceneKt.renderUserContent((UserProfileUiState) this.subject, this.callback, (wd.a_2) this.second, (wd.a_2) this.third, (l3.r_2) this.tenth, (wd.a_2) this.fourth, (wd.a_2) this.fifth, (wd.a_2) this.sixth, (wd.a_2) this.seventh, (wd.a_2) this.eighth, (wd.a_2) this.ninth, (r1.s_2) obj, (x2.m_2) obj2, ((Integer) obj3).intValue());
            // Any kind other than 0 takes this branch. Here the first invoke argument is cast to
            // r1.y_2 instead of r1.s_2.
            default:
                return TicketCreateSheetKt.renderSheetContent((ie.y_2) this.subject, (s6_2) this.second, this.callback, (Context) this.third, (q3.m_2) this.fourth, (TicketViewModel) this.fifth, (y0_2) this.sixth, (y0_2) this.seventh, (y0_2) this.eighth, (y0_2) this.ninth, (y0_2) this.tenth, (r1.y_2) obj, (x2.m_2) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * renderSheetContent receives the scope, sheet binding and callback first and the context
     * after them, although context comes first here.
     */
    public ScreenLambda(Context context, q3.m_2 sheetBinding, TicketViewModel ticketViewModel, y0_2 screenModel, y0_2 screenModel2, y0_2 screenModel3, y0_2 screenModel4, y0_2 screenModel5, ie.y_2 coroutineScope, s6_2 ticketSheetBinding, wd.a_2 function0) {
        this.kind = 1;
        this.subject = coroutineScope;
        this.second = ticketSheetBinding;
        this.callback = function0;
        this.third = context;
        this.fourth = sheetBinding;
        this.fifth = ticketViewModel;
        this.sixth = screenModel;
        this.seventh = screenModel2;
        this.eighth = screenModel3;
        this.ninth = screenModel4;
        this.tenth = screenModel5;
    }
}
