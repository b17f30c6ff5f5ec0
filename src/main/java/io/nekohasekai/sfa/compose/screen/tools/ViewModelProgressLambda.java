/*
 * Applies a captured value to a state object passed in at call time. The cases cover network
 * quality and STUN test progress and result updates, Tailscale status updates, the max runtime
 * option and two screen effects. The value field is untyped and is cast per id, so the id must
 * match what was stored. Each call passes the captured value first and the input second, and
 * returns whatever the target returns.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import io.nekohasekai.libbox.NetworkQualityProgress;
import io.nekohasekai.libbox.NetworkQualityResult;
import io.nekohasekai.libbox.STUNTestProgress;
import io.nekohasekai.libbox.STUNTestResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ViewModelProgressLambda implements Function1 {
   // Selects which lambda body invoke() runs.
   public final int id;
   /**
    * Its type depends on id, such as NetworkQualityProgress for 0, a List for 4 and
    * OutboundPickerViewModel for 6.
    */
   public final Object value;

   public ViewModelProgressLambda(int id, Object value) {
      this.id = id;
      this.value = value;
   }

   @Override
   public final Object invoke(Object input) {
      switch (this.id) {
         case 0:
            // Ids 0 and 1 pair a network quality progress or result with a NetworkQualityState
            // input, and ids 2 and 3 do the same for the STUN test.
            return NetworkQualityViewModel$createHandler$1$onProgress$1.updateState((NetworkQualityProgress)this.value, (NetworkQualityState)input);
         case 1:
            return NetworkQualityViewModel$createHandler$1$onResult$1.updateState((NetworkQualityResult)this.value, (NetworkQualityState)input);
         case 2:
            return STUNTestViewModel$createHandler$1$onProgress$1.updateState((STUNTestProgress)this.value, (STUNTestState)input);
         case 3:
            return STUNTestViewModel$createHandler$1$onResult$1.updateState((STUNTestResult)this.value, (STUNTestState)input);
         case 4:
            return TailscaleStatusViewModel$subscribe$2$1$onStatusUpdate$1.updateState((List)this.value, (TailscaleStatusState)input);
         case 5:
            return NetworkQualityViewModel.updateWithMaxRuntime((MaxRuntimeOption)this.value, (NetworkQualityState)input);
         case 6:
            // Id 6 casts the input to x2.i0_2 rather than to a state type, and the default branch
            // expects a String input.
            return OutboundPickerScreenKt.viewModelEffect((OutboundPickerViewModel)this.value, (x2.i0_2)input);
         default:
            return STUNTestScreenKt.onViewModelValueChange((STUNTestViewModel)this.value, (String)input);
      }
   }
}
