/*
 * Builds screen-level composables that all follow one pattern. Each folds checks on holder and
 * content into the incoming change mask, runs its body only when impl.O(gateMask, dirty) is true
 * and otherwise calls impl.R(), then stores a ComposableLambda in any restart object.
 * ScreenWithSidebar routes on whether the g2.g_2.a and g2.g_2.b keys yield values. MainContent and
 * ScreenWithToolbar each keep an i1_2 model, wrap it in a StateValueSupplier, and pass a
 * SelectionController built by rememberSelectionController to their content under g2.g_2.b.
 */
package app.compose.bridge;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import compose.runtime.internal.p0_2;

import x2.i1_2;
import x2.q1_2;
import x2.s2_2;
import x2.y0_2;

public abstract class ComposeHelpers {
    public static final f3.g_2 fallbackContent;
    public static final f3.g_2 contentWithTitle;

    static {
        // The two bodies differ only in the index given to a2.b_2; MainContent uses
        // contentWithTitle.
        a2.b_2 firstBody = new a2.b_2(1);
        fallbackContent = new f3.g_2(636288403, firstBody, false);
        a2.b_2 secondBody = new a2.b_2(2);
        contentWithTitle = new f3.g_2(-1357803046, secondBody, false);
    }

    public static final void MainContent(l3.r_2 holder, f3.g_2 content,
                                         x2.m_2 composer, int changed) {
        x2.q_2 impl = (x2.q_2) composer;
        impl.Y(790527681);
        int i2;
        // Bits 1-2 of the mask describe holder and bits 4-5 describe content, and a field is
        // filled in only when the caller left it zero. With changed 0, impl.f(holder) true and
        // impl.h(content) true, i2 = 4 | 32 = 36.
        if ((changed & 6) == 0) {
            i2 = (impl.f(holder) ? 4 : 2) | changed;
        } else {
            i2 = changed;
        }
        if ((changed & 48) == 0) {
            i2 |= impl.h(content) ? 32 : 16;
        }
        int gateMask = i2 & 1;
        // dirty tests bits 0, 1 and 4, and is false only for the pattern 18 (holder 2, content 16,
        // bit 0 clear); 36 & 19 = 4, so it is true.
        boolean dirty = (i2 & 19) != 18;
        if (impl.O(gateMask, dirty)) {
            Object sentinel = impl.L();
            x2.e_2 empty = x2.l_2.a;
            // A new i1_2 is built and passed to impl.g0 only when impl.L() yields x2.l_2.a;
            // otherwise the earlier object is cast and reused.
            if (sentinel == empty) {
                x2.e_2 policy = x2.e_2.b0;
                i1_2 model = new i1_2(null, policy);
                impl.g0(model);
                sentinel = model;
            }
            y0_2 screenModel = (y0_2) sentinel;

            Object state = impl.L();
            if (state == empty) {
                state = new StateValueSupplier(screenModel, 1);
                impl.g0(state);
            }

            wd.a_2 stateValue = (wd.a_2) state;
            l5.z_2 spec = ComposeHelpers2.defaultSpec;

            // This local shadows the static fallbackContent field and holds the g2.c_2 made from
            // contentWithTitle.
            g2.c_2 fallbackContent = h0.c_2.d(contentWithTitle, impl, 6);
            SelectionController controller = rememberSelectionController(stateValue, impl, 2);
            // The controller is provided under g2.g_2.b and the fallback under g2.g_2.a, the two
            // keys ScreenWithSidebar tests with impl.j.
            x2.r_2.b(new t.t_2[]{
                g2.g_2.b.a(controller),
                g2.g_2.a.a(fallbackContent)
            }, f3.m_2.c(1070596993, new ScreenLambda(holder, screenModel, content, fallbackContent, stateValue, 0), impl), impl, 56);
        } else {
            impl.R();
        }
        q1_2 restart = impl.r();
        if (restart != null) {
            // Index 4 makes ComposableLambda call MainContent again with the original changed
            // value.
            restart.d = new ComposableLambda(holder, content, changed, 4, (byte) 0);
        }
    }

    public static final void ScreenWithOverlay(l3.r_2 holder, f3.g_2 content,
                                               x2.m_2 composer, int changed) {
        x2.q_2 impl = (x2.q_2) composer;
        impl.Y(2064964257);
        int i2;
        if ((changed & 6) == 0) {
            i2 = (impl.f(holder) ? 4 : 2) | changed;
        } else {
            i2 = changed;
        }
        if ((changed & 48) == 0) {
            i2 |= impl.h(content) ? 32 : 16;
        }
        int gateMask = i2 & 1;
        boolean dirty = (i2 & 19) != 18;
        if (impl.O(gateMask, dirty)) {
            // The shift by 3 moves content's bits 4-5 into ScreenWithToolbar's third slot (bits
            // 7-8), holder's bits pass through unchanged, and 48 fills the second slot. For i2 =
            // 36: (288 & 896) | 4 | 48 = 308.
            ScreenWithToolbar(holder, content, impl, ((i2 << 3) & 896)
                    | (i2 & 14) | 48);
        } else {
            impl.R();
        }
        q1_2 restart = impl.r();
        if (restart != null) {
            restart.d = new ComposableLambda(holder, content, changed, 0, (byte) 0);
        }
    }

