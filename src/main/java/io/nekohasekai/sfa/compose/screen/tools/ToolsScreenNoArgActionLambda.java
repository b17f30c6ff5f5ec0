/*
 * Runs one of nineteen no-argument actions, each given the captured y0_2 state, across the crash
 * report, network quality, OOM report, STUN test and Tailscale endpoint screens. Ids 0 and 1 reach
 * crash report detail and 2 the crash report list. Ids 3 to 6 reach network quality, 7 and 8 OOM
 * detail, 9 to 14 the OOM list, and 15 and 16 the STUN test. Id 17 and any unlisted id reach the
 * Tailscale endpoint screen.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import kotlin.jvm.functions.Function0;

import x2.y0_2;

public final class ToolsScreenNoArgActionLambda implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int id;
   /**
    * The same state object is passed to whichever action id selects.
    */
   public final y0_2 state;

   public ToolsScreenNoArgActionLambda(y0_2 state, int id) {
      this.id = id;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Example: id 12 runs OOMReportListScreenKt.onStateAction4. Id 19, any larger id or a
      // negative id runs TailscaleEndpointScreenKt.onStateAction2, the same as id 18.
      switch (this.id) {
         case 0:
            return CrashReportDetailScreenKt.onStateAction1(this.state);
         case 1:
            return CrashReportDetailScreenKt.onStateAction2(this.state);
         case 2:
            return CrashReportListScreenKt.onStateAction(this.state);
         case 3:
            return NetworkQualityScreenKt.onStateAction1(this.state);
         case 4:
            return NetworkQualityScreenKt.onStateAction2(this.state);
         case 5:
            return NetworkQualityScreenKt.onStateAction3(this.state);
         case 6:
            return NetworkQualityScreenKt.onStateAction4(this.state);
         case 7:
            return OOMReportDetailScreenKt.onStateAction1(this.state);
         case 8:
            return OOMReportDetailScreenKt.onStateAction2(this.state);
         case 9:
            return OOMReportListScreenKt.onStateAction1(this.state);
         case 10:
            return OOMReportListScreenKt.onStateAction2(this.state);
         case 11:
            return OOMReportListScreenKt.onStateAction3(this.state);
         case 12:
            return OOMReportListScreenKt.onStateAction4(this.state);
         case 13:
            return OOMReportListScreenKt.onStateAction5(this.state);
         case 14:
            return OOMReportListScreenKt.onStateAction6(this.state);
         case 15:
            return STUNTestScreenKt.onStateAction1(this.state);
         case 16:
            return STUNTestScreenKt.onStateAction2(this.state);
         case 17:
            return TailscaleEndpointScreenKt.onStateAction1(this.state);
         default:
            return TailscaleEndpointScreenKt.onStateAction2(this.state);
      }
   }
}
