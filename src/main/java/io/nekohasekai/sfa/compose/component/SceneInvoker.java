/*
 * Bundles the arguments of one composable call so it can be replayed later as a two-argument
 * callback taking a composer and changed flags. The general constructor takes the selector (0 to
 * 3) and stores up to five objects plus two ints, and the second constructor fixes selector 4 and
 * stores the arguments of recomposeLinesScene. On invoke, p1 is cast to the composer and p2 is
 * unboxed to int. The stored values are then cast back and forwarded, with index and bits ahead of
 * the composer. A wrong type in any stored slot shows up only at invoke time, as a
 * ClassCastException.
 */
package io.nekohasekai.sfa.compose.component;

import io.nekohasekai.sfa.compose.screen.connections.ConnectionsScreenKt;
import io.nekohasekai.sfa.compose.screen.connections.ConnectionsViewModel;
import io.nekohasekai.sfa.compose.screen.index.UserProfileUiState;
import io.nekohasekai.sfa.compose.screen.index.UserSceneKt;
import io.nekohasekai.sfa.compose.screen.lines.LinesSceneKt;
import io.nekohasekai.sfa.constant.Status;

import java.util.List;

import l3.r_2;

import wd.p_2;
import wd.q_2;

import y3.f_2;

// Recomposition callbacks of several composables, chosen by selector.
public final class SceneInvoker implements p_2 {
   /**
    * Values 0 to 3 pick a case directly; anything else, including the 4 set by the second
    * constructor, runs the lines scene.
    */
   public final int selector;
   /**
    * The five Object slots carry different types per selector, and each case's casts show the type
    * it expects in each slot.
    */
   public final Object firstArg;
   public final Object secondArg;
   public final Object thirdArg;
   public final Object fourthArg;
   public final Object receiver;
   public final int index;
   public final int bits;

   public SceneInvoker(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object receiver, int index, int bits, int selector) {
      this.selector = selector;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.receiver = receiver;
      this.index = index;
      this.bits = bits;
   }

   /**
    * The parameters are mapped into slots so that the default case hands them back to
    * recomposeLinesScene in this same parameter order: receiver, thirdArg, firstArg, secondArg,
    * fourthArg.
    */
   public SceneInvoker(r_2 status, wd.l_2 thirdArg, wd.a_2 firstArg, p_2 secondArg, wd.l_2 fourthArg, int index, int bits) {
      this.selector = 4;
      this.receiver = status;
      this.thirdArg = thirdArg;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.fourthArg = fourthArg;
      this.index = index;
      this.bits = bits;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.selector) {
         case 0: {
            x2.m_2 composer = (x2.m_2)p1;
            // Unboxing p2 throws a NullPointerException if it is null, and the same holds in every
            // case below.
            int changed = (Integer)p2;
            return AnimatedSegmentedControlKt.recomposeAnimatedSegmentedControl(
               (List)this.firstArg,
               this.secondArg,
               (wd.l_2)this.thirdArg,
               (q_2)this.fourthArg,
               (r_2)this.receiver,
               this.index,
               this.bits,
               composer,
               changed
            );
         }
         case 1: {
            x2.m_2 composer = (x2.m_2)p1;
            int changed = (Integer)p2;
            return ConnectionsScreenKt.recomposeConnectionsHeader(
               (String)this.firstArg,
               (Status)this.secondArg,
               (ConnectionsViewModel)this.thirdArg,
               (wd.a_2)this.fourthArg,
               (r_2)this.receiver,
               this.index,
               this.bits,
               composer,
               changed
            );
         }
         case 2: {
            x2.m_2 composer = (x2.m_2)p1;
            int changed = (Integer)p2;
            // Here fourthArg must be an Integer and receiver a String, unlike the other cases,
            // where receiver is cast to r_2.
            return UserSceneKt.recomposeUserMenuItem(
               (String)this.firstArg,
               (f_2)this.secondArg,
               (wd.a_2)this.thirdArg,
               (Integer)this.fourthArg,
               (String)this.receiver,
               this.index,
               this.bits,
               composer,
               changed
            );
         }
         case 3: {
            x2.m_2 composer = (x2.m_2)p1;
            int changed = (Integer)p2;
            return UserSceneKt.recomposeUserProfileCard(
               (UserProfileUiState)this.firstArg,
               (wd.a_2)this.secondArg,
               (wd.a_2)this.thirdArg,
               (wd.a_2)this.fourthArg,
               (r_2)this.receiver,
               this.index,
               this.bits,
               composer,
               changed
            );
         }
         default: {
            x2.m_2 composer = (x2.m_2)p1;
            int changed = (Integer)p2;
            return LinesSceneKt.recomposeLinesScene(
               (r_2)this.receiver,
               (wd.l_2)this.thirdArg,
               (wd.a_2)this.firstArg,
               (p_2)this.secondArg,
               (wd.l_2)this.fourthArg,
               this.index,
               this.bits,
               composer,
               changed
            );
         }
      }
   }
}
