/*
 * Adapts p_2's two-argument invoke to TrafficDetailSceneKt.drawTrafficChip, passing the stored
 * title, bounds and index along with the caller's composer and changed int.
 */
package io.nekohasekai.sfa.compose.screen.traffic;

import wd.p_2;

import x2.m_2;

public final class TrafficSectionContent implements p_2 {
   public final String title;
   public final long lowerBound;
   public final long upperBound;
   public final int index;

   @Override
   public final Object invoke(Object composer, Object changed) {
      m_2 composerValue = (m_2) composer;
      int changedValue = (Integer) changed;
      return TrafficDetailSceneKt.drawTrafficChip(this.title, this.lowerBound, this.upperBound, this.index, composerValue, changedValue);
   }

   /**
    * The constructor takes index before upperBound, unlike the field order, so callers must pass
    * arguments in this order.
    */
   public TrafficSectionContent(String title, long lowerBound, int index, long upperBound) {
      this.title = title;
      this.lowerBound = lowerBound;
      this.upperBound = upperBound;
      this.index = index;
   }
}
