/*
 * Draws the user screen's version area: a full-width label with the formatted current version, and
 * a clickable update banner. The banner appears only when showUpdate is set and both latestVersion
 * and downloadUrl pass their checks. Both composables build a dirty mask from changed, gate their
 * body on composerImpl.O, and store a restart lambda made from the same arguments in the scope
 * from composerImpl.r(). A click runs a remembered ContextStringInvoker built from the context and
 * URL, while openVersionUrl opens a URL through an ACTION_VIEW intent.
 */
package io.nekohasekai.sfa.compose.screen.index;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.component.ContextStringInvoker;

import k4.g_2;

import l3.c_2;
import l3.o_2;

import n2.n1_2;

import r1.i_2;
import r1.l1_2;
import r1.s1_2;

import r2.c8_2;
import r2.s8_2;
import r2.t8_2;

import s3.z_2;

import s4.j_2;

import app.work.query.p0_2;

import x2.l_2;
import x2.q1_2;
import x2.s2_2;

public final class UserVersionFooterKt {
   /**
    * VersionFooterAccent fills the banner background and VersionFooterMuted colors the version
    * label.
    */
   private static final long VersionFooterAccent = z_2.d(4281558783L);
   private static final long VersionFooterMuted = z_2.d(4288455599L);

   public static final void UserCurrentVersionLabel(l3.r_2 modifier, x2.m_2 composer, int changed, int defaults) {
      x2.q_2 composerImpl = (x2.q_2) composer;
      composerImpl.Y(-1527099200);
      // When bit 0 of defaults is set, the modifier slot is forced to 6 without calling f, and
      // o_2.a replaces modifier inside the body.
      int useDefaultModifier = defaults & 1;
      int dirty;
      l3.r_2 actualModifier;
      if (useDefaultModifier != 0) {
         dirty = changed | 6;
         actualModifier = modifier;
      } else if ((changed & 6) == 0) {
         actualModifier = modifier;
         dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
      } else {
         actualModifier = modifier;
         dirty = changed;
      }

      if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
         if (useDefaultModifier != 0) {
            actualModifier = o_2.a;
         }

         String text = n1_2.F(R.string.user_current_version, new Object[]{"6.1.2"}, composerImpl);
         l3.r_2 fillModifier = s1_2.d(actualModifier, 1.0F);
         p0_2 style = ((s8_2) composerImpl.j(t8_2.a)).l;
         c8_2.b(text, fillModifier, VersionFooterMuted, 0L, null, null, 0L, new g5.k_2(3), 0L, 0, false, 0, 0, style, composerImpl, 384, 0, 130040);
      } else {
         composerImpl.R();
      }

