/*
 * Renders content from the captured r2_2 holder for the network quality, STUN test, Tailscale peer
 * or tools screen, with the composer and changed value given at call time. Ids 0 and 1 map to
 * network quality, 2 to STUN test, 3 to Tailscale peer, and 4 or any other id to the tools screen.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import x2.r2_2;

public final class ToolsScreenStateLambda implements Function2 {
   // Selects which lambda body invoke() runs.
   public final int id;
   public final r2_2 holder;

   public ToolsScreenStateLambda(r2_2 holder, int id) {
      this.id = id;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Example: id 3 calls TailscalePeerScreenKt.stateContent, and id 7 takes the default and
      // calls ToolsScreenKt.stateContent2.
      switch (this.id) {
         case 0:
            return NetworkQualityScreenKt.stateContent1(this.holder, (Composer)composer, (Integer)changed);
         case 1:
            return NetworkQualityScreenKt.stateContent2(this.holder, (Composer)composer, (Integer)changed);
         case 2:
            return STUNTestScreenKt.stateContent(this.holder, (Composer)composer, (Integer)changed);
         case 3:
            return TailscalePeerScreenKt.stateContent(this.holder, (Composer)composer, (Integer)changed);
         case 4:
            return ToolsScreenKt.stateContent1(this.holder, (Composer)composer, (Integer)changed);
         default:
            return ToolsScreenKt.stateContent2(this.holder, (Composer)composer, (Integer)changed);
      }
   }
}
