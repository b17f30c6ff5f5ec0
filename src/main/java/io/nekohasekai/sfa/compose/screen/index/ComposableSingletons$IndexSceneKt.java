/*
 * Holds two shared composable text blocks for the index screen: a traffic reset button label and a
 * TUN tag. Each is stored once as a g_2 built from a fixed integer key, a ComposeDispatcher
 * instance and false. The getters hand out those same instances. The public static content methods
 * forward to the private bodies, which read a string resource and a style from the theme object
 * returned by composerImpl.j(t8_2.a), then pass both to c8_2.b.
 */
package io.nekohasekai.sfa.compose.screen.index;

import app.compose.support.g_2;

import io.nekohasekai.sfa.R;

import l3.o_2;

import n2.n1_2;

import r2.c8_2;
import r2.s8_2;
import r2.t8_2;

import app.work.query.p0_2;

import z4.j_2;

public final class ComposableSingletons$IndexSceneKt {
   public static final ComposableSingletons$IndexSceneKt INSTANCE = new ComposableSingletons$IndexSceneKt();
   private static wd.p_2 tunTagLambda = new g_2(-1855694202, new ComposeDispatcher(1), false);
   private static wd.p_2 trafficResetButtonLambda = new g_2(1532197438, new ComposeDispatcher(2), false);

   public static hd.x trafficResetButtonContent(x2.m_2 composer, int changed) {
      return lambda_1532197438$lambda$0(composer, changed);
   }

   public static hd.x tunTagContent(x2.m_2 composer, int changed) {
      return lambda__1855694202$lambda$0(composer, changed);
   }

   private static final hd.x lambda_1532197438$lambda$0(x2.m_2 composer, int changed) {
      // shouldRender is false only when the two low bits of changed equal 2: changed = 2 gives
      // false, while 0, 1 or 3 give true. The low bit is passed on separately as skipFlag.
      boolean shouldRender = (changed & 3) != 2;
      int skipFlag = changed & 1;
      x2.q_2 composerImpl = (x2.q_2) composer;
      if (composerImpl.O(skipFlag, shouldRender)) {
         String text = n1_2.G(composerImpl, R.string.traffic_reset_button);
         l3.r_2 modifier = r1.d_2.w(o_2.a, 12, 6);
         p0_2 style = ((s8_2) composerImpl.j(t8_2.a)).m;
         c8_2.b(text, modifier, s3.s_2.e, 0L, j_2.c0, null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl, 1573296, 0, 131000);
      } else {
         composerImpl.R();
      }
      return hd.x.a;
   }

   private static final hd.x lambda__1855694202$lambda$0(x2.m_2 composer, int changed) {
      boolean shouldRender = (changed & 3) != 2;
      int skipFlag = changed & 1;
      x2.q_2 composerImpl = (x2.q_2) composer;
      if (composerImpl.O(skipFlag, shouldRender)) {
         String text = n1_2.G(composerImpl, R.string.index_global_mode_tun_tag);
         l3.r_2 modifier = r1.d_2.w(o_2.a, 6, 2);
         p0_2 style = ((s8_2) composerImpl.j(t8_2.a)).o;
         // Unlike the reset label, the color comes from IndexSceneKt.IndexSecondaryText and the
         // style from theme field o instead of m, and no weight argument is passed.
         c8_2.b(text, modifier, IndexSceneKt.IndexSecondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl, 432, 0, 131064);
      } else {
         composerImpl.R();
      }
      return hd.x.a;
   }

   public final wd.p_2 getLambda$_1855694202$SFA_6_1_2_otherRelease() {
      return tunTagLambda;
   }

   public final wd.p_2 getLambda$1532197438$SFA_6_1_2_otherRelease() {
      return trafficResetButtonLambda;
   }
}
