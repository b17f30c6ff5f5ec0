/*
 * Holds two untyped captured values and, when invoked, casts them to the types the chosen content
 * function needs before calling it with the composer and changed value. What first and second must
 * be therefore depends on id. For id 2 both are Strings, for id 1 they are y0_2 and f7.l_2, and
 * for the default they are a List and a TailscaleEndpointData.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x2.y0_2;

public final class ToolsScreenDataLambda implements Function2 {
   // Selects which lambda body invoke() runs.
   public final int id;
   /**
    * Stored as Object, so a mismatch between id and the stored types only shows up as a
    * ClassCastException when invoke runs.
    */
   public final Object first;
   public final Object second;

   public ToolsScreenDataLambda(int id, Object first, Object second) {
      this.id = id;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.id) {
         case 0:
            // Id 0 reads first as a Function1 and second as a MaxRuntimeOption.
            return NetworkQualityScreenKt.maxRuntimeOptionContent((Function1)this.first, (MaxRuntimeOption)this.second, (Composer)composer, (Integer)changed);
         case 1:
            return OOMReportDetailScreenKt.stateNavigationContent((y0_2)this.first, (f7.l_2)this.second, (Composer)composer, (Integer)changed);
         case 2:
            return TailscalePeerScreenKt.textPairContent((String)this.first, (String)this.second, (Composer)composer, (Integer)changed);
         case 3:
            // Id 3 expects first to be a TailscalePeerData and second an f7.l_2.
            return TailscalePeerScreenKt.peerContent((TailscalePeerData)this.first, (f7.l_2)this.second, (Composer)composer, (Integer)changed);
         default:
            return ToolsScreenKt.endpointContent((List)this.first, (TailscaleEndpointData)this.second, (Composer)composer, (Integer)changed);
      }
   }
}
