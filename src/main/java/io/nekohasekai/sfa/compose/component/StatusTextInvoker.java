/*
 * Replays one of two composable calls with a stored state, text, index and bits: the String
 * constructor sets selector 0 for recomposeStatusLabel, and the q_2 constructor sets selector 1
 * for recomposeSubscriptionGradientCard.
 */
package io.nekohasekai.sfa.compose.component;

import l3.r_2;

import wd.p_2;
import wd.q_2;

public final class StatusTextInvoker implements p_2 {
   public final int selector;
   public final r_2 state;
   /**
    * Holds a String for selector 0 and a q_2 for selector 1, and each case casts it back to that
    * type.
    */
   public final Object text;
   public final int index;
   public final int bits;

   public StatusTextInvoker(r_2 state, q_2 text, int index, int bits) {
      this.selector = 1;
      this.state = state;
      this.text = text;
      this.index = index;
      this.bits = bits;
   }

   public StatusTextInvoker(String text, r_2 state, int index, int bits) {
      this.selector = 0;
      this.text = text;
      this.state = state;
      this.index = index;
      this.bits = bits;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.selector) {
         case 0: {
            x2.m_2 composer = (x2.m_2)p1;
            int changed = (Integer)p2;
            return ServiceStatusBarKt.recomposeStatusLabel((String)this.text, this.state, this.index, this.bits, composer, changed);
         }
         // Any selector other than 0 runs here, and p2 must be a non-null Integer in both cases.
         default: {
            x2.m_2 composer = (x2.m_2)p1;
            int changed = (Integer)p2;
            return SubscriptionGradientCardKt.recomposeSubscriptionGradientCard(
               this.state, (q_2)this.text, this.index, this.bits, composer, changed
            );
         }
      }
   }
}
