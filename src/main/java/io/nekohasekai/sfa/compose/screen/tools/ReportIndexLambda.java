/*
 * Renders indexed content by passing the captured handler, String value and int index to one of
 * five screen functions, along with the composer and changed value given at call time. Ids 0 and 1
 * target the crash report detail screen, 2 and 3 the OOM report detail screen, and any other id
 * the outbound picker screen.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ReportIndexLambda implements Function2 {
   // Selects which lambda body invoke() runs.
   public final int id;
   public final f7.l_2 handler;
   public final String value;
   /**
    * Passed to the target unchanged. This class does no range check on it.
    */
   public final int index;

   public ReportIndexLambda(f7.l_2 handler, String value, int index, int id) {
      this.id = id;
      this.handler = handler;
      this.value = value;
      this.index = index;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Example: id 3 calls OOMReportDetailScreenKt.indexedContent2, and id 4 or any unlisted id
      // calls OutboundPickerScreenKt.indexedContent.
      switch (this.id) {
         case 0:
            return CrashReportDetailScreenKt.indexedContent1(this.handler, this.value, this.index, (Composer)composer, (Integer)changed);
         case 1:
            return CrashReportDetailScreenKt.indexedContent2(this.handler, this.value, this.index, (Composer)composer, (Integer)changed);
         case 2:
            return OOMReportDetailScreenKt.indexedContent1(this.handler, this.value, this.index, (Composer)composer, (Integer)changed);
         case 3:
            return OOMReportDetailScreenKt.indexedContent2(this.handler, this.value, this.index, (Composer)composer, (Integer)changed);
         default:
            return OutboundPickerScreenKt.indexedContent(this.handler, this.value, this.index, (Composer)composer, (Integer)changed);
      }
   }
}
