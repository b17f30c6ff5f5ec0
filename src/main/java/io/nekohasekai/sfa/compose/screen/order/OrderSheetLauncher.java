/*
 * Zero-argument callback shared by the order payment, plan subscribe and ticket creation sheets.
 * Each branch passes the same coroutine scope, screen state, s6_2 sheet state and callback to a
 * dismissal or selection handler. The mode comes from the index constructor, or is fixed at 1 by
 * the four-argument constructor.
 */
package io.nekohasekai.sfa.compose.screen.order;

import ie.y_2;

import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketCreateSheetKt;

import r2.s6_2;

import x2.y0_2;

public final class OrderSheetLauncher implements wd.a_2 {
  public final y_2 scope;
  public final y0_2 state;
  public final s6_2 navState;
  public final wd.a_2 content;
  /**
   * 0 dismisses the order payment sheet, 1 runs plan selection, 2 cancels the ticket sheet, and
   * any other value dismisses the ticket sheet.
   */
  public final int mode;

  public OrderSheetLauncher(y_2 coroutineScope, y0_2 screenModel, s6_2 sheetState, wd.a_2 function0, int index) {
    this.mode = index;
    scope = coroutineScope;
    this.state = screenModel;
    this.navState = sheetState;
    this.content = function0;
  }

  /**
   * Same as the index constructor with index 1, so it always routes to
   * PlanSubscribeSheetKt.planSelectionHandler.
   */
  public OrderSheetLauncher(y_2 coroutineScope, y0_2 screenModel, s6_2 sheetState, wd.a_2 function0) {
    this.mode = 1;
    state = screenModel;
    scope = coroutineScope;
    this.navState = sheetState;
    this.content = function0;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      case 0: {
        s6_2 sheetState = navState;
        wd.a_2 function0 = content;
        return OrderPaymentSheetKt.onDismissRequest(scope, state, sheetState, function0);
      }
      case 1: {
        s6_2 sheetState = navState;
        wd.a_2 function0 = content;
        return PlanSubscribeSheetKt.planSelectionHandler(scope, state, sheetState, function0);
      }
      case 2: {
        s6_2 sheetState = navState;
        wd.a_2 function0 = content;
        return TicketCreateSheetKt.cancelSheet(scope, state, sheetState, function0);
      }
      default: {
        s6_2 sheetState = navState;
        wd.a_2 function0 = content;
        return TicketCreateSheetKt.dismissSheet(scope, state, sheetState, function0);
      }
    }
  }
}
