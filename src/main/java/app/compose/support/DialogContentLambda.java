/*
 * Packs one of many composable calls into one two-argument function object. The kind code picks
 * the call, subject and argument hold its two inputs, and changed is an int stored at creation.
 * The composer calls invoke with itself and an int of flags, and each case casts the stored
 * objects to the types its target expects. Some cases pass the incoming flags straight through.
 * The others unbox them and then ignore them, building fresh flags from changed or from the
 * constant 1. The constructors only fill fields, so the objects must match what the chosen kind
 * casts them to, or invoke throws ClassCastException.
 */
package app.compose.support;

import android.graphics.Bitmap;

import lang.Unit;

import io.nekohasekai.sfa.compose.component.qr.QRCodeDialogKt;
import io.nekohasekai.sfa.compose.screen.connections.ConnectionDetailsScreenKt;
import io.nekohasekai.sfa.compose.screen.debug.ApiEndpointDebugEntryKt;
import io.nekohasekai.sfa.compose.screen.order.OrderPreviewStatus;
import io.nekohasekai.sfa.compose.screen.order.OrderSceneKt;
import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketCreateSheetKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketSceneKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketViewModel;
import io.nekohasekai.sfa.compose.screen.tools.OutboundPickerScreenKt;
import io.nekohasekai.sfa.utils.UserOrder;
import io.nekohasekai.sfa.utils.UserTicket;

import lazy.ItemContent;

import java.util.List;

import material.StyleProvider;

import values.PowerSaveUtil;

import pager.PageProvider;

import app.work.query.AnnotatedText;
import app.work.query.TextStyle;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerKt;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;

import ui.ViewModelHolder;

import input.TextFields;

import lists.ListItemProvider;

import grids.GridItemProvider;

import text.TextSpans;

public final class DialogContentLambda implements Function2 {
    /**
     * Goes to the callee either as a plain parameter or, through updateFlags, as the flags the
     * callee is run with; cases 13 and 14 pass it as the first argument of item.
     */
    public final int changed;
    public final Object subject;
    /**
     * Selects the branch in invoke: each value from 0 to 17 has its own case, and every other
     * value falls to the text-span rendering in the default branch.
     */
    public final int kind;
    public final Object argument;

