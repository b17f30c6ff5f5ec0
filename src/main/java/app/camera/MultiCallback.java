/*
 * Bundles several small callback bodies into one class: kind, fixed at construction, selects the
 * body an interface method runs, and first and second are cast back to that body's captured
 * objects. The methods a, c and onCancel ignore kind and always cast to one fixed pair of types,
 * so a mismatched pair throws ClassCastException on the first call.
 */
package app.camera;

import android.animation.Animator;
import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// Shared callback for several call sites; kind picks the body, first and second hold its captured values.
public final class MultiCallback
        implements q0.a_2, d6.a_2, m5.j_2, n0.d1_2, h0.r1_2, x2.b2_2 {
    /**
     * Only apply (0 versus anything else), b (5 versus anything else) and J (3 and 6 versus
     * anything else) read this value; any unlisted value goes to that method's default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiCallback(int kind, Object first, Object second) {
        this.kind = kind; this.first = first; this.second = second;
    }

    @Override public vb.a_2 apply(Object input) {
        switch (kind) {
            case 0: {
                a0.f1_2 outer = (a0.f1_2) first;
                n0.u0_2 context = (h0.p1_2) second;
                outer.b();
                context.a();
                return outer.n();
            }
            default: {
                a0.f2_2 sync = (a0.f2_2) first;
                ArrayList deferredSurfaces = (ArrayList) second;
                List prepared = (List) input;
                p0.g_2.j("SyncCaptureSessionBase", "[" + sync + "] getSurface done with results: " + prepared);

                q0.l_2 acquiredSurfaces;
                // An empty list fails with IllegalArgumentException before nulls are checked, so
                // [] is reported as having no surfaces rather than as a closed one.
                if (prepared.isEmpty()) {
                    IllegalArgumentException e = new IllegalArgumentException("Unable to open capture session without surfaces");
                    acquiredSurfaces = new q0.l_2(1, e);
                }
                else if (prepared.contains(null)) {
                    // Report the deferred surface whose result came back as null.
                    n0.t0 e = new n0.t0("Surface closed", (n0.u0_2) deferredSurfaces.get(prepared.indexOf(null)));
                    // The error above uses prepared.indexOf(null) as an index into
                    // deferredSurfaces, so the two lists must match by position: for [s0, null,
                    // s2] it names deferredSurfaces.get(1), and only the first null is reported.
                    acquiredSurfaces = new q0.l_2(1, e);
                }
                else {
                    acquiredSurfaces = q0.j_2.c(prepared);
                }
                return acquiredSurfaces;
            }
        }
    }

    /**
     * Both branches forward to the captured listener's b with the captured first object; the
     * session argument is never used.
     */
    @Override public void b(n0.e1_2 session) {
        switch (kind) {
            case 5: {
                h0.k1_2 owner = (h0.k1_2) this.first;
                n0.d1_2 listener = (n0.d1_2) this.second;
                listener.b(owner);
                return;
            }
            default: {
                h0.l0_2 outerHandler = (h0.l0_2) this.first;
                n0.d1_2 inner = (n0.d1_2) this.second;
                inner.b(outerHandler);
                return;
            }
        }
    }

    @Override public boolean a() {
        v1.f1_2 outer = (v1.f1_2) this.first;
        v1.b_2 state = (v1.b_2) this.second;

        // While outer.q stays true, later calls skip all work and return true; otherwise h() runs,
        // state.a is replaced by v1.b_2.a(outer.o, state.a), and q becomes true when
        // outer.g(outer.n, state.a + state.b) returns false.
        if (!outer.q) {
            outer.h();
            long next = state.a = v1.b_2.a(outer.o, state.a);
            outer.q = !outer.g(outer.n, next + state.b);
        }
        return outer.q;
    }

    @Override public void c(h0.j_2 r) {
        v0.c_2 outer = (v0.c_2) this.first;
        h0.s1_2 inProgressRequest = (h0.s1_2) this.second;

        // YUV is chosen only when inProgressRequest.c.a() and r.d are both true; every other
        // combination gives DEFAULT.
        x0.f_2 effectiveOutputFormat =
            inProgressRequest.c.a() && r.d ? x0.f_2.YUV : x0.f_2.DEFAULT;

        j1.h2_2 p = outer.a;

        x0.i_2.d((AtomicBoolean) p.Z, true);
        x0.i_2.c((Thread) p.c0);
        // Only reconfigure when the output format actually changes.
        if ((x0.f_2) p.k0 != effectiveOutputFormat) {
            p.k0 = effectiveOutputFormat;
            p.q(p.Y);
        }
    }

    @Override public void onCancel() {
        Animator anim = (Animator) this.first;
        androidx.fragment.app.b1_2 awaitingContainerChange = (androidx.fragment.app.b1_2) this.second;

        // The animator is ended even when logging is off; level 2 is Log.VERBOSE, so the message
        // is written only when verbose FragmentManager logging is enabled.
        anim.end();

        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + awaitingContainerChange + " has been canceled.");
        }
    }

    @Override public Object J(m5.i_2 completer) {
        switch (kind) {
            case 3: {
                c1.u_2 outer = (c1.u_2) this.first;
                Surface surface = (Surface) this.second;
                p0.g_2.j("TextureViewImpl", "Surface set on Preview.");
                // The completer is wrapped in c1.q_2 and passed along with the surface and the
                // executor from n2.r1_2.f(); the returned string only labels the call.
                outer.h.a(surface, n2.r1_2.f(), new c1.q_2(1, completer));
                return "provideSurface[request=" + outer.h + " surface=" + surface + "]";
            }
            case 6: {
                h0.s1_2 request = (h0.s1_2) this.first;
                ((AtomicReference) this.second).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            }
            default: {
                Executor executor = (Executor) this.first;
                wd.a_2 body = (wd.a_2) this.second;
                // The same handled instance goes to both the object registered on the completer
                // and the work given to the executor.
                AtomicBoolean handled = new AtomicBoolean(false);

                // Register the cancellation listener on the completer first.
                completer.a(new r8.p_2(handled, 1), r8.k_2.INSTANCE);

                // Then run the work on the given executor.
                r8.q_2 work = new r8.q_2(handled, completer, body, 1);
                // Registration comes before execute, so the registered object is attached even if
                // a direct executor finishes the work immediately.
                executor.execute(work);

                return hd.x.a;
            }
        }
    }
}
