/*
 * Provides one shared composable singleton for the order payment sheet, which draws the retry
 * label. The static block wraps its body once with a ComposableLambdaDispatcher and a fixed key,
 * and the getter returns that instance. retryContent runs the body directly with a scope, a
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

public final class ComposableSingletons$OrderPaymentSheetKt {
  public static final ComposableSingletons$OrderPaymentSheetKt INSTANCE = new ComposableSingletons$OrderPaymentSheetKt();
  private static q_2 lambda$1304559902;

  public static x retryContent(o1 scope, m_2 composer, int changed) {
    return lambda_1304559902$lambda$0(scope, composer, changed);
  }

  static {
    ComposableLambdaDispatcher retryBody = new ComposableLambdaDispatcher(26);
    lambda$1304559902 = new g_2(1304559902, retryBody, false);
  }

  public final q_2 getLambda$1304559902$SFA_6_1_2_otherRelease() {
    return lambda$1304559902;
  }

  private static final x lambda_1304559902$lambda$0(o1 scope, m_2 $composer, int $changed) {
    // The call's only effect is a NullPointerException when scope is null.
    scope.getClass();
    boolean $dirty;
    // As in the other retry bodies, dirty is false only when changed & 0x11 equals 16. For
    // example, changed 16 gives false, while changed 1 gives 1 and true.
    $dirty = ($changed & 0x11) != 16;
    int changedBit = $changed & 1;
    
    x2.q_2 composerImpl = (x2.q_2) $composer;
    // Skip the body when nothing changed and the composer allows it
    if (composerImpl.O(changedBit, $dirty)) {
      // Uses the same string resource and the same c8_2.b arguments as the order detail sheet's
      // retry body.
      String value = n1_2.G(composerImpl, R.string.user_info_retry);
      c8_2.b(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
    } else {
      composerImpl.R();
    }
    return x.a;
  }
}
