/*
 * Calls one of eighteen static content functions on three singleton holder classes, using the id
 * fixed at construction and passing along the composer and the Integer changed value it receives.
 * Cases 0 to 5 go to the Tailscale endpoint screen holder, case 6 goes to the Tailscale peer
 * screen holder, and all other ids go to the tools screen holder. No state is kept beyond id.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsLambda implements Function2 {
   // Selects which lambda body invoke() runs.
   public final int id;

   /**
    * No values are captured, so two instances with the same id behave the same way.
    */
   public ComposableSingletonsLambda(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Any id above 16 or below 0 takes the default branch, so id 17 and id 99 both run
      // content11. Nothing here checks the range of id.
      switch (this.id) {
         case 0:
            // Cases 0 to 6 cast the composer argument to x2.m_2 rather than Composer. Passing any
            // other type throws ClassCastException at this cast.
            return ComposableSingletons$TailscaleEndpointScreenKt.tailscaleNetworkTitle((x2.m_2)composer, (Integer)changed);
         case 1:
            return ComposableSingletons$TailscaleEndpointScreenKt.magicDnsLabel((x2.m_2)composer, (Integer)changed);
         case 2:
            return ComposableSingletons$TailscaleEndpointScreenKt.authUrlLabel((x2.m_2)composer, (Integer)changed);
         case 3:
            return ComposableSingletons$TailscaleEndpointScreenKt.endpointActionIcon((x2.m_2)composer, (Integer)changed);
         case 4:
            return ComposableSingletons$TailscaleEndpointScreenKt.authUrlQrCodeLabel((x2.m_2)composer, (Integer)changed);
         case 5:
            return ComposableSingletons$TailscaleEndpointScreenKt.endpointIcon((x2.m_2)composer, (Integer)changed);
         case 6:
            return ComposableSingletons$TailscalePeerScreenKt.peerBackButton((x2.m_2)composer, (Integer)changed);
         case 7:
            // From case 7 on, the first argument is cast to the Compose runtime Composer type
            // instead.
            return ComposableSingletons$ToolsScreenKt.content1((Composer)composer, (Integer)changed);
         case 8:
            return ComposableSingletons$ToolsScreenKt.content2((Composer)composer, (Integer)changed);
         case 9:
            return ComposableSingletons$ToolsScreenKt.content3((Composer)composer, (Integer)changed);
         case 10:
            return ComposableSingletons$ToolsScreenKt.content4((Composer)composer, (Integer)changed);
         case 11:
            return ComposableSingletons$ToolsScreenKt.content5((Composer)composer, (Integer)changed);
         case 12:
            return ComposableSingletons$ToolsScreenKt.content6((Composer)composer, (Integer)changed);
         case 13:
            return ComposableSingletons$ToolsScreenKt.content7((Composer)composer, (Integer)changed);
         case 14:
            return ComposableSingletons$ToolsScreenKt.content8((Composer)composer, (Integer)changed);
         case 15:
            return ComposableSingletons$ToolsScreenKt.content9((Composer)composer, (Integer)changed);
         case 16:
            return ComposableSingletons$ToolsScreenKt.content10((Composer)composer, (Integer)changed);
         default:
            return ComposableSingletons$ToolsScreenKt.content11((Composer)composer, (Integer)changed);
      }
   }
}
