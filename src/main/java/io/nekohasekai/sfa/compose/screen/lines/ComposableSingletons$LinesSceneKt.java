/*
 * Holds eight prebuilt content lambdas for the lines screen: continue and cancel labels, a title
 * and a message for the IPv6 warning, the screen title, a test-all-TCP label, a close slot and a
 * retry label. The static block wraps each private body in an f3.g_2 once, at class load. The
 * getters hand out those same stored objects, so every caller shares one instance per slot. Each
 * body first decides from its changed flags whether to emit. It then passes a string resource to
 * c8_2.b, or for the close slot calls i2_2.b, or else takes the else path.
 */
package io.nekohasekai.sfa.compose.screen.lines;

import app.ui.nav.LambdaDispatcher;

import hd.x;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.base.ComposableLambdaDispatcher;

import n2.n;
import n2.n1_2;

import r1.o1;

import r2.c8_2;
import r2.i2_2;

import wd.p_2;
import wd.q_2;

import x2.m_2;

import z4.j_2;

public final class ComposableSingletons$LinesSceneKt {
    /**
     * This is the sole instance, and the getters below are instance methods, so callers reach the
     * shared static fields through it.
     */
    public static final ComposableSingletons$LinesSceneKt INSTANCE = new ComposableSingletons$LinesSceneKt();
    /**
     * Fields typed q_2 hold three-argument bodies that take a scope, a composer and flags, and
     * fields typed p_2 hold two-argument bodies that take only a composer and flags.
     */
    private static q_2 ipv6WarningCancelContentLambda;
    private static q_2 ipv6WarningContinueContentLambda;
    private static q_2 retryContentLambda;
    private static p_2 ipv6WarningTitleContentLambda;
    private static p_2 ipv6WarningMessageContentLambda;
    private static q_2 testTcpAllContentLambda;
    private static p_2 titleContentLambda;
    private static p_2 closeButtonContentLambda;

    static {
        // Each field is assigned exactly once here, from a fixed integer key, a dispatcher index
        // and false. The key in each private method's name matches the key its wrapper is built
        // with.
        ipv6WarningContinueContentLambda = new f3.g_2(1032716238, new ComposableLambdaDispatcher(17), false);
        ipv6WarningCancelContentLambda = new f3.g_2(-2075273716, new ComposableLambdaDispatcher(18), false);
        ipv6WarningTitleContentLambda = new f3.g_2(920457511, new LambdaDispatcher(19), false);
        ipv6WarningMessageContentLambda = new f3.g_2(1513946182, new LambdaDispatcher(20), false);
        titleContentLambda = new f3.g_2(1392843661, new LambdaDispatcher(21), false);
        testTcpAllContentLambda = new f3.g_2(960504446, new ComposableLambdaDispatcher(19), false);
        closeButtonContentLambda = new f3.g_2(2071314116, new LambdaDispatcher(22), false);
        retryContentLambda = new f3.g_2(449868939, new ComposableLambdaDispatcher(20), false);
    }

    /**
     * Each public static entry forwards its arguments unchanged to the matching private body and
     * returns whatever that body returns.
     */
    public static x retryContent(o1 scope, m_2 composer, int changed) {
        return lambda_449868939$lambda$0(scope, composer, changed);
    }

    public static x ipv6WarningCancelContent(o1 scope, m_2 composer, int changed) {
        return lambda__2075273716$lambda$0(scope, composer, changed);
    }

    public static x ipv6WarningTitleContent(m_2 composer, int changed) {
        return lambda_920457511$lambda$0(composer, changed);
    }

    public static x closeButtonContent(m_2 composer, int changed) {
        return lambda_2071314116$lambda$0(composer, changed);
    }

    public static x titleContent(m_2 composer, int changed) {
        return lambda_1392843661$lambda$0(composer, changed);
    }

    public static x ipv6WarningMessageContent(m_2 composer, int changed) {
        return lambda_1513946182$lambda$0(composer, changed);
    }

    public static x testTcpAllContent(o1 scope, m_2 composer, int changed) {
        return lambda_960504446$lambda$0(scope, composer, changed);
    }

    public static x ipv6WarningContinueContent(o1 scope, m_2 composer, int changed) {
        return lambda_1032716238$lambda$0(scope, composer, changed);
    }

