/*
 * Wraps a three-argument callback (q_2) that captures the order view model, three screen states, a
 * callback, the loading flag and a theme value. It forwards them, with the column scope, composer
 * and integer it receives, to OrderSceneKt.renderOrderContent. Unlike the sibling invokers it has
 * no mode and always makes that single call.
 */
package io.nekohasekai.sfa.compose.screen.order;

import r1.f1_2;

import t1.v_2;

import wd.q_2;

import x2.r2_2;
import x2.y0_2;

public final class OrderSceneContent implements q_2 {
  public final OrderViewModel viewModel;
  public final y0_2 state;
  public final r2_2 scrollState;
  public final wd.a_2 content;
  public final boolean isLoading;
  public final v_2 theme;
  public final y0_2 padding;

  public OrderSceneContent(OrderViewModel orderViewModel, y0_2 screenModel, y0_2 scrollModel, wd.a_2 function0, boolean loading, v_2 themeValue, y0_2 screenModel2) {
    viewModel = orderViewModel;
    state = screenModel;
    scrollState = scrollModel;
    content = function0;
    isLoading = loading;
    theme = themeValue;
    padding = screenModel2;
  }

  @Override
  public final Object invoke(Object object, Object object2, Object object3) {
    f1_2 columnScope = (f1_2)object;
    x2.m_2 composer = (x2.m_2)object2;
    int n = (Integer)object3;
    return OrderSceneKt.renderOrderContent(viewModel, state, scrollState, content, isLoading, theme, padding, columnScope, composer, n);
  }
}
