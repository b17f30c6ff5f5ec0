/*
 * Adapts one of two calls to p_2's two-argument invoke. Kind 0 passes the stored fields to
 * TrafficDetailSceneKt.drawAnimatedBarChartIcon with payload as a String. Any other kind passes
 * them to BottomSlideInContainerKt.BottomSlideInContainer with payload as a p_2. In both cases the
 * caller supplies the composer and changed int.
 */
package io.nekohasekai.sfa.compose.screen.traffic;

import io.nekohasekai.sfa.compose.util.BottomSlideInContainerKt;

import l3.r_2;

import wd.p_2;

import x2.m_2;

public final class TrafficHeaderContent implements p_2 {
   public final int kind;
   public final r_2 style;
   public final long duration;
   public final Object payload;
   public final int flags;
   public final int extraFlags;

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            // The payload cast must match kind; a payload of the other type throws
            // ClassCastException here.
            String payload = (String) this.payload;
            m_2 composerValue = (m_2) composer;
            int changedValue = (Integer) changed;
            return TrafficDetailSceneKt.drawAnimatedBarChartIcon(this.style, this.duration, payload, this.flags, this.extraFlags, composerValue, changedValue);
         }
         default: {
            p_2 payload = (p_2) this.payload;
            m_2 composerValue = (m_2) composer;
            int changedValue = (Integer) changed;
            return BottomSlideInContainerKt.BottomSlideInContainer(this.style, this.duration, payload, this.flags, this.extraFlags, composerValue, changedValue);
         }
      }
   }

   /**
    * kind comes last in the constructor but selects the branch in invoke.
    */
   public TrafficHeaderContent(r_2 style, long duration, Object payload, int flags, int extraFlags, int kind) {
      this.kind = kind;
      this.style = style;
      this.duration = duration;
      this.payload = payload;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }
}
