/*
 * Packs thirty one-argument functions into one class, selected by kind. Kind 0 lists the
 * activities that may process plain text; the rest are short helpers such as character tests,
 * context unwrapping, a night-mode check and lookups on u_2 objects. Each branch casts arg to its
 * own type, so the wrong type for a kind throws ClassCastException. A getClass() call on the
 * argument only serves to throw NullPointerException for null input.
 */
package app.processtext;

import android.content.Context;
import android.content.res.Configuration;

import androidx.lifecycle.w0_2;

import f7.h_2;
import f7.m_2;
import f7.u_2;
import f7.w_2;

import hd.x;

import ui.animation.o_2;
import ui.animation.u0_2;
import ui.animation.v_2;

import compose.saveable.e_2;

import app.navigation.n;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jd.g_2;

import wd.l_2;

public final class ProcessTextQuery implements l_2 {
    public final int kind;

    public ProcessTextQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
  // Activities that handle PROCESS_TEXT and that this app is allowed to start.
  Context ctx = (Context) arg;
          java.util.List<android.content.pm.ResolveInfo> apps =
            ctx.getPackageManager()
                .queryIntentActivities(
                    new android.content.Intent()
                        .setAction(android.content.Intent.ACTION_PROCESS_TEXT)
                        .setType("text/plain"),
                    0);
        return apps.stream()
          .filter(
              info -> {
                android.content.pm.ActivityInfo ai = info.activityInfo;
                // The app's own activities are kept even when not exported; any other must be
                // exported and, if it declares a permission, that permission must already be
                // granted to this app.
                if (ctx.getPackageName().equals(ai.packageName)) return true;
                if (!ai.exported) return false;
                if (ai.permission != null
                    && ctx.checkSelfPermission(ai.permission) != android.content.pm.PackageManager.PERMISSION_GRANTED)
                  return false;
                return true;
              })
          .collect(java.util.stream.Collectors.toList());
            }
             case 1: {
                  x7.c_2 row = (x7.c_2) arg;
  return row.b0();
            }
             case 2: {
                  x7.c_2 st = (x7.c_2) arg;
  // Collect column 0 of every row as an int.
    g_2 indices = new g_2();
    while (st.b0()) {
      // The long is narrowed to int, keeping only its low 32 bits, so 4294967301 becomes 5; rows
      // are read until st.b0() returns false.
      indices.add((int) st.getLong(0));
    }
    return o0.d_2.h(indices);
            }
             case 3: {
                  Void it = (Void) arg;
  return b1.g_2.b;
            }
             case 4: {
                  Object o = arg;
                // Returns a boxed Boolean that is true only for null.
                return o == null;
            }
             case 5: {
                  android.content.res.Resources r = (android.content.res.Resources) arg;
                r.getClass();
                // Only the night bits of uiMode are compared, so UI_MODE_NIGHT_NO and
                // UI_MODE_NIGHT_UNDEFINED both give false whatever the other flags are.
                return (r.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES;
            }
             case 6: {
                  android.content.Context ctx = (android.content.Context) arg;
                ctx.getClass();
                // Removes one ContextWrapper layer; a non-wrapper gives null, so repeated
                // application walks down to the innermost context and then stops.
                return (ctx instanceof android.content.ContextWrapper)
                    ? ((android.content.ContextWrapper) ctx).getBaseContext()
                    : null;
            }
             case 7: {
                  android.content.Context ctx = (android.content.Context) arg;
                ctx.getClass();
                // Same one-layer unwrapping as kind 6.
                return (ctx instanceof android.content.ContextWrapper)
                    ? ((android.content.ContextWrapper) ctx).getBaseContext()
                    : null;
            }
             case 8: {
                  b7.c_2 it = (b7.c_2) arg;
                it.getClass();
                return new m_2();
            }
             case 9: {
                  android.content.Context ctx = (android.content.Context) arg;
                ctx.getClass();
                // Same one-layer unwrapping as kind 6.
                return ctx instanceof android.content.ContextWrapper ? ((android.content.ContextWrapper) ctx).getBaseContext() : null;
            }
             case 10: {
                  android.content.Context it = (android.content.Context) arg;
                it.getClass();
                // Only a context that is itself an Activity is returned; a wrapper around an
                // Activity gives null.
                return (it instanceof android.app.Activity) ? ((android.app.Activity) it) : null;
            }
             case 11: {
                  u_2 r = (u_2) arg;
                r.getClass();
                return r.Z;
            }
             case 12: {
                  u_2 current = (u_2) arg;
    // Only a w_2 gets a result, taken from its d0 through graph.m(graph.b); any other u_2, null
    // included, gives null.
    if (current instanceof w_2) {
      n graph = ((w_2) current).d0;
      return graph.m(graph.b);
    }
    return null;
            }
             case 13: {
                  b7.c_2 $this$invokeOnClose = (b7.c_2) arg;
                return new g7.a_2(w0_2.b($this$invokeOnClose));
            }
             case 14: {
                  o_2 $this$debounceBeforeFirstEmission = (o_2) arg;
                // Kinds 14 and 16 build the same j1.d_2.q(700, 6, null) value and differ only in
                // passing it to u0_2.d or u0_2.e.
                return u0_2.d(j1.d_2.q(700, 6, null), 2);
            }
             case 15: {
                  o_2 $this$getMessages = (o_2) arg;
    u_2 destination = ((h_2) ((v_2) $this$getMessages).c()).Y;
    destination.getClass();
    g7.h_2 graph = (g7.h_2) destination;
    int ignored = u_2.c0;
    for (Iterator iterator = a.a_2.n(graph).iterator(); iterator.hasNext();) {
      u_2 node = (u_2) iterator.next();
    }
    return null;
            }
             case 16: {
                  o_2 $this$flatMapConcat = (o_2) arg;
                return u0_2.e(j1.d_2.q(700, 6, null), 2);
            }
             case 17: {
                  h_2 r = (h_2) arg;
                return r.d0;
            }
             case 18: {
                  char c = (Character) arg;
                return c == '-';
            }
             case 19: {
                  char c = (Character) arg;
                return c == '-';
            }
             case 20: {
                  char c = (Character) arg;
                // Accepts T in either case; the other character tests each accept exact characters
                // only.
                return c == 'T' || c == 't';
            }
             case 21: {
                  char c = (Character) arg;
                return c == ':';
            }
             case 22: {
                  char c = (Character) arg;
                return c == ':';
            }
             case 23: {
                  char c = (Character) arg;
                // Compares the char code: 48 through 57 are '0' through '9', so '7' (55) passes
                // and ':' (58) fails.
                return (48 <= c) && (c < 58);
            }
             case 24: {
                  List it = (List) arg;
                // Ignores its argument and always returns x.a, as kind 25 does.
                return x.a;
            }
             case 25: {
                  a5.l_2 $i$delegate_style = (a5.l_2) arg;
                return x.a;
            }
             case 26: {
                  Map map = (Map) arg;
                // Builds a new e_2 around the map on every call.
                return new e_2(map);
            }
             case 27: {
                  java.lang.Object it = arg;
                // Returns the argument unchanged, null included.
                return it;
            }
             case 28: {
                  b7.c_2 it = (b7.c_2) arg;
                it.getClass();
                return new i7.b_2(w0_2.b(it));
            }
             default: {
                  u_2 $this$filter = (u_2) arg;
                w_2 parent = $this$filter.Z;
                // A null parent gives null; otherwise the parent is returned only when parent.d0.b
                // equals this node's Y.b.
                return parent != null && parent.d0.b == $this$filter.Y.b ? parent : null;
            }
        }
    }
}
