/*
 * Adapts one of two composable bodies to the two-argument callback type p_2, so a caller passes a
 * composer and flags and gets the body's result back. Each constructor fixes mode and puts that
 * mode's argument types into the shared Object fields. invoke then switches on mode, casts the
 * fields back and delegates.
 */
package io.nekohasekai.sfa.compose.screen.login;

import io.nekohasekai.sfa.compose.screen.plan.OrderPaymentSharedKt;
import io.nekohasekai.sfa.utils.UserOrderDetail;

import wd.l_2;
import wd.p_2;

import x2.m_2;

// Recomposition callback: mode 0 renders the login email field, otherwise the order checkout summary.
public final class PaymentLambda implements p_2 {
  public final int mode;
  public final String label;
  public final Object value;
  public final Object detail;
  public final boolean enabled;

  /**
   * Sets mode 1, which invoke handles in its default branch, treating value as a String and detail
   * as a UserOrderDetail.
   */
  public PaymentLambda(String label, String text, UserOrderDetail detail, boolean enabled) {
    this.mode = 1;
    this.label = label;
    this.value = text;
    this.detail = detail;
    this.enabled = enabled;
  }

  /**
   * Sets mode 0. value must stay an l_2 and detail an Integer, because invoke casts them to those
   * types; a mismatch would throw ClassCastException there.
   */
  public PaymentLambda(String label, l_2 value, boolean enabled, Integer detail) {
    this.mode = 0;
    this.label = label;
    this.value = value;
    this.enabled = enabled;
    this.detail = detail;
  }

  @Override
  public final Object invoke(Object composerArg, Object flagsArg) {
    switch (mode) {
      case 0:
        {
          l_2 onChange = (l_2) value;
          Integer number = (Integer) detail;
          m_2 composer = (m_2) composerArg;
          // Unboxing expects a non-null Integer, so any other flags argument throws before the
          // email field is built.
          int flags = (Integer) flagsArg;
          return LoginSceneKt.invokeEmailFieldContent(label, onChange, enabled, number, composer, flags);
        }
      default:
        {
          String text = (String) value;
          UserOrderDetail orderDetail = (UserOrderDetail) detail;
          m_2 composer = (m_2) composerArg;
          int flags = (Integer) flagsArg;
          return OrderPaymentSharedKt.orderCheckoutSummaryBody(label, text, orderDetail, enabled, composer, flags);
        }
    }
  }
}
