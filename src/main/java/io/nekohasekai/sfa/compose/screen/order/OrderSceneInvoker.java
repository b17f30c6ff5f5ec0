/*
 * Zero-argument callback that acts on the order view model and one screen state through
 * OrderSceneKt: mode 0 clears the order detail, and any other mode requests a refresh.
 */
package io.nekohasekai.sfa.compose.screen.order;

import x2.y0_2;

public final class OrderSceneInvoker implements wd.a_2 {
  public final OrderViewModel viewModel;
  public final y0_2 state;
  public final int mode;

  public OrderSceneInvoker(OrderViewModel orderViewModel, y0_2 screenModel, int index) {
    this.mode = index;
    this.viewModel = orderViewModel;
    this.state = screenModel;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      case 0: {
        return OrderSceneKt.clearOrderDetail(viewModel, state);
      }
      default: {
        return OrderSceneKt.onRefreshRequested(viewModel, state);
      }
    }
  }
}
