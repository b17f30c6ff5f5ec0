/*
 * A Function1 with four forms chosen by kind. Kind 0 registers an effect through
 * IndexSceneKt.sceneDisposableEffect. Kind 1 draws a stored outline with a stored paint, mirrored
 * when flag is set, but only while a visibility supplier returns true. Kind 2 builds an s6_2. Any
 * other kind handles a completion Throwable by stopping a worker and ending an async trace
 * section. The two constructors only swap the first two parameters, and the caller supplies kind
 * in both.
 */
package io.nekohasekai.sfa.compose.screen.index;

import android.os.Build;
import android.os.Trace;

import hd.Unit;

import r2.s6_2;
import r2.t6_2;

import r8.v_2;

import s8.e0_2;

import u3.c_2;

import wd.Function0;
import wd.Function1;

import x2.i0_2;
import x2.y0_2;

public final class IndexSceneLambda implements Function1 {

    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;

    public IndexSceneLambda(Object first, boolean flag, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    public IndexSceneLambda(boolean flag, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg) {
        int kindValue = this.kind;
        // unit is what kinds 1 and 3 return. Kinds 0 and 2 return their callee's result instead.
        Unit unit = Unit.INSTANCE;
        boolean flagValue = this.flag;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (kindValue) {
            case 0:
                return IndexSceneKt.sceneDisposableEffect(flagValue, (ie.y_2) firstValue, (y0_2) secondValue,
                        (y0_2) thirdValue, (i0_2) arg);
            case 1:
                {
                    Function0 visibility = (Function0) firstValue;
                    s3.c0_2 outline = (s3.c0_2) secondValue;
                    s3.l_2 paint = (s3.l_2) thirdValue;
                    k4.i0_2 nodeDrawScope = (k4.i0_2) ((u3.d_2) arg);
                    // Called before the visibility check, so it runs whether or not the outline is
                    // drawn afterwards.
                    nodeDrawScope.a();
                    c_2 drawContext = nodeDrawScope.X;
                    // The supplier is invoked on every draw, so a change in its result takes
                    // effect on the next pass. A null result would throw on unboxing.
                    if ((Boolean) visibility.invoke()) {
                        if (flagValue) {
                            // Mirror horizontally around the drawing area before drawing
                            long size = drawContext.M();
                            u3.b_2 canvasContext = drawContext.Y;
                            // Saved before the canvas is changed, so the finally block can hand it
                            // back to restoreTransform.
                            long previousSize = canvasContext.m();
                            canvasContext.j().l();
                            try {
                                ((m7.b_2) canvasContext.X).j0(-1.0f, 1.0f, size);
                                drawContext.d(outline, paint);
                            } finally {
                                // Runs even when drawing throws, so the canvas change made above
                                // is still undone.
                                IndexDrawing.restoreTransform(canvasContext, previousSize);
                            }
                        } else {
                            drawContext.d(outline, paint);
                        }
                    }
                    return unit;
                }
            case 2:
                // Unlike the other branches, this reads the fields directly. Here arg must be a
                // t6_2 and the third field must be a Function1.
                return new s6_2(this.flag, (Function0) this.first, (Function0) this.second, (t6_2) arg, (Function1) this.third);
            default:
                {
                    v_2 worker = (v_2) firstValue;
                    String str = (String) secondValue;
                    e0_2 wrapper = (e0_2) thirdValue;
                    Throwable error = (Throwable) arg;
                    // Only s8.u_2 errors stop the worker, passing that error's X value. Other
                    // throwables, and null, skip this step.
                    if (error instanceof s8.u_2) {
                        worker.stop(((s8.u_2) error).X);
                    }
                    // The trace end is skipped when flag is false or when no label string was
                    // stored.
                    if (flagValue && str != null) {
                        r8.y_2 tracer = wrapper.f.m;
                        // Passed as the cookie of asyncTraceEnd, which pairs an end with the begin
                        // call that used the same name and cookie.
                        int hashCode = wrapper.a.hashCode();
                        // Only forces a null check on tracer, throwing NullPointerException if it
                        // is null; the result is not used.
                        tracer.getClass();
                        // Ends the async trace section; older API levels reach the hidden method by reflection
                        if (Build.VERSION.SDK_INT >= 29) {
                            d8.a_2.b(hashCode, yd.a_2.C(str));
                        } else {
                            String label = yd.a_2.C(str);
                            try {
                                // The Method is looked up once and cached in yd.a_2.d, so later
                                // calls skip the reflection lookup.
                                if (yd.a_2.d == null) {
                                    yd.a_2.d = Trace.class.getMethod("asyncTraceEnd", Long.TYPE, String.class, Integer.TYPE);
                                }
                                yd.a_2.d.invoke(null, Long.valueOf(yd.a_2.a), label, Integer.valueOf(hashCode));
                            } catch (Exception e) {
                                // Lookup and invocation failures go to yd.a_2.q and are not
                                // rethrown here.
                                yd.a_2.q("asyncTraceEnd", e);
                            }
                        }
                    }
                    return unit;
                }
        }
    }
}
