/*
 * Holds the arguments of a text field's inner content and forwards them to the login content
 * builder for mode 0 or to the register one for any other mode. Unlike SceneActionLambda it stores
 * no changed values, so each call passes only the composer and flags given to invoke.
 */
package io.nekohasekai.sfa.compose.screen.login;

import io.nekohasekai.sfa.compose.screen.register.RegisterSceneKt;

import app.coroutines.k_2;

import wd.l_2;
import wd.p_2;

import x2.m_2;

import z1.o0_2;
import z1.p0_2;

// Recomposition callback shared by the login and register scenes; mode 0 selects the login scene.
public final class SceneFormLambda implements p_2 {
  public final int mode;
  public final String title;
  public final l_2 onAction;
  public final p0_2 state;
  public final o0_2 theme;
  public final a5.o0_2 colors;
  public final k_2 shape;
  public final p_2 content;

  /**
   * Argument names do not match the fields: onValueChange fills onAction, isError fills state,
   * errorMessage fills theme and message fills colors. The k_2 named content fills shape, and
   * content2 fills content.
   */
  public SceneFormLambda(String label, l_2 onValueChange, p0_2 isError, o0_2 errorMessage, a5.o0_2 message, k_2 content, p_2 content2, int mode) {
    this.mode = mode;
    this.title = label;
    this.onAction = onValueChange;
    this.state = isError;
    this.theme = errorMessage;
    this.colors = message;
    this.shape = content;
    this.content = content2;
  }

  @Override
  public final Object invoke(Object composerArg, Object flagsArg) {
    switch (mode) {
      case 0:
        {
          m_2 composer = (m_2) composerArg;
          int flags = (Integer) flagsArg;
          return LoginSceneKt.invokeLoginTextFieldContent(title, onAction, state, theme, colors, shape, content, composer, flags);
        }
      default:
        {
          m_2 composer = (m_2) composerArg;
          int flags = (Integer) flagsArg;
          return RegisterSceneKt.invokeRegisterTextFieldContent(title, onAction, state, theme, colors, shape, content, composer, flags);
        }
    }
  }
}