      // The restart lambda keeps the original changed and defaults, not dirty, and is attached
      // even when the body was skipped.
      q1_2 scope = composerImpl.r();
      if (scope != null) {
         scope.d = new ModifierRestartLambda(actualModifier, changed, defaults, 0);
      }

   }

   private static final hd.x userCurrentVersionLabelBody(l3.r_2 modifier, int changed, int defaults, x2.m_2 composer, int unused) {
      // Forces bit 0 of changed to 1 before x2.r_2.I, so changed = 6 becomes 7.
      UserCurrentVersionLabel(modifier, composer, x2.r_2.I(changed | 1), defaults);
      return hd.x.a;
   }

   public static final void UserVersionFooter(boolean showUpdate, String latestVersion, String downloadUrl, x2.m_2 composer, int changed) {
      x2.q_2 composerImpl = (x2.q_2) composer;
      composerImpl.Y(-1266150455);
      int dirty;
      // Each parameter has a three-bit slot: showUpdate at mask 6 (4 or 2), latestVersion at 48
      // (32 or 16) and downloadUrl at 384 (256 or 128). A slot is filled only when the caller's
      // slot is 0.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.g(showUpdate) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composerImpl.f(latestVersion) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composerImpl.f(downloadUrl) ? 256 : 128;
      }

      q1_2 scope;
      // Mask 147 covers bit 0 and the low bit of each slot. With changed = 0 and every comparison
      // false, dirty = 2 | 16 | 128 = 146, so the second argument is false.
      if (composerImpl.O(dirty & 1, (dirty & 147) != 146)) {
         // Both strings must be non-null and fail ee.m_2.n0; otherwise the function returns before
         // emitting anything, after attaching a kind 0 restart lambda.
         if (!showUpdate || latestVersion == null || ee.m_2.n0(latestVersion) || downloadUrl == null || ee.m_2.n0(downloadUrl)) {
            scope = composerImpl.r();
            if (scope != null) {
               scope.d = new VersionFooterRestartLambda(showUpdate, latestVersion, downloadUrl, changed, 0);
            }

            return;
         }

         Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
         l3.r_2 background = l1.o_2.g(s1_2.d(o_2.a, 1.0F), VersionFooterAccent, z_2.b);
         j_2 role = new j_2(0);
         // The click handler is rebuilt when h(context) is true, when the downloadUrl slot holds
         // 256, or when L returns the l_2.a marker; otherwise the stored handler is reused.
         boolean invalid = composerImpl.h(context) | (dirty & 896) == 256;
         Object onClick = composerImpl.L();
         if (invalid || onClick == l_2.a) {
            onClick = new ContextStringInvoker(context, downloadUrl, 1);
            composerImpl.g0(onClick);
         }

         l3.r_2 rowModifier = r1.d_2.w(l1.o_2.l(background, false, null, role, (wd.a_2) onClick, 11), 20, 14);
         r1.n1_2 measurePolicy = l1_2.a(i_2.f, c_2.i0, composerImpl, 54);
         long keyHash = composerImpl.T;
         int compositeKey = (int) (keyHash ^ keyHash >>> 32);
         f3.k_2 locals = composerImpl.l();
         l3.r_2 materialized = l3.a_2.c(rowModifier, composerImpl);
         k4.h_2.j.getClass();
         k4.f_2 constructor = g_2.b;
         composerImpl.a0();
         if (composerImpl.S) {
            composerImpl.k(constructor);
         } else {
            composerImpl.j0();
         }

         x2.r_2.F(measurePolicy, g_2.f, composerImpl);
         x2.r_2.F(locals, g_2.e, composerImpl);
         x2.r_2.x(composerImpl, compositeKey, g_2.g);
         x2.r_2.B(composerImpl, g_2.h);
         x2.r_2.F(materialized, g_2.d, composerImpl);
         // The banner text is a fixed prefix followed by latestVersion, and a second fixed text
         // follows it in the same row with z4.j_2.d0.
         String message = "请立即下载最新版本 V" + latestVersion;
         s2_2 themeKey = t8_2.a;
         p0_2 messageStyle = ((s8_2) composerImpl.j(themeKey)).k;
         long textColor = s3.s_2.e;
         c8_2.b(message, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composerImpl, 384, 0, 131066);
         p0_2 actionStyle = ((s8_2) composerImpl.j(themeKey)).k;
         c8_2.b("去下载", null, textColor, 0L, z4.j_2.d0, null, 0L, null, 0L, 0, false, 0, 0, actionStyle, composerImpl, 1573254, 0, 131002);
         composerImpl.p(true);
      } else {
         composerImpl.R();
      }

      // This point is reached whether the body ran or was skipped, and this kind 1 lambda differs
      // from the early-return kind 0 one.
      scope = composerImpl.r();
      if (scope != null) {
         scope.d = new VersionFooterRestartLambda(showUpdate, latestVersion, downloadUrl, changed, 1);
      }

   }

   private static final hd.x userVersionFooterBody(boolean showUpdate, String latestVersion, String downloadUrl, int changed, x2.m_2 composer, int unused) {
      UserVersionFooter(showUpdate, latestVersion, downloadUrl, composer, x2.r_2.I(changed | 1));
      return hd.x.a;
   }

   private static final hd.x openVersionUrlBody(Context context, String url) {
      context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
      return hd.x.a;
   }

   private static final hd.x userVersionFooterEntryBody(boolean showUpdate, String latestVersion, String downloadUrl, int changed, x2.m_2 composer, int unused) {
      UserVersionFooter(showUpdate, latestVersion, downloadUrl, composer, x2.r_2.I(changed | 1));
      return hd.x.a;
   }

   public static hd.x openVersionUrl(Context context, String url) {
      return openVersionUrlBody(context, url);
   }

   /**
    * These entry points take latestVersion and downloadUrl before showUpdate and reorder them for
    * the bodies. versionFooterHiddenRestart and versionFooterRestart run the same steps.
    */
   public static hd.x versionFooterHiddenRestart(String latestVersion, String downloadUrl, boolean showUpdate, int changed, x2.m_2 composer, int unused) {
      return userVersionFooterBody(showUpdate, latestVersion, downloadUrl, changed, composer, unused);
   }

   public static hd.x currentVersionLabelRestart(l3.r_2 modifier, int changed, int defaults, x2.m_2 composer, int unused) {
      return userCurrentVersionLabelBody(modifier, changed, defaults, composer, unused);
   }

   public static hd.x versionFooterRestart(String latestVersion, String downloadUrl, boolean showUpdate, int changed, x2.m_2 composer, int unused) {
      return userVersionFooterEntryBody(showUpdate, latestVersion, downloadUrl, changed, composer, unused);
   }
}
