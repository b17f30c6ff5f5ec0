package io.nekohasekai.sfa.compose.screen.traffic;

/**
 * Zero-argument action bound to one TrafficViewModel: kind 0 calls dismissPendingOrder, any other
 * kind calls loadMoreRows, and the result is returned.
 */
public final class TrafficViewModelAction implements wd.a_2 {
   public final int kind;
   public final TrafficViewModel viewModel;

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return TrafficDetailSceneKt.dismissPendingOrder(this.viewModel);
         default:
            return TrafficDetailSceneKt.loadMoreRows(this.viewModel);
      }
   }

   public TrafficViewModelAction(TrafficViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }
}
