/*
 * Forwards a three-argument call to userSceneRenewContent, casting the arguments to o1, x2.m_2 and
 * Integer.
 */
package io.nekohasekai.sfa.compose.screen.index;

import r1.o1;

public final class UserCurrentLambda implements wd.q_2 {
   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      return ComposableSingletons$UserSceneKt.userSceneRenewContent((o1)scope, (x2.m_2)composer, (Integer)changed);
   }
}
