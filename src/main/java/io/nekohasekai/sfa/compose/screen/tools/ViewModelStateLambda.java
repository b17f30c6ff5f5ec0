/*
 * Applies the captured String to a state input through one of four update functions. Ids 0 and 1
 * update a NetworkQualityState, and 2 or any other id updates a STUNTestState.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import kotlin.jvm.functions.Function1;

public final class ViewModelStateLambda implements Function1 {
   // Selects which lambda body invoke() runs.
   public final int id;
   public final String value;

   public ViewModelStateLambda(String value, int id) {
      this.id = id;
      this.value = value;
   }

   @Override
   public final Object invoke(Object input) {
      // Id 3 and any larger or negative id call STUNTestViewModel.updateWithText2, and the input
      // must then be a STUNTestState.
      switch (this.id) {
         case 0:
            return NetworkQualityViewModel.updateWithText1(this.value, (NetworkQualityState)input);
         case 1:
            return NetworkQualityViewModel.updateWithText2(this.value, (NetworkQualityState)input);
         case 2:
            return STUNTestViewModel.updateWithText1(this.value, (STUNTestState)input);
         default:
            return STUNTestViewModel.updateWithText2(this.value, (STUNTestState)input);
      }
   }
}
