/*
 * Runs a navigation action that receives the captured handler and holder. Id 0 sends it to the
 * network quality screen and any other id to the STUN test screen.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import kotlin.jvm.functions.Function0;

import x2.r2_2;

public final class ToolsScreenActionLambda implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int id;
   public final f7.l_2 handler;
   /**
    * The same holder is passed to whichever target runs.
    */
   public final r2_2 holder;

   public ToolsScreenActionLambda(f7.l_2 handler, r2_2 holder, int id) {
      this.id = id;
      this.handler = handler;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0:
            return NetworkQualityScreenKt.onNavigateWithState(this.handler, this.holder);
         default:
            return STUNTestScreenKt.onNavigateWithState(this.handler, this.holder);
      }
   }
}
