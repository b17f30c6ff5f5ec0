/*
 * Zero-argument action. Kind 0 calls TrafficDetailSceneKt.requestResetOrder, and any other kind
 * calls retryPendingOrderCancel, each with the view model and both y0_2 values in constructor
 * order. The callee's result is returned.
 */
package io.nekohasekai.sfa.compose.screen.traffic;

import x2.y0_2;

public final class TrafficStateAction implements wd.a_2 {
   public final int kind;
   public final TrafficViewModel viewModel;
   public final y0_2 primaryState;
   public final y0_2 secondaryState;

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return TrafficDetailSceneKt.requestResetOrder(this.viewModel, this.primaryState, this.secondaryState);
         default:
            return TrafficDetailSceneKt.retryPendingOrderCancel(this.viewModel, this.primaryState, this.secondaryState);
      }
   }

   public TrafficStateAction(TrafficViewModel viewModel, y0_2 primaryState, y0_2 secondaryState, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.primaryState = primaryState;
      this.secondaryState = secondaryState;
   }
}
