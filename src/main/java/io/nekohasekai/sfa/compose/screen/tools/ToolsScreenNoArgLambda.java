/*
 * Runs one of eighteen navigation actions that take only the captured handler. They cover the
 * crash report, network quality, OOM report, outbound picker, STUN test, Tailscale and tools
 * screens. The id alone decides the target.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import kotlin.jvm.functions.Function0;

public final class ToolsScreenNoArgLambda implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int id;
   /**
    * Passed as the only argument to whichever target id selects.
    */
   public final f7.l_2 handler;

   public ToolsScreenNoArgLambda(f7.l_2 handler, int id) {
      this.id = id;
      this.handler = handler;
   }

   @Override
   public final Object invoke() {
      // Ids 14 to 16 and every unlisted id reach ToolsScreenKt, and ids above 16 all land on
      // onNavigate4. For example, id 6 calls OOMReportDetailScreenKt.onNavigate2.
      switch (this.id) {
         case 0:
            return CrashReportDetailScreenKt.onNavigate1(this.handler);
         case 1:
            return CrashReportDetailScreenKt.onNavigate2(this.handler);
         case 2:
            return CrashReportDetailScreenKt.onNavigate3(this.handler);
         case 3:
            return CrashReportListScreenKt.onNavigate(this.handler);
         case 4:
            return NetworkQualityScreenKt.onNavigate(this.handler);
         case 5:
            return OOMReportDetailScreenKt.onNavigate1(this.handler);
         case 6:
            return OOMReportDetailScreenKt.onNavigate2(this.handler);
         case 7:
            return OOMReportDetailScreenKt.onNavigate3(this.handler);
         case 8:
            return OOMReportListScreenKt.onNavigate(this.handler);
         case 9:
            return OutboundPickerScreenKt.onNavigate1(this.handler);
         case 10:
            return OutboundPickerScreenKt.onNavigate2(this.handler);
         case 11:
            return STUNTestScreenKt.onNavigate(this.handler);
         case 12:
            return TailscaleEndpointScreenKt.onNavigate(this.handler);
         case 13:
            return TailscalePeerScreenKt.onNavigate(this.handler);
         case 14:
            return ToolsScreenKt.onNavigate1(this.handler);
         case 15:
            return ToolsScreenKt.onNavigate2(this.handler);
         case 16:
            return ToolsScreenKt.onNavigate3(this.handler);
         default:
            return ToolsScreenKt.onNavigate4(this.handler);
      }
   }
}
