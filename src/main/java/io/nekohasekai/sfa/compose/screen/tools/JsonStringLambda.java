/*
 * Looks up a String key in the captured JSONObject through the jsonLookup function of either the
 * crash report or the OOM report detail screen, chosen by id.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class JsonStringLambda implements Function1 {
   // Selects which lambda body invoke() runs.
   public final int id;
   public final JSONObject value;

   public JsonStringLambda(JSONObject value, int id) {
      this.id = id;
      this.value = value;
   }

   @Override
   public final Object invoke(Object input) {
      switch (this.id) {
         case 0:
            // The input is cast to String, so a key of another type throws ClassCastException. Id
            // 0 uses the crash report version and all other ids use the OOM version.
            return CrashReportDetailScreenKt.jsonLookup(this.value, (String)input);
         default:
            return OOMReportDetailScreenKt.jsonLookup(this.value, (String)input);
      }
   }
}
