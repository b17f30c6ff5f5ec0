/*
 * Zero-argument callback that captures a string, a screen state, a coroutine scope, the
 * Application and a w0_2 item state, and hands all five on in that order. Mode 0 retries loading
 * payment methods on the order payment sheet, and any other value triggers the plan purchase on
 * the plan subscribe sheet.
 */
package io.nekohasekai.sfa.compose.screen.order;

import android.app.Application;

import ie.y_2;

import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt;

import x2.w0_2;
import x2.y0_2;

public final class OrderSheetInvoker implements wd.a_2 {
  public final String text;
  public final y0_2 state;
  public final y_2 scope;
  public final Application application;
  public final w0_2 navigator;
  /**
   * Comes only from the constructor's index, and no value is rejected.
   */
  public final int mode;

  public OrderSheetInvoker(String str, y0_2 screenModel, y_2 coroutineScope, Application application2, w0_2 itemState, int index) {
    this.mode = index;
    this.text = str;
    this.state = screenModel;
    scope = coroutineScope;
    this.application = application2;
    this.navigator = itemState;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      case 0: {
        Application application = this.application;
        return OrderPaymentSheetKt.onMethodsRetry(text, state, scope, application, navigator);
      }
      default: {
        Application application = this.application;
        return PlanSubscribeSheetKt.onPlanPurchase(text, state, scope, application, navigator);
      }
    }
  }
}
