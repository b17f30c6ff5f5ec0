/*
 * Adapts q_2's three-argument invoke to one of two scene calls. Kind 0 casts the scope to s_2 and
 * calls TrafficDetailSceneKt.drawSceneBody. Any other kind casts it to f1_2 and calls
 * drawSceneContent. Both receive the same five captured values in the same order, then the scope,
 * composer and changed int.
 */
package io.nekohasekai.sfa.compose.screen.traffic;

import r1.f1_2;
import r1.s_2;

import wd.q_2;

import x2.m_2;
import x2.r2_2;
import x2.y0_2;

public final class TrafficSlotContent implements q_2 {
   public final int kind;
   public final wd.a_2 content;
   public final boolean enabled;
   public final r2_2 scrollState;
   public final TrafficViewModel viewModel;
   public final y0_2 uiState;

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            // A scope of the wrong type for this kind throws ClassCastException at this cast.
            s_2 scopeValue = (s_2) scope;
            m_2 composerValue = (m_2) composer;
            int changedValue = (Integer) changed;
            return TrafficDetailSceneKt.drawSceneBody(this.content, this.enabled, this.scrollState, this.viewModel, this.uiState, scopeValue, composerValue, changedValue);
         }
         default: {
            f1_2 scopeValue = (f1_2) scope;
            m_2 composerValue = (m_2) composer;
            int changedValue = (Integer) changed;
            return TrafficDetailSceneKt.drawSceneContent(this.content, this.enabled, this.scrollState, this.viewModel, this.uiState, scopeValue, composerValue, changedValue);
         }
      }
   }

   /**
    * kind is the last constructor argument; only 0 is told apart from everything else.
    */
   public TrafficSlotContent(wd.a_2 content, boolean enabled, r2_2 scrollState, TrafficViewModel viewModel, y0_2 uiState, int kind) {
      this.kind = kind;
      this.content = content;
      this.enabled = enabled;
      this.scrollState = scrollState;
      this.viewModel = viewModel;
      this.uiState = uiState;
   }
}
