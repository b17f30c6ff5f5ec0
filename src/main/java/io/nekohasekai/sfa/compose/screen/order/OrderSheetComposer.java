/*
 * Zero-argument callback holding a coroutine scope, two screen states, an s6_2 sheet state and two
 * callbacks. It dispatches to either the order payment sheet's hide handler or the plan subscribe
 * sheet's body. The constructor used sets the mode, so callers pick the target by argument order
 * rather than by an index.
 */
package io.nekohasekai.sfa.compose.screen.order;

import ie.y_2;

import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt;

import r2.s6_2;

import x2.y0_2;

public final class OrderSheetComposer implements wd.a_2 {
  public final y_2 scope;
  public final y0_2 state;
  public final y0_2 action;
  public final s6_2 navState;
  public final wd.a_2 primaryContent;
  public final wd.a_2 secondaryContent;
  public final int mode;

  /**
   * This parameter order, with the callback first and the scope third, marks mode 0, which is
   * routed to OrderPaymentSheetKt.onSheetHidden.
   */
  public OrderSheetComposer(wd.a_2 function0, y0_2 screenModel, y_2 coroutineScope, y0_2 screenModel2, s6_2 sheetState, wd.a_2 function02) {
    this.mode = 0;
    primaryContent = function0;
    this.state = screenModel;
    scope = coroutineScope;
    this.action = screenModel2;
    this.navState = sheetState;
    this.secondaryContent = function02;
  }

  /**
   * This parameter order, starting with the scope, marks mode 1, which is routed to
   * PlanSubscribeSheetKt.sheetBody.
   */
  public OrderSheetComposer(y_2 coroutineScope, y0_2 screenModel, y0_2 screenModel2, s6_2 sheetState, wd.a_2 function0, wd.a_2 function02) {
    this.mode = 1;
    scope = coroutineScope;
    this.state = screenModel;
    this.action = screenModel2;
    this.navState = sheetState;
    this.primaryContent = function0;
    this.secondaryContent = function02;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      case 0: {
        s6_2 sheetState = navState;
        wd.a_2 function0 = secondaryContent;
        // Both branches pass primaryContent before secondaryContent, which matches the order each
        // constructor stored them in.
        return OrderPaymentSheetKt.onSheetHidden(scope, state, action, sheetState, primaryContent, function0);
      }
      default: {
        wd.a_2 function0 = primaryContent;
        wd.a_2 function02 = secondaryContent;
        return PlanSubscribeSheetKt.sheetBody(scope, state, action, navState, function0, function02);
      }
    }
  }
}
