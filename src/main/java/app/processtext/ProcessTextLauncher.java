/*
 * Runs one of two bodies chosen by kind. Kind 0 sends the selected part of a text to one chosen
 * PROCESS_TEXT activity. Every other kind fills in a change mask for three arguments, then calls
 * either u_2.c or composer.R(); kind 1 and the default branch have identical bodies.
 */
package app.processtext;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import c2.g_2;

import app.compose.bridge.u_2;

import g2.e_2;

import hd.x;

import app.work.query.o0_2;

import wd.s_2;

import x2.m_2;
import x2.q_2;

public final class ProcessTextLauncher implements s_2 {
    public final int kind;

    public ProcessTextLauncher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        switch (kind) {
            case 0: {
  Context ctx = (Context) first;
  ResolveInfo app = (ResolveInfo) second;
  boolean readOnly = (Boolean) third;
  CharSequence text = (CharSequence) fourth;
  long range = ((o0_2) fifth).a;
  // The long holds a range: o0_2.f gives the start and o0_2.e the end for subSequence, which
  // throws IndexOutOfBoundsException if either falls outside text or the start exceeds the end.
  String selected = text.subSequence(o0_2.f(range), o0_2.e(range)).toString();
  // setClassName makes the intent explicit, so it goes only to the activity named by app.
  Intent intent = new Intent()
    .setAction(Intent.ACTION_PROCESS_TEXT)
    .setType("text/plain")
    .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly)
    .setClassName(app.activityInfo.packageName, app.activityInfo.name)
    .putExtra(Intent.EXTRA_PROCESS_TEXT, selected);
  ctx.startActivity(intent);
  return x.a;
            }
             case 1: {
  g_2 menu = (g_2) first;
  e_2 $composer = (e_2) second;
  wd.a_2 $this$resolveUnsupportedLabel = (wd.a_2) third;
  m_2 $composer2 = (m_2) fourth;
  int $dirty = (Integer) fifth;
    // Each guard fills one two-bit field only when the caller left it zero: values 6 for menu,
    // 0x30 for $composer and 0x180 for the label, with 8 and 0x40 choosing h over f. With an
    // incoming 0x400 and every check false, $dirty becomes 0x400|2|16|128 = 0x492, and 0x492 &
    // 0x493 == 0x492 makes O's second argument false.
    if (((($dirty) & 6) == 0)) {
    $dirty = ($dirty | ((((($dirty) & 8) == 0)
        ? ((q_2) $composer2).f(menu)
        : ((q_2) $composer2).h(menu))
        ? 4
        : 2
    ));
  }
    if (((($dirty) & 0x30)) == 0) {
    $dirty = ($dirty | ((((($dirty) & 0x40) == 0)
        ? ((q_2) $composer2).f($composer)
        : ((q_2) $composer2).h($composer))
        ? 32
        : 16
    ));
  }
    if (((($dirty) & 0x180)) == 0) {
    $dirty = ($dirty | (((q_2) $composer2).h($this$resolveUnsupportedLabel) ? 256 : 128));
  }
  q_2 composer = (q_2) $composer2;
  // Skip the content when nothing changed and the composer allows skipping.
  if (composer.O(($dirty) & 1, ($dirty & 0x493) != 0x492)) {
    // The mask passed on is $dirty & 0x3fe, which drops bit 0 and keeps bits 1 to 9, so 0x492
    // arrives as 0x092.
    u_2.c(menu, $composer, $this$resolveUnsupportedLabel, composer, ($dirty) & 0x3fe);
  } else {
    composer.R();
  }
  return x.a;
            }
             default: {
  g_2 menu = (g_2) first;
  e_2 $composer = (e_2) second;
  wd.a_2 $this$resolveUnsupportedLabel = (wd.a_2) third;
  m_2 $composer2 = (m_2) fourth;
  int $dirty = (Integer) fifth;
    // Same body as kind 1; the mask rules there apply unchanged.
    if (((($dirty) & 6) == 0)) {
    $dirty = ($dirty | ((((($dirty) & 8) == 0)
        ? ((q_2) $composer2).f(menu)
        : ((q_2) $composer2).h(menu))
        ? 4
        : 2
    ));
  }
    if (((($dirty) & 0x30)) == 0) {
    $dirty = ($dirty | ((((($dirty) & 0x40) == 0)
        ? ((q_2) $composer2).f($composer)
        : ((q_2) $composer2).h($composer))
        ? 32
        : 16
    ));
  }
    if (((($dirty) & 0x180)) == 0) {
    $dirty = ($dirty | (((q_2) $composer2).h($this$resolveUnsupportedLabel) ? 256 : 128));
  }
  q_2 composer = (q_2) $composer2;
  if (composer.O(($dirty) & 1, ($dirty & 0x493) != 0x492)) {
    u_2.c(menu, $composer, $this$resolveUnsupportedLabel, composer, ($dirty) & 0x3fe);
  } else {
    composer.R();
  }
  return x.a;
            }
        }
    }
}
