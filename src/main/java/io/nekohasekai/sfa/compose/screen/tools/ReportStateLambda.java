/*
 * Provides a three-argument content function that joins a scope cast to r1.y_2 with the captured
 * y0_2 state, the composer and the changed value. Ids 0 and 1 reach the crash report detail
 * screen, and all other ids reach the OOM report detail screen.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import x2.y0_2;

public final class ReportStateLambda implements Function3 {
   // Selects which lambda body invoke() runs.
   public final int id;
   public final y0_2 state;

   public ReportStateLambda(y0_2 state, int id) {
      this.id = id;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      // Id 2 and any id above 3 or below 0 run an OOM report detail function; of these, only id 2
      // runs scopedStateContent1.
      switch (this.id) {
         case 0:
            // The scope argument is cast to r1.y_2, so passing another type throws
            // ClassCastException.
            return CrashReportDetailScreenKt.scopedStateContent1(this.state, (r1.y_2)scope, (Composer)composer, (Integer)changed);
         case 1:
            return CrashReportDetailScreenKt.scopedStateContent2(this.state, (r1.y_2)scope, (Composer)composer, (Integer)changed);
         case 2:
            return OOMReportDetailScreenKt.scopedStateContent1(this.state, (r1.y_2)scope, (Composer)composer, (Integer)changed);
         default:
            return OOMReportDetailScreenKt.scopedStateContent2(this.state, (r1.y_2)scope, (Composer)composer, (Integer)changed);
      }
   }
}
