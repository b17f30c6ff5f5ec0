/*
 * Runs a handler-driven action with the captured Function1 handler, Function0 action and y0_2
 * state. It uses the network quality screen when id is 0 and the STUN test screen otherwise.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import x2.y0_2;

public final class ToolsScreenStateActionLambda implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int id;
   public final Function1 handler;
   /**
    * Handed to the target as an argument; this class never calls it itself.
    */
   public final Function0 action;
   public final y0_2 state;

   public ToolsScreenStateActionLambda(Function1 handler, Function0 action, y0_2 state, int id) {
      this.id = id;
      this.handler = handler;
      this.action = action;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0:
            return NetworkQualityScreenKt.onHandlerAction(this.handler, this.action, this.state);
         default:
            return STUNTestScreenKt.onHandlerAction(this.handler, this.action, this.state);
      }
   }
}
