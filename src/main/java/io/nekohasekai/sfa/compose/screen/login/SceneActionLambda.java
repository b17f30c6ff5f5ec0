/*
 * Carries the ten arguments of a text-field composable and replays them on each invoke. They go to
 * the login builder when mode is 0 and to the register builder for any other mode. Both branches
 * pass the fields in the same order, so a parameter added to one builder needs a field here and
 * the same position in the other call.
 */
package io.nekohasekai.sfa.compose.screen.login;

import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;

import l3.r_2;

import wd.l_2;
import wd.p_2;

import x2.m_2;

import z1.o0_2;
import z1.p0_2;

// Recomposition callback shared by the login and register scenes; mode 0 selects the login scene.
public final class SceneActionLambda implements p_2 {
  public final int mode;
  public final String title;
  public final l_2 onAction;
  public final r_2 modifier;
  public final boolean enabled;
  public final p0_2 state;
  public final o0_2 theme;
  public final a5.o0_2 colors;
  public final p_2 content;
  public final int changed;
  public final int changed1;

  /**
   * Parameter names differ from the fields they fill: onClick goes to onAction, loading to state,
   * showPassword to theme and placeholder to colors. changed and changed1 are stored as given and
   * forwarded unchanged on every invoke.
   */
  public SceneActionLambda(String label, l_2 onClick, r_2 modifier, boolean enabled, p0_2 loading, o0_2 showPassword, a5.o0_2 placeholder, p_2 content, int changed, int changed1, int mode) {
    this.mode = mode;
    this.title = label;
    this.onAction = onClick;
    this.modifier = modifier;
    this.enabled = enabled;
    this.state = loading;
    this.theme = showPassword;
    this.colors = placeholder;
    this.content = content;
    this.changed = changed;
    this.changed1 = changed1;
  }

  @Override
  public final Object invoke(Object composerArg, Object flagsArg) {
    switch (mode) {
      case 0:
        {
          m_2 composer = (m_2) composerArg;
          int flags = (Integer) flagsArg;
          return LoginSceneKt.invokeLoginTextField(title, onAction, modifier, enabled, state, theme, colors, content, changed, changed1, composer, flags);
        }
      // Every mode other than 0, not only 1, reaches the register builder.
      default:
        {
          m_2 composer = (m_2) composerArg;
          int flags = (Integer) flagsArg;
          return RegisterSceneKt.invokeRegisterTextField(title, onAction, modifier, enabled, state, theme, colors, content, changed, changed1, composer, flags);
        }
    }
  }
}
