/*
 * Renders content from the captured y0_2 state for one of several screens, chosen by id, passing
 * the composer and changed value from the call. Ids 0 and 1 reach crash report detail, 2 network
 * quality, 3 to 5 OOM report detail, 6 the OOM report list, and any other id the STUN test screen.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import x2.y0_2;

public final class ToolsScreenViewLambda implements Function2 {
   // Selects which lambda body invoke() runs.
   public final int id;
   public final y0_2 state;

   public ToolsScreenViewLambda(y0_2 state, int id) {
      this.id = id;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Example: id 4 calls OOMReportDetailScreenKt.mutableStateContent2 with state. An id of 7 or
      // more, or a negative id, calls STUNTestScreenKt.mutableStateContent.
      switch (this.id) {
         case 0:
            return CrashReportDetailScreenKt.mutableStateContent1(this.state, (Composer)composer, (Integer)changed);
         case 1:
            return CrashReportDetailScreenKt.mutableStateContent2(this.state, (Composer)composer, (Integer)changed);
         case 2:
            return NetworkQualityScreenKt.mutableStateContent(this.state, (Composer)composer, (Integer)changed);
         case 3:
            return OOMReportDetailScreenKt.mutableStateContent1(this.state, (Composer)composer, (Integer)changed);
         case 4:
            return OOMReportDetailScreenKt.mutableStateContent2(this.state, (Composer)composer, (Integer)changed);
         case 5:
            return OOMReportDetailScreenKt.mutableStateContent3(this.state, (Composer)composer, (Integer)changed);
         case 6:
            return OOMReportListScreenKt.mutableStateContent(this.state, (Composer)composer, (Integer)changed);
         default:
            return STUNTestScreenKt.mutableStateContent(this.state, (Composer)composer, (Integer)changed);
      }
   }
}