    /**
     * In the three-argument form, a set 0x10 bit with a clear 0x01 bit gives exactly 16 and takes
     * the skip path. For example, changed 16 gives false, changed 17 gives 17 and true, and
     * changed 0 gives 0 and true.
     */
    private static final x lambda_1032716238$lambda$0(o1 scope, m_2 composer, int changed) {
        // Compose only when the changed flags require it, otherwise skip the group
        boolean shouldCompose = (changed & 0x11) != 16;
        // Bit 0 is passed separately to O along with the flag check, and O's result alone picks
        // the branch.
        int forceFlag = changed & 1;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            // Every optional argument is left at zero, null or false, so only the resolved
            // lines_ipv6_warning_continue string and the composer vary. The trailing integer
            // constant is the same one used by the other plain-label bodies.
            c8_2.b(n1_2.G(composerImpl, R.string.lines_ipv6_warning_continue), null, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            // This else path is taken whenever O returns false, and the body still returns x.a.
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    /**
     * The two-argument form masks with 3. Changed 2 gives 2 and takes the skip path, while 0, 1 or
     * 3 give a value other than 2 and proceed.
     */
    private static final x lambda_1392843661$lambda$0(m_2 composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            String title = n1_2.G(composerImpl, R.string.lines_title);
            // Unlike the plain labels, the title passes LinesSceneKt.LinesTopBarActionColor and
            // j_2.d0 as the font weight, and it uses its own flags argument and trailing constant.
            j_2 fontWeight = j_2.d0;
            c8_2.b(title, null, LinesSceneKt.LinesTopBarActionColor, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0,
                    0, null, composerImpl, 1573248, 0, 262074);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    /**
     * Follows the same pattern as the IPv6 title but resolves lines_ipv6_warning_message instead.
     */
    private static final x lambda_1513946182$lambda$0(m_2 composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            c8_2.b(n1_2.G(composerImpl, R.string.lines_ipv6_warning_message), null, 0L, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x lambda_2071314116$lambda$0(m_2 composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            // Calls i2_2.b rather than c8_2.b, passing n.a(), the lines_close_cd string and the
            // same LinesTopBarActionColor as the title.
            i2_2.b(n.a(), n1_2.G(composerImpl, R.string.lines_close_cd), null, LinesSceneKt.LinesTopBarActionColor,
                    composerImpl, 3072, 4);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    /**
     * Reuses the user_info_retry resource. Scope is accepted but not read, as in the other
     * three-argument bodies.
     */
    private static final x lambda_449868939$lambda$0(o1 scope, m_2 composer, int changed) {
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            c8_2.b(n1_2.G(composerImpl, R.string.user_info_retry), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    private static final x lambda_920457511$lambda$0(m_2 composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            c8_2.b(n1_2.G(composerImpl, R.string.lines_ipv6_warning_title), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    /**
     * Label for the test-all-TCP action, resolved from lines_test_tcp_all.
     */
    private static final x lambda_960504446$lambda$0(o1 scope, m_2 composer, int changed) {
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            c8_2.b(n1_2.G(composerImpl, R.string.lines_test_tcp_all), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    /**
     * Cancel label of the IPv6 warning, built with the negative key -2075273716 in the static
     * block.
     */
    private static final x lambda__2075273716$lambda$0(o1 scope, m_2 composer, int changed) {
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        x2.q_2 composerImpl = (x2.q_2) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            c8_2.b(n1_2.G(composerImpl, R.string.lines_ipv6_warning_cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            io.nekohasekai.sfa.R();
        }
        return x.a;
    }

    /**
     * Each getter returns the same stored wrapper on every call and never builds a new one.
     */
    public final q_2 getLambda$_2075273716$SFA_6_1_2_otherRelease() {
        return ipv6WarningCancelContentLambda;
    }

    public final q_2 getLambda$1032716238$SFA_6_1_2_otherRelease() {
        return ipv6WarningContinueContentLambda;
    }

    public final p_2 getLambda$1392843661$SFA_6_1_2_otherRelease() {
        return titleContentLambda;
    }

    public final p_2 getLambda$1513946182$SFA_6_1_2_otherRelease() {
        return ipv6WarningMessageContentLambda;
    }

    public final p_2 getLambda$2071314116$SFA_6_1_2_otherRelease() {
        return closeButtonContentLambda;
    }

    public final q_2 getLambda$449868939$SFA_6_1_2_otherRelease() {
        return retryContentLambda;
    }

    public final p_2 getLambda$920457511$SFA_6_1_2_otherRelease() {
        return ipv6WarningTitleContentLambda;
    }

    public final q_2 getLambda$960504446$SFA_6_1_2_otherRelease() {
        return testTcpAllContentLambda;
    }
}