    public static final void ScreenWithSidebar(l3.r_2 holder, f3.g_2 content,
                                               x2.m_2 composer, int changed) {
        x2.q_2 impl = (x2.q_2) composer;
        impl.Y(155925518);
        int i2;
        if ((changed & 6) == 0) {
            i2 = (impl.f(holder) ? 4 : 2) | changed;
        } else {
            i2 = changed;
        }
        if ((changed & 48) == 0) {
            i2 |= impl.h(content) ? 32 : 16;
        }
        int gateMask = i2 & 1;
        boolean dirty = (i2 & 19) != 18;
        if (impl.O(gateMask, dirty)) {
            boolean hasOverlayKey = impl.j(g2.g_2.a) != null;

            boolean hasContentKey = impl.j(g2.g_2.b) != null;

            if (hasOverlayKey && hasContentKey) {
                impl.X(-1977187922);

                p0_2 slotTable = r1.p_2.d(l3.c_2.X, true);
                long key = impl.T;
                // Folds the 64-bit value into an int by XORing its high and low halves, the same
                // way Long.hashCode does.
                int keyInt = (int) ((key >>> 32) ^ key);
                f3.k_2 map = impl.l();
                l3.r_2 providedHolder = l3.a_2.c(holder, impl);

                k4.h_2.j.getClass();
                k4.f_2 setup = k4.g_2.b;

                impl.a0();
                if (impl.S) {
                    impl.k(setup);
                } else {
                    impl.j0();
                }

                x2.r_2.F(slotTable, k4.g_2.f, impl);
                x2.r_2.F(map, k4.g_2.e, impl);
                x2.r_2.x(impl, keyInt, k4.g_2.g);
                x2.r_2.B(impl, k4.g_2.h);
                x2.r_2.F(providedHolder, k4.g_2.d, impl);

                // (i2 >> 3) & 14 moves content's bits 4-5 down to bits 1-2, the first field of
                // content's own mask; for example, 36 gives 4.
                content.invoke(impl, Integer.valueOf((i2 >> 3) & 14));
                impl.p(true);
                impl.p(false);
            } else if (hasOverlayKey) {
                impl.X(-1976997706);
                // Masking with 126 keeps only bits 1-6, so bit 0 and every higher bit are dropped;
                // 37 becomes 36.
                ScreenWithOverlay(holder, content, impl, i2 & 126);
                impl.p(false);
            } else if (hasContentKey) {
                impl.X(-1976846922);
                ComposeHelpers2.drawWrapped(holder, content, impl, i2 & 126);
                impl.p(false);
            } else {
                impl.X(-1976716505);
                MainContent(holder, content, impl, i2 & 126);
                impl.p(false);
            }
        } else {
            impl.R();
        }
        q1_2 restart = impl.r();
        if (restart != null) {
            restart.d = new ComposableLambda(holder, content, changed, 3, (byte) 0);
        }
    }

    public static final void ScreenWithToolbar(l3.r_2 holder, f3.g_2 content,
                                               x2.m_2 composer, int changed) {
        x2.q_2 impl = (x2.q_2) composer;
        impl.Y(771959668);
        int i2;
        if ((changed & 6) == 0) {
            i2 = (impl.f(holder) ? 4 : 2) | changed;
        } else {
            i2 = changed;
        }

        if ((changed & 48) == 0) {
            // This slot is checked against null rather than a real argument; ScreenWithOverlay
            // pre-fills it with 48.
            i2 |= impl.h(null) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            i2 |= impl.h(content) ? 256 : 128;
        }
        int gateMask = i2 & 1;
        // dirty compares bits 0, 1, 4 and 7 with 146 (2 + 16 + 128). The mask 308 from
        // ScreenWithOverlay gives 308 & 147 = 16, so dirty is true.
        boolean dirty = (i2 & 147) != 146;
        if (impl.O(gateMask, dirty)) {
            Object sentinel = impl.L();
            x2.e_2 empty = x2.l_2.a;
            if (sentinel == empty) {
                x2.e_2 policy = x2.e_2.b0;
                i1_2 model = new i1_2(null, policy);
                impl.g0(model);
                sentinel = model;
            }
            y0_2 screenModel = (y0_2) sentinel;
            Object state = impl.L();
            if (state == empty) {
                state = new StateValueSupplier(screenModel, 0);
                impl.g0(state);
            }
            wd.a_2 stateValue = (wd.a_2) state;
            SelectionController controller = rememberSelectionController(stateValue, impl, 0);
            x2.r_2.a(g2.g_2.b.a(controller),
                    f3.m_2.c(-291176396, new SingletonLambdaSecond(holder, screenModel, content, 0), impl), impl, 56);
        } else {
            impl.R();
        }

        q1_2 restart = impl.r();
        if (restart != null) {
            restart.d = new ComposableLambda(holder, content, changed, 1, (byte) 0);
        }
    }

    /**
     * The controller is rebuilt when composerImpl.f(view) is true or when L() yields x2.l_2.a. The
     * effect, ViewActionHandler case 3, is rebuilt when the controller changes. That handler calls
     * menuHelper.e() and returns a DisposableAction of kind 0, which undoes this setup.
     */
    public static final SelectionController rememberSelectionController(wd.a_2 function0, x2.m_2 composer, int changed) {
        s2_2 localView = AndroidCompositionLocals_androidKt.f;
        x2.q_2 composerImpl = (x2.q_2) composer;
        View view = (View) composerImpl.j(localView);
        boolean viewChanged = composerImpl.f(view);
        Object remembered = composerImpl.L();
        x2.e_2 empty = x2.l_2.a;
        if (viewChanged || remembered == empty) {
            remembered = new SelectionController(view, null, function0);
            composerImpl.g0(remembered);
        }
        SelectionController selectionController = (SelectionController) remembered;
        boolean controllerChanged = composerImpl.h(selectionController);
        Object effect = composerImpl.L();
        if (controllerChanged || effect == empty) {
            effect = new ViewActionHandler(selectionController, 3);
            composerImpl.g0(effect);
        }
        x2.r_2.d(selectionController, (wd.l_2) effect, composerImpl);
        return selectionController;
    }
}
