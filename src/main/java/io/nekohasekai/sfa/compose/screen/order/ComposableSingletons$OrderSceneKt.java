/*
 * Provides two shared composable singletons for the order list scene: a retry label and an
 * end-of-list footer. The static block builds each once from a ComposableLambdaDispatcher and a
 * fixed key, and the getters return those instances. The footer body takes a t1.b_2 scope instead
 * of o1. It also styles its text with a modifier, the muted order color, a font size built from 13
 * and a g5.k_2 argument.
 */
package io.nekohasekai.sfa.compose.screen.order;

import app.compose.support.g_2;

import hd.x;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.base.ComposableLambdaDispatcher;

import l3.r_2;

import n2.n1_2;

import r1.o1;
import r1.s1_2;

import r2.c8_2;

import wd.q_2;

import x2.m_2;

public final class ComposableSingletons$OrderSceneKt {
  public static final ComposableSingletons$OrderSceneKt INSTANCE = new ComposableSingletons$OrderSceneKt();
  private static q_2 _lambda$_1199956519;
  private static q_2 lambda$1975970678;

  public static x retryContent(o1 scope, m_2 composer, int changed) {
    return lambda__1199956519$lambda$0(scope, composer, changed);
  }
  
  /**
   * Runs the footer body directly; its scope type is t1.b_2, not the o1 used by the retry body.
   */
  public static x listEndContent(t1.b_2 scope, m_2 composer, int changed) {
    return lambda_1975970678$lambda$0(scope, composer, changed);
  }

  static {
    ComposableLambdaDispatcher retryBody = new ComposableLambdaDispatcher(27);
    _lambda$_1199956519 = new g_2(-1199956519, retryBody, false);
    ComposableLambdaDispatcher listEndBody = new ComposableLambdaDispatcher(28);
    lambda$1975970678 = new g_2(1975970678, listEndBody, false);
  }

  public final q_2 getLambda$_1199956519$SFA_6_1_2_otherRelease() {
    return _lambda$_1199956519;
  }

  public final q_2 getLambda$1975970678$SFA_6_1_2_otherRelease() {
    return lambda$1975970678;
  }

  private static final x lambda__1199956519$lambda$0(o1 scope, m_2 $composer, int $changed) {
    // Only null-checks scope; the returned class is discarded.
    scope.getClass();
    boolean $dirty;
    $dirty = ($changed & 0x11) != 16;
    int changedBit = $changed & 1;
    
    x2.q_2 composerImpl = (x2.q_2) $composer;
    // Skip the body when nothing changed and the composer allows it
    if (composerImpl.O(changedBit, $dirty)) {
      String value = n1_2.G(composerImpl, R.string.user_info_retry);
      c8_2.b(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
    } else {
      composerImpl.R();
    }
    return x.a;
  }

  private static final x lambda_1975970678$lambda$0(t1.b_2 scope, m_2 $composer, int $changed) {
    scope.getClass();
    boolean $dirty;
    // Same skip test as the retry body: the masked value 16 is the only one that clears dirty.
    $dirty = ($changed & 0x11) != 16;
    int changedBit = $changed & 1;
    
    x2.q_2 composerImpl = (x2.q_2) $composer;
    // Skip the body when nothing changed and the composer allows it
    if (composerImpl.O(changedBit, $dirty)) {
      String value2 = n1_2.G(composerImpl, R.string.order_list_end);
      // The modifier starts from s1_2.d over l3.o_2.a with 1.0F, then r1.d_2.z is applied with 8
      // in its second float slot and 0 in the other float slots.
      r_2 modifier = r1.d_2.z(
              s1_2.d(l3.o_2.a, 1.0F),
              0.0F, 8, 0.0F, 0.0F, 13);
      // The muted color is read from OrderUiKt each time the body runs rather than being kept in a
      // field.
      long mutedColor = OrderUiKt.getOrderMutedColor();
      long sizeValue = kf.l_2.v(13);
      long fontSize = sizeValue;
      // Unlike the retry call, this one fills the modifier, color, font size and a g5.k_2 built
      // from 3, so its trailing integer arguments change with them.
      c8_2.b(value2, modifier, mutedColor, fontSize, null,
              null, 0L, new g5.k_2(3), 0L, 0, false, 0, 0, null, composerImpl, 25008, 0, 261096);
    } else {
      composerImpl.R();
    }
    return x.a;
  }
}
