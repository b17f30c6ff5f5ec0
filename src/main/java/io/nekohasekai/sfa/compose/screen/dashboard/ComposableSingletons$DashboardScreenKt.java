/*
 * Prebuilds five content blocks for the dashboard screen once, in the static initializer, and
 * hands them out through getters called on INSTANCE. Each block wraps a RenderBlock or
 * ScopeRenderBlock selector in an f3.g_2, together with a fixed integer key and false. Every
 * render body follows the same steps: it derives a flag from the changed mask and passes it, with
 * the mask's low bit, to impl.O. It then either makes one c8_2.b or i2_2.b call built from a
 * string resource, or calls impl.R(). The two bodies that also receive an r1.o1 scope null-check
 * it first and otherwise ignore it.
 */
package io.nekohasekai.sfa.compose.screen.dashboard;

import hd.x;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.theme.TypeKt;

import r2.c8_2;
import r2.i2_2;
import r2.s8_2;
import r2.t8_2;

import x2.m_2;

public final class ComposableSingletons$DashboardScreenKt {

    public static final ComposableSingletons$DashboardScreenKt INSTANCE = new ComposableSingletons$DashboardScreenKt();
    /**
     * The five fields are private and assigned only in the static block, so every getter call
     * returns the same instance for the life of the class.
     */
    private static wd.p_2 dashboardTitleLambda;
    private static wd.p_2 othersTitleLambda;
    private static wd.q_2 deprecatedDocumentationLambda;
    private static wd.q_2 okButtonLambda;
    private static wd.p_2 deprecatedWarningLambda;

    static {
        // Selectors are counted per type: RenderBlock 0–2 and ScopeRenderBlock 0–1 here. The
        // sibling dashboard classes continue both ranges without reusing a value, with RenderBlock
        // going up to 29 and ScopeRenderBlock up to 8.
        RenderBlock dashboardTitleBlock = new RenderBlock(0);
        // The integer key reappears in the matching getter name, so the block built with
        // 1803448619 is the one getLambda$1803448619$SFA_6_1_2_otherRelease returns.
        dashboardTitleLambda = new f3.g_2(1803448619, dashboardTitleBlock, false);
        RenderBlock othersTitleBlock = new RenderBlock(1);
        othersTitleLambda = new f3.g_2(1053248888, othersTitleBlock, false);
        ScopeRenderBlock deprecatedDocumentationBlock = new ScopeRenderBlock(0);
        deprecatedDocumentationLambda = new f3.g_2(1796560715, deprecatedDocumentationBlock, false);
        ScopeRenderBlock okButtonBlock = new ScopeRenderBlock(1);
        okButtonLambda = new f3.g_2(307869448, okButtonBlock, false);
        RenderBlock deprecatedWarningBlock = new RenderBlock(2);
        deprecatedWarningLambda = new f3.g_2(-506861169, deprecatedWarningBlock, false);
    }

    /**
     * Public entry points forward their arguments unchanged to the private bodies below and add no
     * logic of their own.
     */
    public static x renderDashboardTitle(m_2 composer, int changed) {
        return renderDashboardTitleContent(composer, changed);
    }

    public static x renderOthersTitle(m_2 composer, int changed) {
        return renderOthersTitleContent(composer, changed);
    }

    public static x renderDeprecatedWarning(m_2 composer, int changed) {
        return renderDeprecatedWarningContent(composer, changed);
    }

    public static x renderOkButton(r1.o1 scope, m_2 composer, int changed) {
        return renderOkButtonContent(scope, composer, changed);
    }

    public static x renderDeprecatedDocumentation(r1.o1 scope, m_2 composer, int changed) {
        return renderDeprecatedDocumentationContent(scope, composer, changed);
    }

    private static final x renderOthersTitleContent(m_2 composer, int changed) {
        // valid is false only when the low two bits of changed are exactly 2. For example, changed
        // 2 gives 2 & 3 = 2 and so false, while 0, 1 and 3 give true. group keeps bit 0 alone, so
        // changed 3 passes group 1.
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Unlike the other titles here, this one goes through i2_2.b with the vector from
            // n2.n0_2.q() and puts the title_others string in the second slot. The profile
            // picker's more-options body uses the same vector.
            i2_2.b(n2.n0_2.q(), n2.n1_2.G(impl, R.string.title_others), null, 0L, impl, 0, 12);
        } else {
            impl.R();
        }
        return x.a;
    }

    private static final x renderDeprecatedDocumentationContent(r1.o1 scope, m_2 composer, int changed) {
        // getClass() throws NullPointerException when scope is null, so a null scope fails before
        // the composer is cast; the scope is not read anywhere else.
        scope.getClass();
        // Scope-taking bodies test bits 0x11 instead. changed 16 leaves 16 and gives false, 17
        // leaves 17 and gives true, and 18 leaves 16 and gives false again.
        boolean valid = (changed & 0x11) != 16;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            c8_2.b(n2.n1_2.G(impl, R.string.error_deprecated_documentation), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.R();
        }
        return x.a;
    }

    private static final x renderDashboardTitleContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            c8_2.b(n2.n1_2.G(impl, R.string.title_dashboard), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.R();
        }
        return x.a;
    }

    private static final x renderOkButtonContent(r1.o1 scope, m_2 composer, int changed) {
        scope.getClass();
        boolean valid = (changed & 0x11) != 16;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // Same call shape as the dashboard title and the documentation text; only the resource
            // id in the first argument differs.
            c8_2.b(n2.n1_2.G(impl, R.string.ok), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
        } else {
            impl.R();
        }
        return x.a;
    }

    private static final x renderDeprecatedWarningContent(m_2 composer, int changed) {
        boolean valid = (changed & 3) != 2;
        int group = changed & 1;
        x2.q_2 impl = (x2.q_2) composer;
        if (impl.O(group, valid)) {
            // This is the only call in this class that fills the style slot, using
            // TypeKt.confirmationDialogTitle on the s8_2 read from impl.j(t8_2.a). With that slot
            // filled, the final mask is 131070 rather than the 262142 used by the plain labels, a
            // difference of 131072.
            c8_2.b(n2.n1_2.G(impl, R.string.error_deprecated_warning), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TypeKt.confirmationDialogTitle((s8_2) impl.j(t8_2.a)), impl, 0, 0, 131070);
        } else {
            impl.R();
        }
        return x.a;
    }

    /**
     * Getters are instance methods over static fields, so they are reached through INSTANCE. A
     * negative key is written with a leading underscore in the name, so this getter returns the
     * block built with -506861169.
     */
    public final wd.p_2 getLambda$_506861169$SFA_6_1_2_otherRelease() {
        return deprecatedWarningLambda;
    }

    public final wd.p_2 getLambda$1053248888$SFA_6_1_2_otherRelease() {
        return othersTitleLambda;
    }

    public final wd.q_2 getLambda$1796560715$SFA_6_1_2_otherRelease() {
        return deprecatedDocumentationLambda;
    }

    public final wd.p_2 getLambda$1803448619$SFA_6_1_2_otherRelease() {
        return dashboardTitleLambda;
    }

    public final wd.q_2 getLambda$307869448$SFA_6_1_2_otherRelease() {
        return okButtonLambda;
    }
}
