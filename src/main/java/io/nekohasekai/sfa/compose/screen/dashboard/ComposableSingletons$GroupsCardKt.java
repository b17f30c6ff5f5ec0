/*
 * Prebuilds seven content blocks for the groups card and returns them through getters on INSTANCE.
 * They are label texts for the close, cancel and close-connections strings, a title, an icon from
 * the ic_speed_test_custom drawable, and two placeholders. The placeholders are a loading
 * indicator and a fixed message, and both take a t1.b_2 state in place of a scope. These two
 * bodies build a box node by hand: they fold impl.T into a hash and open with impl.a0(). They then
 * call impl.k(factory) or impl.j0() depending on impl.S, apply policy, locals, hash and modifier,
 * emit one child and finish with impl.p(true).
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import hd.x;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.component.AppLoadingIndicatorKt;

import r1.s1_2;

import r2.c8_2;
import r2.i2_2;
import r2.s8_2;
import r2.t8_2;
import r2.u0_2;

import x2.m_2;

public final class ComposableSingletons$GroupsCardKt {

    public static final ComposableSingletons$GroupsCardKt INSTANCE = new ComposableSingletons$GroupsCardKt();
    /**
     * As in the other dashboard classes, these fields are set only by the static block, and each
     * getter returns its field directly.
     */
    private static wd.q_2 closeButtonLambda;
    private static wd.q_2 cancelButtonLambda;
    private static wd.p_2 closeConnectionsConfirmLambda;
    private static wd.q_2 groupsLoadingLambda;
    private static wd.p_2 groupsTitleLambda;
    private static wd.q_2 noGroupsMessageLambda;
    private static wd.p_2 urlTestButtonLambda;

    static {
        // Selectors here are ScopeRenderBlock 3–6 and RenderBlock 5–7; no other dashboard class
        // uses these values.
        ScopeRenderBlock closeButtonBlock = new ScopeRenderBlock(3);
        closeButtonLambda = new f3.g_2(-1458013411, closeButtonBlock, false);
        ScopeRenderBlock cancelButtonBlock = new ScopeRenderBlock(4);
        cancelButtonLambda = new f3.g_2(1112111647, cancelButtonBlock, false);
        RenderBlock closeConnectionsConfirmBlock = new RenderBlock(5);
        closeConnectionsConfirmLambda = new f3.g_2(834511781, closeConnectionsConfirmBlock, false);
        RenderBlock groupsTitleBlock = new RenderBlock(6);
        groupsTitleLambda = new f3.g_2(2100317998, groupsTitleBlock, false);
        ScopeRenderBlock groupsLoadingBlock = new ScopeRenderBlock(5);
        // groupsLoadingLambda and noGroupsMessageLambda are q_2 values built from
        // ScopeRenderBlock, while their render bodies take a t1.b_2 instead of an r1.o1.
        groupsLoadingLambda = new f3.g_2(-236504730, groupsLoadingBlock, false);
        ScopeRenderBlock noGroupsMessageBlock = new ScopeRenderBlock(6);
        noGroupsMessageLambda = new f3.g_2(-1367906595, noGroupsMessageBlock, false);
        RenderBlock urlTestButtonBlock = new RenderBlock(7);
        urlTestButtonLambda = new f3.g_2(-6608809, urlTestButtonBlock, false);
    }

    public static x renderCloseButton(r1.o1 scope, m_2 composer, int changed) {
        return renderCloseButtonContent(scope, composer, changed);
    }

    public static x renderCancelButton(r1.o1 scope, m_2 composer, int changed) {
        return renderCancelButtonContent(scope, composer, changed);
    }

    public static x renderCloseConnectionsConfirm(m_2 composer, int changed) {
        return renderCloseConnectionsConfirmContent(composer, changed);
    }

    /**
     * The t1.b_2 parameter sits where the other q_2 bodies take a scope; the body reads it only
     * for a null check.
     */
    public static x renderGroupsLoading(t1.b_2 state, m_2 composer, int changed) {
        return renderGroupsLoadingContent(state, composer, changed);
    }

    public static x renderGroupsTitle(m_2 composer, int changed) {
        return renderGroupsTitleContent(composer, changed);
    }

    public static x renderNoGroupsMessage(t1.b_2 state, m_2 composer, int changed) {
        return renderNoGroupsMessageContent(state, composer, changed);
    }

    public static x renderUrlTestButton(m_2 composer, int changed) {
        return renderUrlTestButtonContent(composer, changed);
    }

    private static final x renderCancelButtonContent(r1.o1 scope, m_2 composer, int changed) {
        scope.getClass();
        boolean valid = (changed & 0x11) != 16;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Uses the platform android.R.string.cancel, whereas the profiles card cancel action
            // uses the app's own R.string.cancel.
            c8_2.b(n2.n1_2.G(impl, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderGroupsTitleContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            c8_2.b(n2.n1_2.G(impl, R.string.title_groups), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderCloseConnectionsConfirmContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            c8_2.b(n2.n1_2.G(impl, R.string.close_connections_confirm), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderNoGroupsMessageContent(t1.b_2 state, m_2 composer, int changed) {
        // A null state throws NullPointerException here, before any node call is made.
        state.getClass();
        boolean valid = (changed & 0x11) != 16;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // The box modifier is s1_2.d with 1.0F, then s1_2.e with 100. The loading body uses
            // 200 in the same place, so the two placeholders differ only in that value and in
            // their child.
            l3.r_2 modifier = s1_2.e(s1_2.d(l3.o_2.a, 1.0F), 100);
            // policy is built from l3.c_2.c0 and false, and is later attached through k4.g_2.f.
            i4.p0_2 policy = r1.p_2.d(l3.c_2.c0, false);
            long key = impl.T;
            // The cast folds the 64-bit impl.T into an int by XOR-ing its high half into its low
            // half. For example, T = 0x1_00000002 becomes 0x1_00000002 ^ 0x1, which truncates to
            // 3.
            int hash = (int) (key ^ key >>> 32);
            // locals and the composed modifier are both read before impl.a0(), ahead of the node
            // calls that consume them.
            f3.k_2 locals = impl.l();
            l3.r_2 composed = l3.a_2.c(modifier, impl);
            // getClass() on k4.h_2.j throws NullPointerException if that static is null, before
            // the factory is read.
            k4.h_2.j.getClass();
            k4.f_2 factory = k4.g_2.b;
            // Emit the centered box layout node
            impl.a0();
            // The factory reaches impl only through impl.k, which runs when impl.S is true;
            // otherwise impl.j0() runs instead.
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            // Each value goes to its own k4.g_2 target in this sequence: policy to f, locals to e,
            // hash to g, then B with h, and finally the composed modifier to d. The child call
            // follows all of them.
            x2.r_2.F(policy, k4.g_2.f, impl);
            x2.r_2.F(locals, k4.g_2.e, impl);
            x2.r_2.x(impl, hash, k4.g_2.g);
            x2.r_2.B(impl, k4.g_2.h);
            x2.r_2.F(composed, k4.g_2.d, impl);
            v4.p0_2 style = ((s8_2) impl.j(t8_2.a)).k;
            // Passes a literal string instead of a resource id. Unlike the plain labels, it fills
            // both the third argument (field s of the u0_2 value) and the style slot (field k of
            // the t8_2 value). With those slots filled it uses flag 6 and final mask 131066.
            c8_2.b("No groups available", null, ((r2.t0) impl.j(u0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, impl, 6, 0, 131066);
            // impl.p(true) ends the sequence begun by impl.a0(), and both sit inside the same
            // branch, so they are always called together.
            impl.p(true);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderCloseButtonContent(r1.o1 scope, m_2 composer, int changed) {
        scope.getClass();
        boolean valid = (changed & 0x11) != 16;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            c8_2.b(n2.n1_2.G(impl, R.string.close), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderGroupsLoadingContent(t1.b_2 state, m_2 composer, int changed) {
        state.getClass();
        boolean valid = (changed & 0x11) != 16;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            l3.r_2 modifier = s1_2.e(s1_2.d(l3.o_2.a, 1.0F), 200);
            i4.p0_2 policy = r1.p_2.d(l3.c_2.c0, false);
            // Same hash fold as the no-groups box: the low 32 bits of T XOR the high 32 bits.
            long key = impl.T;
            int hash = (int) (key ^ key >>> 32);
            f3.k_2 locals = impl.l();
            l3.r_2 composed = l3.a_2.c(modifier, impl);
            k4.h_2.j.getClass();
            k4.f_2 factory = k4.g_2.b;
            // Emit the centered box layout node
            impl.a0();
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.j0();
            }
            x2.r_2.F(policy, k4.g_2.f, impl);
            x2.r_2.F(locals, k4.g_2.e, impl);
            x2.r_2.x(impl, hash, k4.g_2.g);
            x2.r_2.B(impl, k4.g_2.h);
            x2.r_2.F(composed, k4.g_2.d, impl);
            // The box's only child is AppLoadingIndicator, called with null, 0.0F, 0.0F and 0L as
            // its first four arguments and with flags 0 and 15.
            AppLoadingIndicatorKt.AppLoadingIndicator_Zi_j2fk(null, 0.0F, 0.0F, 0L, impl, 0, 15);
            impl.p(true);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x renderUrlTestButtonContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // This is the only body here that uses i2_2.a. It takes a drawable resource through
            // n2.m1_2.x rather than a vector, is sized via s1_2.k(…, 22), takes field s as its
            // color and passes flag 392.
            i2_2.a(n2.m1_2.x(impl, R.drawable.ic_speed_test_custom), n2.n1_2.G(impl, R.string.url_test), s1_2.k(l3.o_2.a, 22), ((r2.t0) impl.j(u0_2.a)).s, impl, 392);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    /**
     * Each getter returns the field whose f3.g_2 key matches the number in its name; a leading
     * underscore stands for the minus sign, so this one returns the block built with -1367906595.
     */
    public final wd.q_2 getLambda$_1367906595$SFA_6_1_2_otherRelease() {
        return noGroupsMessageLambda;
    }

    public final wd.q_2 getLambda$_1458013411$SFA_6_1_2_otherRelease() {
        return closeButtonLambda;
    }

    public final wd.q_2 getLambda$_236504730$SFA_6_1_2_otherRelease() {
        return groupsLoadingLambda;
    }

    public final wd.p_2 getLambda$_6608809$SFA_6_1_2_otherRelease() {
        return urlTestButtonLambda;
    }

    public final wd.q_2 getLambda$1112111647$SFA_6_1_2_otherRelease() {
        return cancelButtonLambda;
    }

    public final wd.p_2 getLambda$2100317998$SFA_6_1_2_otherRelease() {
        return groupsTitleLambda;
    }

    public final wd.p_2 getLambda$834511781$SFA_6_1_2_otherRelease() {
        return closeConnectionsConfirmLambda;
    }
}
