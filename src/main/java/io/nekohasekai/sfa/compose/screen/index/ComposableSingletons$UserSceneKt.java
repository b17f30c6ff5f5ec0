/*
 * Keeps two shared composable blocks for the user screen: an account management entry drawn
 * through i2_2.b, and a renewal row with an icon and text. Over the renewal icon a three-color
 * gradient is painted. The path runs from userSceneRenewLambda through UserCurrentLambda to
 * userSceneRenewContent and then the private body. The icon's draw modifier is an
 * IndexedDispatchLambda of kind 1, which reaches createDrawModifier. That method hands its cache
 * scope a kind 0 instance, which reaches drawAccentGradient.
 */
package io.nekohasekai.sfa.compose.screen.index;

import app.compose.support.g_2;

import io.nekohasekai.sfa.R;

import java.util.List;

import k4.i0_2;

import l3.i_2;
import l3.o_2;

import n2.n0_2;
import n2.n1_2;
import n2.s1_2;

import p3.c_2;

import r1.l1_2;
import r1.o1;

import r2.c8_2;
import r2.i2_2;
import r2.s8_2;
import r2.t8_2;

import s3.f0_2;
import s3.z_2;

import t.c3_2;

import app.work.query.p0_2;

import x2.l_2;

import z4.j_2;

public final class ComposableSingletons$UserSceneKt {
   public static final ComposableSingletons$UserSceneKt INSTANCE = new ComposableSingletons$UserSceneKt();
   private static wd.p_2 accountManageLambda = new g_2(724382962, new ComposeDispatcher(3), false);
   /**
    * Unlike the other field this is a three-argument wd.q_2, because its body also receives the o1
    * scope.
    */
   private static wd.q_2 userSceneRenewLambda = new g_2(-1725018696, new UserCurrentLambda(), false);

   public static hd.x accountManageContent(x2.m_2 composer, int changed) {
      return lambda_724382962$lambda$0(composer, changed);
   }

   public static hd.x drawAccentGradient(u3.d_2 drawScope) {
      return lambda__1725018696$lambda$0$0$0$0$0(drawScope);
   }

   public static p3.g_2 createDrawModifier(c_2 cacheScope) {
      return lambda__1725018696$lambda$0$0$0$0(cacheScope);
   }

   public static hd.x userSceneRenewContent(o1 scope, x2.m_2 composer, int changed) {
      return lambda__1725018696$lambda$0(scope, composer, changed);
   }

   private static final hd.x lambda_724382962$lambda$0(x2.m_2 composer, int changed) {
      boolean shouldRender = (changed & 3) != 2;
      int skipFlag = changed & 1;
      x2.q_2 composerImpl = (x2.q_2) composer;
      if (composerImpl.O(skipFlag, shouldRender)) {
         i2_2.b(n0_2.q(), n1_2.G(composerImpl, R.string.user_account_manage), null, UserSceneKt.UserPrimaryText, composerImpl, 3072, 4);
      } else {
         io.nekohasekai.sfa.R();
      }
      return hd.x.a;
   }

   private static final hd.x lambda__1725018696$lambda$0(o1 scope, x2.m_2 composer, int changed) {
      // Since the scope takes the lowest slot, the test masks with 0x11: changed = 16 gives 16 and
      // skips drawing, while changed = 0 or 17 passes.
      boolean shouldRender = (changed & 0x11) != 16;
      int skipFlag = changed & 1;
      x2.q_2 composerImpl = (x2.q_2) composer;
      if (composerImpl.O(skipFlag, shouldRender)) {
         i_2 verticalAlignment = l3.c_2.i0;
         r1.n1_2 measurePolicy = l1_2.a(r1.i_2.e, verticalAlignment, composerImpl, 54);
         long keyHash = composerImpl.T;
         // Folds the 64-bit value into an int by XORing its two halves; for example, 0x100000002
         // yields (int) 0x100000003 = 3.
         int compositeKey = (int) (keyHash ^ keyHash >>> 32);
         f3.k_2 locals = composerImpl.l();
         o_2 emptyModifier = o_2.a;
         l3.r_2 materialized = l3.a_2.c(emptyModifier, composerImpl);
         k4.h_2.j.getClass();
         k4.f_2 constructor = k4.g_2.b;
         composerImpl.a0();
         if (composerImpl.S) {
            composerImpl.k(constructor);
         } else {
            composerImpl.j0();
         }
         x2.r_2.F(measurePolicy, k4.g_2.f, composerImpl);
         x2.r_2.F(locals, k4.g_2.e, composerImpl);
         x2.r_2.x(composerImpl, compositeKey, k4.g_2.g);
         x2.r_2.B(composerImpl, k4.g_2.h);
         x2.r_2.F(materialized, k4.g_2.d, composerImpl);
         y3.f_2 icon = s1_2.h();
         l3.r_2 iconModifier = z_2.q(r1.s1_2.k(emptyModifier, 18), 0.99F, null, 524283);
         // A new kind 1 lambda is built and passed to g0 only when L returns the l_2.a marker.
         // Other passes keep what L returns, so one instance is reused instead of allocating a new
         // one each pass.
         Object drawModifier = composerImpl.L();
         if (drawModifier == l_2.a) {
            drawModifier = new IndexedDispatchLambda(1);
            composerImpl.g0(drawModifier);
         }
         // The remembered lambda is applied through p3.f_2.e on top of iconModifier, which is how
         // the gradient reaches the icon.
         i2_2.b(icon, null, p3.f_2.e(iconModifier, (wd.l_2) drawModifier), 0L, composerImpl, 48, 8);
         r1.d_2.e(r1.s1_2.o(emptyModifier, 6), composerImpl);
         String text = n1_2.G(composerImpl, R.string.user_subscription_renew);
         p0_2 style = ((s8_2) composerImpl.j(t8_2.a)).m;
         j_2 weight = j_2.c0;
         c8_2.b(text, null, 0L, kf.l_2.v(14), weight, null, 0L, null, 0L, 0, false, 0, 0, style, composerImpl, 1597440, 0, 130990);
         composerImpl.p(true);
      } else {
         io.nekohasekai.sfa.R();
      }
      return hd.x.a;
   }

   private static final p3.g_2 lambda__1725018696$lambda$0$0$0$0(c_2 cacheScope) {
      // Kind 0 routes back to drawAccentGradient, so the cached draw step built here is that
      // gradient painter.
      return cacheScope.a(new IndexedDispatchLambda(0));
   }

   private static final hd.x lambda__1725018696$lambda$0$0$0$0$0(u3.d_2 drawScope) {
      ((i0_2) drawScope).a();
      // The gradient is painted after the a() call above, and the list order start, middle, end
      // fixes the order of the colors handed to f0_2.
      long startValue = z_2.d(4286790324L);
      s3.s_2 startColor = new s3.s_2(startValue);
      long middleValue = z_2.d(4294778141L);
      s3.s_2 middleColor = new s3.s_2(middleValue);
      long endValue = z_2.d(4294750021L);
      List colors = kf.d_2.B(new s3.s_2[]{startColor, middleColor, new s3.s_2(endValue)});
      c3_2.k(drawScope, new f0_2(colors, null, 0L, 9187343241974906880L), 0L, 0L, 0.0F, null, 62);
      return hd.x.a;
   }

   /**
    * Each getter returns the shared static instance, so every caller receives the same object.
    */
   public final wd.q_2 getLambda$_1725018696$SFA_6_1_2_otherRelease() {
      return userSceneRenewLambda;
   }

   public final wd.p_2 getLambda$724382962$SFA_6_1_2_otherRelease() {
      return accountManageLambda;
   }
}
