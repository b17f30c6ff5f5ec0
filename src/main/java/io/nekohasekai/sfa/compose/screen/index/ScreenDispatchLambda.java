/*
 * Adapts three-argument composable calls to six helpers across the index, lines, plan, profile and
 * register screens. The stored label is prepended as the first argument, and the target is
 * selected by kind.
 */
package io.nekohasekai.sfa.compose.screen.index;

import io.nekohasekai.sfa.compose.screen.lines.LinesSceneKt;
import io.nekohasekai.sfa.compose.screen.plan.PlanSceneKt;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileContentScreenKt;
import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;

import r1.o1;

public final class ScreenDispatchLambda implements wd.q_2 {
   public final int kind;
   public final String label;

   public ScreenDispatchLambda(String label, int kind) {
      this.kind = kind;
      this.label = label;
   }

   @Override
   public final Object invoke(Object first, Object composer, Object changed) {
      switch(this.kind) {
      case 0:
         return UserSceneKt.drawSubscriptionRowIcon(this.label, (o1)first, (x2.m_2)composer, (Integer)changed);
      case 1:
         return LinesSceneKt.subscriptionPanelText(this.label, (o1)first, (x2.m_2)composer, (Integer)changed);
      case 2:
         return PlanSceneKt.planTextLine(this.label, (o1)first, (x2.m_2)composer, (Integer)changed);
      case 3:
         return EditProfileContentScreenKt.labelContent(this.label, (o1)first, (x2.m_2)composer, (Integer)changed);
      case 4:
         return EditProfileContentScreenKt.hintContent(this.label, (o1)first, (x2.m_2)composer, (Integer)changed);
      // Every kind other than 0 to 4 reaches decorationBox, the only target whose first argument
      // is cast to wd.p_2 instead of o1.
      default:
         return RegisterSceneKt.decorationBox(this.label, (wd.p_2)first, (x2.m_2)composer, (Integer)changed);
      }
   }
}
