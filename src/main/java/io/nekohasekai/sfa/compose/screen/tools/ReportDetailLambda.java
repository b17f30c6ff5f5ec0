/*
 * Renders text content for one of several report and picker screens from one captured String, with
 * the composer and changed value supplied at each call. Ids 0 to 3 go to the crash report detail
 * screen and 4 to 6 to the OOM report detail screen. Id 7 goes to the OOM report list, 8 to the
 * outbound picker, and any other id to the Tailscale endpoint screen.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ReportDetailLambda implements Function2 {
   // Selects which lambda body invoke() runs.
   public final int id;
   public final String value;

   public ReportDetailLambda(String value, int id) {
      this.id = id;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Example: id 5 calls OOMReportDetailScreenKt.textContent2 with value, while id 12 or -1
      // takes the default and renders the Tailscale endpoint text.
      switch (this.id) {
         case 0:
            // Every branch casts the first argument to Composer, so a caller passing another type
            // gets ClassCastException whatever the id.
            return CrashReportDetailScreenKt.textContent1(this.value, (Composer)composer, (Integer)changed);
         case 1:
            return CrashReportDetailScreenKt.textContent2(this.value, (Composer)composer, (Integer)changed);
         case 2:
            return CrashReportDetailScreenKt.textContent3(this.value, (Composer)composer, (Integer)changed);
         case 3:
            return CrashReportDetailScreenKt.textContent4(this.value, (Composer)composer, (Integer)changed);
         case 4:
            return OOMReportDetailScreenKt.textContent1(this.value, (Composer)composer, (Integer)changed);
         case 5:
            return OOMReportDetailScreenKt.textContent2(this.value, (Composer)composer, (Integer)changed);
         case 6:
            return OOMReportDetailScreenKt.textContent3(this.value, (Composer)composer, (Integer)changed);
         case 7:
            return OOMReportListScreenKt.textContent(this.value, (Composer)composer, (Integer)changed);
         case 8:
            return OutboundPickerScreenKt.textContent(this.value, (Composer)composer, (Integer)changed);
         default:
            return TailscaleEndpointScreenKt.textContent(this.value, (Composer)composer, (Integer)changed);
      }
   }
}
