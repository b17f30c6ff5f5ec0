/*
 * Runs one of two unrelated actions from untyped captured values. Id 0 treats view as a
 * NetworkQualityViewModel and value as a Context. Any other id treats view as a View and value as
 * r2.t0, and calls ThemeKt.applyViewAppearance.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import android.content.Context;
import android.view.View;

import io.nekohasekai.sfa.compose.theme.ThemeKt;

import kotlin.jvm.functions.Function0;

public final class ToolsScreenThemeLambda implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int id;
   public final Object view;
   public final Object value;
   /**
    * Passed as the boolean argument to whichever target runs.
    */
   public final boolean flag;

   public ToolsScreenThemeLambda(Object view, Object value, boolean flag, int id) {
      this.id = id;
      this.view = view;
      this.value = value;
      this.flag = flag;
   }

   @Override
   public final Object invoke() {
      // The casts happen only at call time, so storing values that do not match the id fails with
      // ClassCastException here.
      switch (this.id) {
         case 0:
            return NetworkQualityScreenKt.onViewModelAction((NetworkQualityViewModel)this.view, (Context)this.value, this.flag);
         default:
            return ThemeKt.applyViewAppearance((View)this.view, (r2.t0)this.value, this.flag);
      }
   }
}
