/*
 * Zero-argument callback that either retries payment polling for an order or runs a privilege
 * settings action, depending on which constructor built it. Four fields are typed Object so that
 * both constructors can share them while storing different types. invoke casts those fields back
 * according to the mode.
 */
package io.nekohasekai.sfa.compose.screen.order;

import android.app.Application;
import android.content.Context;

import ie.y_2;

import io.nekohasekai.sfa.compose.screen.settings.PrivilegeSettingsScreenKt;
import io.nekohasekai.sfa.utils.PassportApiClient;

import x2.y0_2;

public final class OrderSheetSupplier implements wd.a_2 {
  public final y_2 scope;
  public final y0_2 state;
  public final y0_2 plan;
  public final y0_2 payment;
  public final Context context;
  /**
   * Holds the token string in mode 0 and the wd.l_2 callback in mode 1. orderId, application and
   * apiClient likewise change type between modes.
   */
  public final Object token;
  public final Object orderId;
  public final Object application;
  public final Object apiClient;
  public final int mode;

  /**
   * Builds mode 1. The last three screen states land in orderId, application and apiClient,
   * whatever those names suggest.
   */
  public OrderSheetSupplier(y_2 coroutineScope, y0_2 screenModel, y0_2 screenModel2, y0_2 screenModel3, Context context, wd.l_2 function1, y0_2 screenModel4, y0_2 screenModel5, y0_2 screenModel6) {
    this.mode = 1;
    scope = coroutineScope;
    this.state = screenModel;
    this.plan = screenModel2;
    this.payment = screenModel3;
    this.context = context;
    this.token = function1;
    this.orderId = screenModel4;
    this.application = screenModel5;
    this.apiClient = screenModel6;
  }

  /**
   * Builds mode 0, which is routed to OrderPaymentSheetKt.onPollingErrorRetry with both strings,
   * the Application and the PassportApiClient.
   */
  public OrderSheetSupplier(String str, y_2 coroutineScope, y0_2 screenModel, Application application, String str2, Context context, y0_2 screenModel2, PassportApiClient passportApiClient, y0_2 screenModel3) {
    this.mode = 0;
    this.token = str;
    scope = coroutineScope;
    this.state = screenModel;
    this.application = application;
    this.orderId = str2;
    this.context = context;
    this.plan = screenModel2;
    this.apiClient = passportApiClient;
    this.payment = screenModel3;
  }

  @Override
  public final Object invoke() {
    // mode and the Object fields are final and set together, so each cast matches what its
    // constructor stored. A new constructor must keep that pairing, or invoke throws
    // ClassCastException.
    switch (mode) {
      case 0: {
        return OrderPaymentSheetKt.onPollingErrorRetry((String) token, scope, state, (Application) application, (String) orderId, context, plan, (PassportApiClient) apiClient, payment);
      }
      default: {
        return PrivilegeSettingsScreenKt.onPrivilegeAction(scope, state, plan, payment, context, (wd.l_2) token, (y0_2) orderId, (y0_2) application, (y0_2) apiClient);
      }
    }
  }
}
