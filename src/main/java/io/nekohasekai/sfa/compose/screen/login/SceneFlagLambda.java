/*
 * Wraps a click callback and an enabled flag for a password toggle button. It forwards them, with
 * the composer and flags supplied at call time, to the login variant for mode 0 and to the
 * register variant otherwise.
 */
package io.nekohasekai.sfa.compose.screen.login;

import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;

import wd.a_2;
import wd.p_2;

import x2.m_2;

// Recomposition callback shared by the login and register scenes; mode 0 selects the login scene.
public final class SceneFlagLambda implements p_2 {
  public final int mode;
  public final a_2 onClick;
  public final boolean enabled;

  public SceneFlagLambda(int mode, a_2 onClick, boolean enabled) {
    this.mode = mode;
    this.onClick = onClick;
    this.enabled = enabled;
  }

  @Override
  public final Object invoke(Object composerArg, Object flagsArg) {
    // Both branches need the same casts, so they run once before the switch; a flags argument that
    // is not an Integer throws before any button is built.
    int currentMode = mode;
    m_2 composer = (m_2) composerArg;
    int flags = (Integer) flagsArg;
    switch (currentMode) {
      case 0:
        return LoginSceneKt.invokePasswordToggleButton(onClick, enabled, composer, flags);
      default:
        return RegisterSceneKt.invokeRegisterPasswordToggleButton(onClick, enabled, composer, flags);
    }
  }
}
