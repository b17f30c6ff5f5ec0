/*
 * Passes a String input, together with the captured y0_2 state, to one of five onValueChange
 * functions chosen by id.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import kotlin.jvm.functions.Function1;

import x2.y0_2;

public final class ToolsScreenStringLambda implements Function1 {
   // Selects which lambda body invoke() runs.
   public final int id;
   public final y0_2 state;

   public ToolsScreenStringLambda(y0_2 state, int id) {
      this.id = id;
      this.state = state;
   }

   @Override
   public final Object invoke(Object input) {
      // Id 3 and every unlisted id reach the Tailscale peer screen: id 3 calls its first handler
      // and the rest call its second. The input is cast to String, so another type throws
      // ClassCastException.
      switch (this.id) {
         case 0:
            return NetworkQualityScreenKt.onValueChange(this.state, (String)input);
         case 1:
            return OutboundPickerScreenKt.onValueChange(this.state, (String)input);
         case 2:
            return STUNTestScreenKt.onValueChange(this.state, (String)input);
         case 3:
            return TailscalePeerScreenKt.onValueChange1(this.state, (String)input);
         default:
            return TailscalePeerScreenKt.onValueChange2(this.state, (String)input);
      }
   }
}
