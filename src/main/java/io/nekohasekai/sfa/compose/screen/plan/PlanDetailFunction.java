/*
 * Holds the values one detail card needs and renders it when called with a scope, Composer and
 * change flags. The mode chooses between the plan card, the ticket detail, the crash report detail
 * and the OOM report detail. The nine fields are shared slots whose meaning depends on mode: host,
 * for example, holds a Long for the plan card, a TicketDetailViewModel for a ticket and a
 * CoroutineScope for either report. Each constructor fills the slots in the layout its mode
 * expects, and invoke casts them back in that same layout.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import io.nekohasekai.sfa.bg.CrashReport;
import io.nekohasekai.sfa.bg.OOMReport;
import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailSceneKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailViewModel;
import io.nekohasekai.sfa.compose.screen.tools.CrashReportDetailScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.OOMReportDetailScreenKt;
import io.nekohasekai.sfa.utils.UserPlan;
import io.nekohasekai.sfa.utils.UserTicketDetail;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import layout.ColumnScope;
import layout.ContentScope;
import layout.LayoutScope;

import navigation.ItemHandler;

// Dispatches merged detail content lambdas of the plan, ticket and report screens by mode.
public final class PlanDetailFunction implements Function3 {
    /**
     * Fixed per instance. The first two constructors set it to 0 and 1, and the third takes it
     * from its last argument.
     */
    public final int mode;
    public final Object subject;
    public final Object host;
    public final Object context;
    public final Object actions;
    public final Object onBack;
    public final boolean compact;
    public final Object first;
    public final Object second;

    /**
     * Plan card layout: subject is the plan, host a Long, context a list, actions the period,
     * onBack the callback, and first and second two strings.
     */
    public PlanDetailFunction(UserPlan userPlan, Long l, List list, PlanPeriodDef planPeriodDef, Function0 function0, boolean z, String str, String str2) {
        this.mode = 0;
        this.subject = userPlan;
        this.host = l;
        this.context = list;
        this.actions = planPeriodDef;
        this.onBack = function0;
        this.compact = z;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) changed;
        // If a slot holds the wrong type for the mode, its cast throws ClassCastException before
        // the target runs.
        switch (this.mode) {
            case 0:
                return PlanSceneKt.planCardContent((UserPlan) this.subject, (Long) this.host, (List) this.context, (PlanPeriodDef) this.actions, (Function0) this.onBack, this.compact, (String) this.first, (String) this.second, (LayoutScope) scope, composer2, intValue);
            case 1:
                // Ticket mode passes onBack second and host third, the reverse of field order,
                // which matches the ticket constructor's argument order.
                return TicketDetailSceneKt.ticketDetailContent((UserTicketDetail) this.subject, (Function0) this.onBack, (TicketDetailViewModel) this.host, (Context) this.context, (MutableState) this.actions, this.compact, (State) this.first, (MutableState) this.second, (ColumnScope) scope, composer2, intValue);
            case 2:
                return CrashReportDetailScreenKt.reportDetailContent(this.compact, (CrashReport) this.subject, (CoroutineScope) this.host, (Context) this.context, (ItemHandler) this.actions, (MutableState) this.onBack, (MutableState) this.first, (MutableState) this.second, (ContentScope) scope, composer2, intValue);
            // Every mode other than 0, 1 and 2 renders the OOM report, so the third constructor is
            // given 2 for a crash report and any other value for an OOM report.
            default:
                return OOMReportDetailScreenKt.reportDetailContent(this.compact, (OOMReport) this.subject, (CoroutineScope) this.host, (Context) this.context, (ItemHandler) this.actions, (MutableState) this.onBack, (MutableState) this.first, (MutableState) this.second, (ContentScope) scope, composer2, intValue);
        }
    }

    public PlanDetailFunction(UserTicketDetail userTicketDetail, Function0 function0, TicketDetailViewModel ticketDetailViewModel, Context context, MutableState screenModel, boolean z, MutableState screenModel2, MutableState screenModel3) {
        this.mode = 1;
        this.subject = userTicketDetail;
        this.onBack = function0;
        this.host = ticketDetailViewModel;
        this.context = context;
        this.actions = screenModel;
        this.compact = z;
        this.first = screenModel2;
        this.second = screenModel3;
    }

    /**
     * Report layout. Passing 0 or 1 here would route invoke to the plan or ticket branch and fail
     * its casts. The subject must be a CrashReport for mode 2 and an OOMReport otherwise.
     */
    public PlanDetailFunction(boolean z, Object obj, CoroutineScope coroutineScope, Context context, ItemHandler itemHandler, MutableState screenModel, MutableState screenModel2, MutableState screenModel3, int i) {
        this.mode = i;
        this.compact = z;
        this.subject = obj;
        this.host = coroutineScope;
        this.context = context;
        this.actions = itemHandler;
        this.onBack = screenModel;
        this.first = screenModel2;
        this.second = screenModel3;
    }
}
