/*
 * Builds navigation text content for either the crash report detail screen or the Tailscale
 * endpoint screen. It passes the captured value and handler together with the composer and changed
 * value received at call time.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class EndpointDetailLambda implements Function2 {
   // Selects which lambda body invoke() runs.
   public final int id;
   public final String value;
   public final f7.l_2 handler;

   public EndpointDetailLambda(String value, f7.l_2 handler, int id) {
      this.id = id;
      this.value = value;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Id 0 goes to the crash report detail screen, and every other id goes to the Tailscale
      // endpoint screen.
      switch (this.id) {
         case 0:
            return CrashReportDetailScreenKt.textNavigationContent(this.value, this.handler, (Composer)composer, (Integer)changed);
         default:
            return TailscaleEndpointScreenKt.textNavigationContent(this.value, this.handler, (Composer)composer, (Integer)changed);
      }
   }
}