    /**
     * Fixes kind at 15, so invoke will cast subject to PageProvider and run the page branch.
     */
    public DialogContentLambda(int changed, Object argument, PageProvider pageProvider) {
        this.kind = 15;
        this.subject = pageProvider;
        this.changed = changed;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.subject;
                // The 1 is OR-ed in after updateFlags, whereas cases 10, 11, 12, 16, 17 and the
                // default set it in changed before calling updateFlags.
                int flags = ComposerKt.updateFlags(this.changed) | 1;
                lambda.invokeWithOne(this.argument, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Bitmap bitmap = (Bitmap) this.subject;
                Function0 onDismiss = (Function0) this.argument;
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The incoming flags are passed unchanged as the last argument, with changed
                // separate before the composer; cases 2 to 9 follow the same pattern.
                return QRCodeDialogKt.qrCodeDialog(bitmap, onDismiss, this.changed, composer2, intValue);
            case 2:
                String title = (String) this.subject;
                Function3 rows = (Function3) this.argument;
                Composer composer3 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // The rows function is handed on uncalled; detailsSection decides when to run it.
                return ConnectionDetailsScreenKt.detailsSection(title, rows, this.changed, composer3, intValue2);
            case 3:
                Function0 loadCurrent = (Function0) this.subject;
                Function3 onSave = (Function3) this.argument;
                Composer composer4 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                return ApiEndpointDebugEntryKt.updateApiEndpointDebugEntry(loadCurrent, onSave, this.changed, composer4, intValue3);
            case 4:
                UserOrder userOrder = (UserOrder) this.subject;
                Function0 onClick = (Function0) this.argument;
                Composer composer5 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                return OrderSceneKt.renderOrderListCard(userOrder, onClick, this.changed, composer5, intValue4);
            case 5:
                OrderPreviewStatus currentStatus = (OrderPreviewStatus) this.subject;
                Function1 onSelected = (Function1) this.argument;
                Composer composer6 = (Composer) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                // The current status and the selection callback go together, so the row is
                // rendered from the status this object was built with.
                return OrderSceneKt.renderStatusFilterRow(currentStatus, onSelected, this.changed, composer6, intValue5);
            case 6:
                Function0 onAction = (Function0) this.subject;
                Function0 onDiscard = (Function0) this.argument;
                Composer composer7 = (Composer) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                return PlanSubscribeSheetKt.changeSubscriptionDialog(onAction, onDiscard, this.changed, composer7, intValue6);
            case 7:
                TicketViewModel ticketViewModel = (TicketViewModel) this.subject;
                Function0 onClose = (Function0) this.argument;
                Composer composer8 = (Composer) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                // The view model instance is forwarded as is, so the sheet reads whatever state
                // that object holds when invoke runs.
                return TicketCreateSheetKt.recomposeTicketCreateSheet(ticketViewModel, onClose, this.changed, composer8, intValue7);
            case 8:
                UserTicket userTicket = (UserTicket) this.subject;
                Function0 onClick2 = (Function0) this.argument;
                Composer composer9 = (Composer) composerArg;
                int intValue8 = ((Integer) changedArg).intValue();
                return TicketSceneKt.renderTicketCard(userTicket, onClick2, this.changed, composer9, intValue8);
            case 9:
                String outboundName = (String) this.subject;
                Function0 outboundAction = (Function0) this.argument;
                Composer composer10 = (Composer) composerArg;
                int intValue9 = ((Integer) changedArg).intValue();
                return OutboundPickerScreenKt.outboundItem(outboundName, outboundAction, this.changed, composer10, intValue9);
            case 10:
                ItemContent itemContent = (ItemContent) this.subject;
                Composer composer11 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here the 1 is set before updateFlags, so updateFlags sees it; e.g. changed 4
                // gives updateFlags(5).
                itemContent.content(this.argument, composer11, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                // Cases 11 and 12 skip unboxing the incoming flags entirely, since the flags come
                // from changed.
                TextFields.field((ViewModelHolder) this.subject, (Function1) this.argument, (Composer) composerArg, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                StyleProvider.provide((TextStyle) this.subject, (Function2) this.argument, (Composer) composerArg, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                ListItemProvider listItemProvider = (ListItemProvider) this.subject;
                Composer composer12 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changed is the first argument of item here, and the flags come from
                // updateFlags(1), independent of both changed and the incoming value.
                listItemProvider.item(this.changed, this.argument, composer12, ComposerKt.updateFlags(1));
                return Unit.INSTANCE;
            case 14:
                GridItemProvider gridItemProvider = (GridItemProvider) this.subject;
                Composer composer13 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same shape as case 13, with a grid provider instead of a list provider.
                gridItemProvider.item(this.changed, this.argument, composer13, ComposerKt.updateFlags(1));
                return Unit.INSTANCE;
            case 15:
                PageProvider pageProvider = (PageProvider) this.subject;
                Composer composer14 = (Composer) composerArg;
                int intValue10 = ((Integer) changedArg).intValue();
                boolean compose = true;
                // dirty is false only when the two low bits equal 2; e.g. flags 6 gives 6 & 3 = 2,
                // so dirty is false, while flags 5 gives 1, so dirty is true.
                boolean dirty = (intValue10 & 3) != 2;
                // The lowest flag bit goes to shouldCompose together with dirty; flags 5 gives 1
                // and flags 6 gives 0.
                int i = intValue10 & 1;
                // The cast requires the composer passed in to be a ComposerImpl; any other
                // Composer makes this case throw.
                ComposerImpl composerImpl = (ComposerImpl) composer14;
                // When shouldCompose returns false, skipGroup replaces the page call for this
                // invocation.
                if (!composerImpl.shouldCompose(i, dirty)) {
                    compose = false;
                }
                if (compose) {
                    // The page receives 0 as its flags rather than anything derived from the
                    // incoming value or from changed.
                    pageProvider.page(this.changed, this.argument, composerImpl, 0);
                } else {
                    composerImpl.skipGroup();
                }
                return Unit.INSTANCE;
            case 16:
                PowerSaveUtil[] staticProviders = (PowerSaveUtil[]) this.subject;
                Function2 content = (Function2) this.argument;
                Composer composer15 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = ComposerKt.updateFlags(this.changed | 1);
                // Passes the whole provider array to provideAll in one call; case 17 is the form
                // for a single provider.
                ComposerKt.provideAll(staticProviders, content, composer15, flags2);
                return Unit.INSTANCE;
            case 17:
                PowerSaveUtil staticProvider = (PowerSaveUtil) this.subject;
                Function2 content2 = (Function2) this.argument;
                Composer composer16 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ComposerKt.provide(staticProvider, content2, composer16, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Handles every kind outside 0 to 17, including negative values: the annotated
                // text is subject and the list is argument.
                TextSpans.render((AnnotatedText) this.subject, (List) this.argument, (Composer) composerArg, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: the caller picks kind and must supply subject and argument of the types
     * that case casts them to.
     */
    public DialogContentLambda(Object subject, Object argument, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.argument = argument;
        this.changed = changed;
    }

    /**
     * Builds an instance with a PageProvider as subject and a kind chosen by the caller.
     */
    public DialogContentLambda(PageProvider pageProvider, int changed, Object argument, int flags, int kind) {
        this.kind = kind;
        this.subject = pageProvider;
        this.changed = changed;
        this.argument = argument;
    }
}
