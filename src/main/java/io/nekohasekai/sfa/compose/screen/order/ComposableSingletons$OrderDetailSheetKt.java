/*
 * Holds two shared composable singletons for the order detail sheet: one draws the retry label and
 * the other draws the go-pay label with its own font size and weight. The static block builds each
 * singleton once from a ComposableLambdaDispatcher and a fixed integer key, and the getters return
 * those same instances. retryContent and goPayContent run the two bodies directly with a scope, a
 * composer and a changed mask.
 */
package io.nekohasekai.sfa.compose.screen.order;

import app.compose.support.g_2;

import hd.x;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.base.ComposableLambdaDispatcher;

import n2.n1_2;

import r1.o1;

import r2.c8_2;

import wd.q_2;

import x2.m_2;

public final class ComposableSingletons$OrderDetailSheetKt {
  public static final ComposableSingletons$OrderDetailSheetKt INSTANCE = new ComposableSingletons$OrderDetailSheetKt();
  private static q_2 _lambda$_1164179105;
  private static q_2 _lambda$_2063865026;

  public static x retryContent(o1 scope, m_2 composer, int changed) {
    return lambda__1164179105$lambda$0(scope, composer, changed);
  }
  
  public static x goPayContent(o1 scope, m_2 composer, int changed) {
    return lambda__2063865026$lambda$0(scope, composer, changed);
  }

  static {
    // Each body is wrapped once at class load with its own key, so every getter call returns the
    // same instance.
    ComposableLambdaDispatcher retryBody = new ComposableLambdaDispatcher(24);
    _lambda$_1164179105 = new g_2(-1164179105, retryBody, false);
    ComposableLambdaDispatcher goPayBody = new ComposableLambdaDispatcher(25);
    _lambda$_2063865026 = new g_2(-2063865026, goPayBody, false);
  }

  public final q_2 getLambda$_1164179105$SFA_6_1_2_otherRelease() {
    return _lambda$_1164179105;
  }

  public final q_2 getLambda$_2063865026$SFA_6_1_2_otherRelease() {
    return _lambda$_2063865026;
  }

  private static final x lambda__1164179105$lambda$0(o1 scope, m_2 $composer, int $changed) {
    // The getClass result is unused; the call only makes a null scope throw NullPointerException
    // before anything is emitted.
    scope.getClass();
    boolean $dirty;
    // dirty is false only when the bits under 0x11 equal 16 exactly. For example, changed 16 gives
    // 16 and false, changed 17 gives 17 and true, and changed 0 gives 0 and true.
    $dirty = ($changed & 0x11) != 16;
    // Bit 0 of changed and the dirty flag go to O, whose result chooses between drawing the text
    // and calling R.
    int changedBit = $changed & 1;
    
    x2.q_2 composerImpl = (x2.q_2) $composer;
    // Skip the body when nothing changed and the composer allows it
    if (composerImpl.O(changedBit, $dirty)) {
      // The label is resolved through the composer from a string resource and is the first
      // argument to c8_2.b.
      String value = n1_2.G(composerImpl, R.string.user_info_retry);
      c8_2.b(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
    } else {
      composerImpl.R();
    }
    return x.a;
  }

  private static final x lambda__2063865026$lambda$0(o1 scope, m_2 $composer, int $changed) {
    scope.getClass();
    boolean $dirty;
    $dirty = ($changed & 0x11) != 16;
    int changedBit = $changed & 1;
    
    x2.q_2 composerImpl = (x2.q_2) $composer;
    // Skip the body when nothing changed and the composer allows it
    if (composerImpl.O(changedBit, $dirty)) {
      String value2 = n1_2.G(composerImpl, R.string.order_go_pay);
      // This body differs from the retry body only in the weight z4.j_2.c0 and in a font size
      // built by kf.l_2.v from 15. Both are passed positionally to c8_2.b, which is why its
      // trailing integer arguments differ from the retry call.
      z4.j_2 fontWeight = z4.j_2.c0;
      long sizeValue = kf.l_2.v(15);
      long fontSize = sizeValue;
      c8_2.b(value2, null, 0L, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262062);
    } else {
      composerImpl.R();
    }
    return x.a;
  }
}
