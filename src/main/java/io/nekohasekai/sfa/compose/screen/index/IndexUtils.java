/*
 * Stateless static helpers for the index screen code: fixed call sequences on an l_2 object,
 * intrinsic-size queries run through a measure policy, hash combining, null and color checks, and
 * small string-building steps. Each helper acts only on its arguments, so the order of calls
 * matters only inside a helper.
 */
package io.nekohasekai.sfa.compose.screen.index;

import android.graphics.Color;

import bf.l_2;

import compose.runtime.internal.i_2;
import compose.runtime.internal.o0_2;

import io.nekohasekai.sfa.xposed.HookErrorStore;

import java.util.List;

import k4.g1_2;
import k4.h1_2;

import org.json.JSONObject;

import app.work.query.p0_2;

public abstract class IndexUtils {
    /**
     * Calls g, then q with the first pair, then o with the second pair. The other l_2 helpers
     * below are likewise fixed orderings of these calls, and their names follow no strict rule.
     */
    public static void closeAndCurve(l_2 path, float f10, float f11, float f12, float f13) {
        path.g();
        path.q(f10, f11);
        path.o(f12, f13);
    }

    public static void curveThenRelativeLine(l_2 path, float f10, float f11, float f12, float f13) {
        path.o(f10, f11);
        path.y(f12);
        path.n(f13);
    }

    public static void quadCurveSegment(l_2 path, float f10, float f11, float f12, float f13) {
        path.p(f10, f11);
        path.y(f12);
        path.n(f13);
    }

    /**
     * The same as closeAndCurve up to q, except that n and then y receive single values instead of
     * one call to o.
     */
    public static void closeThenMoveLine(l_2 path, float f10, float f11, float f12, float f13) {
        path.g();
        path.q(f10, f11);
        path.n(f12);
        path.y(f13);
    }

    public static void curveAndLine(l_2 path, float f10, float f11, float f12, float f13) {
        path.o(f10, f11);
        path.m(f12);
        path.y(f13);
    }

    /**
     * getClass on a null reference throws NullPointerException, so list is checked before str and
     * the first null stops the method.
     */
    public static void checkNotNulls(String str, List list) {
        list.getClass();
        str.getClass();
    }

    /**
     * True when j10 equals or exceeds the value timeSource.e() returns at call time; for example,
     * 5 against 5 gives true.
     */
    public static boolean isAtOrAfter(j1.f_2 timeSource, long j10) {
        return j10 >= timeSource.e();
    }

    /**
     * Wraps the scope together with its own layout direction, then asks the policy to measure a
     * Max/Height wrapper around measurable, with i10 as the first argument of h5.b_2.b, and
     * returns a() of the result. The three sibling methods differ only in Min or Max, Height or
     * Width, which slot of b receives i10 (with 13 or 7 as the last argument), and whether a() or
     * b() is read.
     */
    public static int maxIntrinsicHeight(k4.x measurePolicy, i4.p_2 intrinsicMeasureScope, o0_2 measurable, int i10) {
        return measurePolicy.a(new i4.t_2(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), new i_2(measurable, g1_2.Max, h1_2.Height, 2), h5.b_2.b(i10, 0, 13)).a();
    }

    public static int maxIntrinsicWidth(k4.x measurePolicy, i4.p_2 intrinsicMeasureScope, o0_2 measurable, int i10) {
        return measurePolicy.a(new i4.t_2(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), new i_2(measurable, g1_2.Max, h1_2.Width, 2), h5.b_2.b(0, i10, 7)).b();
    }

    public static int minIntrinsicHeight(k4.x measurePolicy, i4.p_2 intrinsicMeasureScope, o0_2 measurable, int i10) {
        return measurePolicy.a(new i4.t_2(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), new i_2(measurable, g1_2.Min, h1_2.Height, 2), h5.b_2.b(i10, 0, 13)).a();
    }

    public static int minIntrinsicWidth(k4.x measurePolicy, i4.p_2 intrinsicMeasureScope, o0_2 measurable, int i10) {
        return measurePolicy.a(new i4.t_2(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), new i_2(measurable, g1_2.Min, h1_2.Width, 2), h5.b_2.b(0, i10, 7)).b();
    }

    /**
     * Adds the element hash to the running value and multiplies by the factor, in int arithmetic
     * that wraps on overflow. For example, combineStringHash("a", 3, 31) gives (97 + 3) * 31 =
     * 3100. This long variant first hashes j10 through hd.s_2.b.
     */
    public static int combineLongHash(int i10, int i11, long j10) {
        return (hd.s_2.b(j10) + i10) * i11;
    }

