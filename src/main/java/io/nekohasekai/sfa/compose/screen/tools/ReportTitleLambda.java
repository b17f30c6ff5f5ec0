/*
 * Renders titled content for the crash report or OOM report detail screen. It uses the captured
 * handler, value, subtitle and count, and picks the screen by id.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ReportTitleLambda implements Function2 {
   // Selects which lambda body invoke() runs.
   public final int id;
   public final f7.l_2 handler;
   public final String value;
   public final String subtitle;
   /**
    * Handed on as it is; both targets get the same int.
    */
   public final int count;

   public ReportTitleLambda(f7.l_2 handler, String value, String subtitle, int count, int id) {
      this.id = id;
      this.handler = handler;
      this.value = value;
      this.subtitle = subtitle;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Id 0 selects the crash report detail screen, and any other id selects the OOM report
      // detail screen.
      switch (this.id) {
         case 0:
            return CrashReportDetailScreenKt.titledContent(this.handler, this.value, this.subtitle, this.count, (Composer)composer, (Integer)changed);
         default:
            return OOMReportDetailScreenKt.titledContent(this.handler, this.value, this.subtitle, this.count, (Composer)composer, (Integer)changed);
      }
   }
}
