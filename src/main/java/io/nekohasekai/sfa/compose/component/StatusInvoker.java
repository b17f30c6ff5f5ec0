/*
 * Captures the arguments of one of four composable calls and replays them when invoked with a
 * composer and changed flags. Each constructor fixes its own selector, from 0 to 3, so the
 * constructor used decides which call runs. Cases 0 and 1 forward p2 as the changed value and
 * return the callee's result. Cases 2 and 3 ignore p2, call a library function directly and return
 * x.a.
 */
package io.nekohasekai.sfa.compose.component;

import hd.x;

import io.nekohasekai.sfa.compose.screen.connections.ConnectionsScreenKt;
import io.nekohasekai.sfa.compose.screen.connections.ConnectionsViewModel;
import io.nekohasekai.sfa.constant.Status;

import l3.r_2;

import r2.g2_2;
import r2.r5_2;

import s3.o0_2;

import app.work.query.g_2;
import app.work.query.p0_2;

import wd.p_2;

// Two-argument composable callbacks, chosen by selector.
public final class StatusInvoker implements p_2 {
   public final int selector;
   /**
    * Its type depends on the selector: Status for 0 and 1, r_2 for 2 and g_2 for 3, and the slots
    * firstArg through fourthArg are reused across types the same way.
    */
   public final Object status;
   public final Object firstArg;
   public final boolean enabled;
   public final Object secondArg;
   public final Object thirdArg;
   public final int modifierBits;
   public final int changedBits;
   public final Object fourthArg;

   /**
    * Selector 1; secondArg and thirdArg hold the wd.l_2 and p_2 callbacks and fourthArg holds the
    * r_2, matching the argument order of recomposeConnectionsContent.
    */
   public StatusInvoker(Status status, ConnectionsViewModel firstArg, wd.l_2 secondArg, p_2 thirdArg, boolean enabled, r_2 fourthArg, int modifierBits, int changedBits) {
      this.selector = 1;
      this.status = status;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.enabled = enabled;
      this.fourthArg = fourthArg;
      this.modifierBits = modifierBits;
      this.changedBits = changedBits;
   }

   public StatusInvoker(Status status, wd.a_2 firstArg, boolean enabled, wd.a_2 secondArg, wd.a_2 thirdArg, int modifierBits, int changedBits, Long fourthArg) {
      this.selector = 0;
      this.status = status;
      this.firstArg = firstArg;
      this.enabled = enabled;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.modifierBits = modifierBits;
      this.changedBits = changedBits;
      this.fourthArg = fourthArg;
   }

   public StatusInvoker(wd.a_2 firstArg, r_2 status, boolean enabled, g2_2 secondArg, o0_2 thirdArg, p_2 fourthArg, int modifierBits, int changedBits) {
      this.selector = 2;
      this.firstArg = firstArg;
      this.status = status;
      this.enabled = enabled;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.modifierBits = modifierBits;
      this.changedBits = changedBits;
   }

   /**
    * Selector 3; invoke hands status, firstArg, secondArg, enabled, the two bit ints and the two
    * wd.l_2 callbacks to z1.r_2.c in this same order.
    */
   public StatusInvoker(g_2 status, r_2 firstArg, p0_2 secondArg, boolean enabled, int modifierBits, int changedBits, wd.l_2 thirdArg, wd.l_2 fourthArg, int unused) {
      this.selector = 3;
      this.status = status;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.enabled = enabled;
      this.modifierBits = modifierBits;
      this.changedBits = changedBits;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.selector) {
         case 0: {
            x2.m_2 composer = (x2.m_2)p1;
            // p2 must be a non-null Integer here and in case 1, or unboxing fails.
            int changed = (Integer)p2;
            // fourthArg is cast to Long, not unboxed, so a null Long passes through unchanged.
            return ServiceStatusBarKt.recomposeServiceStatusBar(
               (Status)this.status,
               (wd.a_2)this.firstArg,
               this.enabled,
               (wd.a_2)this.secondArg,
               (wd.a_2)this.thirdArg,
               this.modifierBits,
               this.changedBits,
               (Long)this.fourthArg,
               composer,
               changed
            );
         }
         case 1: {
            x2.m_2 composer = (x2.m_2)p1;
            int changed = (Integer)p2;
            return ConnectionsScreenKt.recomposeConnectionsContent(
               (Status)this.status,
               (ConnectionsViewModel)this.firstArg,
               (wd.l_2)this.secondArg,
               (p_2)this.thirdArg,
               this.enabled,
               (r_2)this.fourthArg,
               this.modifierBits,
               this.changedBits,
               composer,
               changed
            );
         }
         case 2: {
            x2.m_2 composer = (x2.m_2)p1;
            // modifierBits | 1 sets the lowest bit before x2.r_2.I; e.g. 6 becomes 7 and 7 stays
            // 7. changedBits goes through unchanged as the last argument.
            r5_2.g(
               (wd.a_2)this.firstArg,
               (r_2)this.status,
               this.enabled,
               (g2_2)this.secondArg,
               (o0_2)this.thirdArg,
               (p_2)this.fourthArg,
               composer,
               x2.r_2.I(this.modifierBits | 1),
               this.changedBits
            );
            return x.a;
         }
         default: {
            x2.m_2 composer = (x2.m_2)p1;
            // The last argument is always x2.r_2.I(49), whatever modifierBits and changedBits
            // hold; those two are passed as ordinary arguments earlier in the list.
            z1.r_2.c(
               (g_2)this.status,
               (r_2)this.firstArg,
               (p0_2)this.secondArg,
               this.enabled,
               this.modifierBits,
               this.changedBits,
               (wd.l_2)this.thirdArg,
               (wd.l_2)this.fourthArg,
               composer,
               x2.r_2.I(49)
            );
            return x.a;
         }
      }
   }
}