    public static int combineHash(int i10, int i11, p0_2 hashKey) {
        return (hashKey.hashCode() + i10) * i11;
    }

    public static int combineStringHash(String str, int i10, int i11) {
        return (str.hashCode() + i10) * i11;
    }

    /**
     * Each call builds a new l_2 with argument 3 and applies q then n, so callers never share an
     * instance.
     */
    public static l_2 newPathMoveLine(float f10, float f11, float f12) {
        l_2 path = new l_2(3);
        path.q(f10, f11);
        path.n(f12);
        return path;
    }

    public static l_2 newPathMoveCurve(float f10, float f11, float f12, float f13) {
        l_2 path = new l_2(3);
        path.q(f10, f11);
        path.o(f12, f13);
        return path;
    }

    /**
     * Only builds the exception; the caller must throw it. A null obj makes getClass throw
     * NullPointerException before the exception is created.
     */
    public static ClassCastException newClassCastException(Object obj) {
        obj.getClass();
        return new ClassCastException();
    }

    /**
     * Mutates sb and returns all of its content, not just the appended part: a builder holding "x"
     * with 5 and ':' yields "x5:".
     */
    public static String appendIntCharToString(StringBuilder sb, int i10, char c10) {
        sb.append(i10);
        sb.append(c10);
        return sb.toString();
    }

    /**
     * optString falls back to str2 when the key is absent, and getClass rejects a null result
     * before it passes through ee.m_2.E0 and toString.
     */
    public static String optTrimmedString(JSONObject jSONObject, String str, String str2) {
        String optString = jSONObject.optString(str, str2);
        optString.getClass();
        return ee.m_2.E0(optString).toString();
    }

    /**
     * Returns the same instance that was passed to g0, so the caller holds exactly what the
     * composer received.
     */
    public static p1.l_2 createRegistered(x2.q_2 composerImpl) {
        p1.l_2 collector = new p1.l_2();
        composerImpl.g0(collector);
        return collector;
    }

    /**
     * The cast selects the append(Object) overload for the formatted value, and suffix follows it
     * directly.
     */
    public static void appendFormattedTime(long time, StringBuilder target, String suffix) {
        target.append((Object) s3.s_2.i(time));
        target.append(suffix);
    }

    public static void lineToCloseTo(l_2 path, float f10, float f11) {
        path.n(f10);
        path.y(f11);
        path.g();
    }

    public static void closeMoveLine(l_2 path, float f10, float f11, float f12) {
        path.g();
        path.q(f10, f11);
        path.n(f12);
    }

    public static void moveLineTo(l_2 path, float f10, float f11, float f12, float f13) {
        path.q(f10, f11);
        path.n(f12);
        path.y(f13);
    }

    /**
     * Joins str and str2 into one message, which w receives between str3 and th.
     */
    public static void logHookError(String str, String str2, HookErrorStore store, String str3, Throwable th) {
        store.w(str3, new StringBuilder(str).append(str2).toString(), th);
    }

    /**
     * parseColor throws IllegalArgumentException on a string it cannot parse. The results are
     * discarded, so the method only checks the five strings in order and stops at the first
     * failure.
     */
    public static void validateColors(String str, String color2, String color3, String color4, String color5) {
        Color.parseColor(str);
        Color.parseColor(color2);
        Color.parseColor(color3);
        Color.parseColor(color4);
        Color.parseColor(color5);
    }

    public static void resetAndSeek(u3.b_2 seekable, long j10) {
        seekable.j().j();
        seekable.t(j10);
    }

    public static boolean isNotNull(List list) {
        return list != null;
    }

    /**
     * Unlike lineToCloseTo, this ends with q after g.
     */
    public static void lineCloseThenMove(l_2 path, float f10, float f11, float f12) {
        path.y(f10);
        path.g();
        path.q(f11, f12);
    }

    public static void curveLineCloseSequence(l_2 path, float f10, float f11, float f12, float f13) {
        path.o(f10, f11);
        path.n(f12);
        path.y(f13);
        path.g();
    }

    public static void relLineCloseSequence(l_2 path, float f10, float f11, float f12) {
        path.y(f10);
        path.n(f11);
        path.y(f12);
        path.g();
    }
}
