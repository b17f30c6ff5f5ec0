/*
 * Runs one of two report actions from the crash report detail screen when invoked with no
 * arguments. Both actions get the same four captured values: state, report, dialogState and
 * context. All fields are final, so every invocation of one instance passes the same objects.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import android.content.Context;

import io.nekohasekai.sfa.bg.CrashReport;

import kotlin.jvm.functions.Function0;

import x2.y0_2;

public final class CrashReportActionLambda implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int id;
   public final y0_2 state;
   public final CrashReport report;
   public final ie.y_2 dialogState;
   public final Context context;

   public CrashReportActionLambda(y0_2 state, CrashReport report, ie.y_2 dialogState, Context context, int id) {
      this.id = id;
      this.state = state;
      this.report = report;
      this.dialogState = dialogState;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      // Id 0 runs onReportAction1. Any other id, including a negative one, runs onReportAction2.
      switch (this.id) {
         case 0:
            return CrashReportDetailScreenKt.onReportAction1(this.state, this.report, this.dialogState, this.context);
         default:
            return CrashReportDetailScreenKt.onReportAction2(this.state, this.report, this.dialogState, this.context);
      }
   }
}
