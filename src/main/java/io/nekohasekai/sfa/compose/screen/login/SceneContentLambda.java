/*
 * Stores a label, an r_2 and a nested p_2 content callback. On each invoke it forwards them, with
 * the stored changed values and the live composer and flags, to a labeled-field builder. Mode 0
 * picks the login builder and every other value picks the register one.
 */
package io.nekohasekai.sfa.compose.screen.login;

import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;

import l3.r_2;

import wd.p_2;

import x2.m_2;

// Recomposition callback shared by the login and register scenes; mode 0 selects the login scene.
public final class SceneContentLambda implements p_2 {
  public final int mode;
  public final String title;
  public final r_2 modifier;
  public final p_2 content;
  public final int changed;
  public final int changed1;

  /**
   * The r_2 argument is named value here but is kept in modifier, which invoke passes second to
   * either builder.
   */
  public SceneContentLambda(String label, r_2 value, p_2 content, int changed, int changed1, int mode) {
    this.mode = mode;
    this.title = label;
    this.modifier = value;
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
          return LoginSceneKt.invokeLoginLabeledField(title, modifier, content, changed, changed1, composer, flags);
        }
      default:
        {
          m_2 composer = (m_2) composerArg;
          int flags = (Integer) flagsArg;
          return RegisterSceneKt.invokeRegisterLabeledField(title, modifier, content, changed, changed1, composer, flags);
        }
    }
  }
}
