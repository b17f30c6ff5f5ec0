/*
 * Adapts one-argument calls to nine targets in the index, user and line-test code. The target is
 * picked by the kind fixed at construction, and the argument is cast to that target's parameter
 * type.
 */
package io.nekohasekai.sfa.compose.screen.index;

import io.nekohasekai.sfa.compose.model.Group;

import p3.c_2;

import s3.a0_2;

import wd.l_2;

public final class IndexedDispatchLambda implements l_2 {
   public final int kind;

   public IndexedDispatchLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         return ComposableSingletons$UserSceneKt.drawAccentGradient((u3.d_2)value);
      case 1:
         return ComposableSingletons$UserSceneKt.createDrawModifier((c_2)value);
      case 2:
         return IndexSceneKt.indexSceneIcon((a0_2)value);
      case 3:
         return IndexSceneKt.indexSceneBackground((Integer)value);
      case 4:
         return IndexSceneKt.ignoreInt((Integer)value);
      case 5:
         return IndexSceneKt.announcementCard((u3.f_2)value);
      case 6:
         return SelectedLineUrlTestViewModel.mapGroup((Group)value);
      case 7:
         return UserSceneKt.buildSubscriptionModifier((c_2)value);
      // Any kind outside 0 to 7 lands here, and an argument of the wrong type for the chosen case
      // throws ClassCastException.
      default:
         return UserSceneKt.drawSubscriptionBackground((u3.d_2)value);
      }
   }
}
