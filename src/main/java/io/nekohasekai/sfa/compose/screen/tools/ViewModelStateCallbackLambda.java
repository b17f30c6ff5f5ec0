/*
 * Maps a single input to the result of one of twenty-two functions that take no captured data,
 * chosen only by id. Ids 0 to 7 are error and start handlers for network quality, STUN test,
 * Tailscale ping and Tailscale status. Ids 8 to 13 are network quality updates, 14 maps a
 * GroupItem for the outbound picker, and 15 to 17 are STUN updates. Ids 18 and 19 are Tailscale
 * ping updates, and 20 and any other id are Tailscale status updates.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import io.nekohasekai.sfa.compose.model.GroupItem;

import kotlin.jvm.functions.Function1;

public final class ViewModelStateCallbackLambda implements Function1 {
   // Selects which lambda body invoke() runs.
   public final int id;

   /**
    * Only id is stored, so two instances with the same id behave the same way.
    */
   public ViewModelStateCallbackLambda(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object input) {
      // The input type depends on id: for example, id 9 needs a NetworkQualityState and id 14 a
      // GroupItem. Passing the wrong type throws ClassCastException.
      switch (this.id) {
         case 0:
            return NetworkQualityViewModel$createHandler$1$onError$1.updateState((NetworkQualityState)input);
         case 1:
            return NetworkQualityViewModel$startTest$2$1.updateState((NetworkQualityState)input);
         case 2:
            return STUNTestViewModel$createHandler$1$onError$1.updateState((STUNTestState)input);
         case 3:
            return STUNTestViewModel$startTest$2$1.updateState((STUNTestState)input);
         case 4:
            return TailscalePingViewModel$startPing$2$1$onError$1.updateState((TailscalePingState)input);
         case 5:
            return TailscalePingViewModel$startPing$2$2.updateState((TailscalePingState)input);
         case 6:
            return TailscaleStatusViewModel$subscribe$2$1$onError$1.updateState((TailscaleStatusState)input);
         case 7:
            return TailscaleStatusViewModel$subscribe$2$3.updateState((TailscaleStatusState)input);
         case 8:
            return NetworkQualityViewModel.updateState1((NetworkQualityState)input);
         case 9:
            return NetworkQualityViewModel.updateState2((NetworkQualityState)input);
         case 10:
            return NetworkQualityViewModel.updateState3((NetworkQualityState)input);
         case 11:
            return NetworkQualityViewModel.updateState4((NetworkQualityState)input);
         case 12:
            return NetworkQualityViewModel.updateState5((NetworkQualityState)input);
         case 13:
            return NetworkQualityViewModel.updateState6((NetworkQualityState)input);
         case 14:
            // The only branch whose input is a GroupItem instead of a screen state.
            return OutboundPickerScreenKt.mapGroupItem((GroupItem)input);
         case 15:
            return STUNTestViewModel.updateState1((STUNTestState)input);
         case 16:
            return STUNTestViewModel.updateState2((STUNTestState)input);
         case 17:
            return STUNTestViewModel.updateState3((STUNTestState)input);
         case 18:
            return TailscalePingViewModel.updateState1((TailscalePingState)input);
         case 19:
            return TailscalePingViewModel.updateState2((TailscalePingState)input);
         case 20:
            // Id 20 runs updateState1, and id 21 or any other unlisted id runs updateState2.
            return TailscaleStatusViewModel.updateState1((TailscaleStatusState)input);
         default:
            return TailscaleStatusViewModel.updateState2((TailscaleStatusState)input);
      }
   }
}
