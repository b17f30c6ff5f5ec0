/*
 * Routes two unrelated actions through one function object whose Object fields change type with
 * the mode. Mode 0 comes from the String-first constructor and casts the fields back to String,
 * Application, PassportApiClient and UserPlan before calling
 * PlanSubscribeSheetKt.createPlanPurchase. Mode 1 comes from the Context-first constructor and
 * casts them to q3.m_2, TicketViewModel, s6_2 and a callback before calling
 * TicketCreateSheetKt.submitTicket. The title, content, loading, error and result holders, along
 * with the scope and context, keep one type in both modes.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import android.app.Application;
import android.content.Context;

import ie.CoroutineScope;

import io.nekohasekai.sfa.compose.screen.ticket.TicketCreateSheetKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketViewModel;
import io.nekohasekai.sfa.utils.PassportApiClient;
import io.nekohasekai.sfa.utils.UserPlan;

import r2.s6_2;

import x2.y0_2;

public final class PlanSubscribeTicketAction implements wd.Function0 {

    public final int mode;
    public final Context context;
    /**
     * source, owner, ticketStore and target are untyped because their real types depend on mode.
     * Read them only after casting them to match that mode.
     */
    public final Object source;
    public final Object owner;
    public final y0_2 titleState;
    public final y0_2 contentState;
    public final y0_2 loadingState;
    public final y0_2 errorState;
    public final y0_2 resultState;
    public final CoroutineScope scope;
    public final Object ticketStore;
    public final Object target;

    /**
     * Always builds mode 1, the ticket submission path.
     */
    public PlanSubscribeTicketAction(Context context, q3.m_2 source, TicketViewModel owner, y0_2 titleState, y0_2 contentState, y0_2 loadingState, y0_2 errorState, y0_2 resultState, CoroutineScope scope, s6_2 ticketStore, wd.Function0 target) {
        this.mode = 1;
        this.context = context;
        this.source = source;
        this.owner = owner;
        this.titleState = titleState;
        this.contentState = contentState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.scope = scope;
        this.ticketStore = ticketStore;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // These casts succeed only for instances from the String-first constructor. A
                // mismatched mode would throw ClassCastException.
                String source = (String) this.source;
                Application owner = (Application) this.owner;
                PassportApiClient ticketStore = (PassportApiClient) this.ticketStore;
                UserPlan target = (UserPlan) this.target;
                // The arguments follow the mode 0 constructor's parameter order exactly, so a
                // parameter added there needs the same position here.
                return PlanSubscribeSheetKt.createPlanPurchase(source, scope, titleState, owner, contentState, context, loadingState, errorState, ticketStore, target, resultState);
            }
            default: {
                q3.m_2 source = (q3.m_2) this.source;
                TicketViewModel owner = (TicketViewModel) this.owner;
                s6_2 ticketStore = (s6_2) this.ticketStore;
                wd.Function0 target = (wd.Function0) this.target;
                // The arguments follow the mode 1 constructor's order, and the result of
                // submitTicket is returned unchanged.
                return TicketCreateSheetKt.submitTicket(context, source, owner, titleState, contentState, loadingState, errorState, resultState, scope, ticketStore, target);
            }
        }
    }

    /**
     * Always builds mode 0, the plan purchase path.
     */
    public PlanSubscribeTicketAction(String source, CoroutineScope scope, y0_2 titleState, Application owner, y0_2 contentState, Context context, y0_2 loadingState, y0_2 errorState, PassportApiClient ticketStore, UserPlan target, y0_2 resultState) {
        this.mode = 0;
        this.source = source;
        this.scope = scope;
        this.titleState = titleState;
        this.owner = owner;
        this.contentState = contentState;
        this.context = context;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.ticketStore = ticketStore;
        this.target = target;
        this.resultState = resultState;
    }
}
