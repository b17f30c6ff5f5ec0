/*
 * Holds seven prebuilt content blocks for a dialog and a screen, created once when the class loads
 * and then reused. The static initializer wraps each block in an f3.g_2 and stores it in a static
 * field. Callers read the fields through INSTANCE's getters, and the public static bridge methods
 * forward to the private content methods. Each content method first asks the composer whether it
 * may skip. If it may not skip, it emits a single text label or icon.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.theme.TypeKt;

import n2.n1_2;

import r1.o1;

import r2.c8_2;
import r2.i2_2;
import r2.s8_2;
import r2.t8_2;

import h0.c_2;

public final class ComposableSingletons$STUNTestScreenKt {

    /**
     * Shared instance. The getters are instance methods, so callers reach the static fields
     * through this object.
     */
    public static final ComposableSingletons$STUNTestScreenKt INSTANCE = new ComposableSingletons$STUNTestScreenKt();

    /**
     * Each of these fields is assigned only in the static initializer, so a getter returns the
     * same object on every call.
     */
    private static wd.p_2 testButtonLambda;
    private static wd.p_2 backIconLambda;
    private static wd.q_2 stunCancelButtonLambda;
    private static wd.q_2 startButtonLambda;
    private static wd.q_2 okButtonLambda;
    private static wd.q_2 cancelButtonLambda;
    private static wd.p_2 stunServerTitleLambda;

    static {
        // Each wrapper pairs a content object, built from an int selector, with its own integer
        // key and a false flag. CrashRunnable selectors 10 to 13 feed the four q_2 fields, and
        // ComposableSingletonsLambda2 selectors 25 to 27 feed the three p_2 fields.
        ComposableSingletonsLambda2 testButtonContent = new ComposableSingletonsLambda2(25);
        testButtonLambda = new f3.g_2(-1653441150, testButtonContent, false);
        ComposableSingletonsLambda2 backIconContent = new ComposableSingletonsLambda2(26);
        backIconLambda = new f3.g_2(-1710587678, backIconContent, false);
        CrashRunnable stunCancelButtonContent = new CrashRunnable(10);
        stunCancelButtonLambda = new f3.g_2(914831952, stunCancelButtonContent, false);
        CrashRunnable startButtonContent = new CrashRunnable(11);
        startButtonLambda = new f3.g_2(-1986788711, startButtonContent, false);
        CrashRunnable okButtonContent = new CrashRunnable(12);
        okButtonLambda = new f3.g_2(1569934892, okButtonContent, false);
        CrashRunnable cancelButtonContent = new CrashRunnable(13);
        cancelButtonLambda = new f3.g_2(-565948310, cancelButtonContent, false);
        ComposableSingletonsLambda2 stunServerTitleContent = new ComposableSingletonsLambda2(27);
        stunServerTitleLambda = new f3.g_2(2000779653, stunServerTitleContent, false);
    }

    private static final hd.x okButtonContent(o1 AlertDialogButton, x2.m_2 $composer, int $changed) {
        // Calling getClass on a null receiver throws NullPointerException, so a null argument
        // fails here before the composer is touched.
        AlertDialogButton.getClass();
        // The composer decides from the changed flags whether the content may be skipped
        boolean skipping = ($changed & 17) != 16;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        // Worked values: $changed 16 masks to 16 and gives skipping false, while 0 or 17 gives
        // true. O receives the low bit ($changed & 1) and this flag, and the label is emitted only
        // when O returns true.
        if (!$composer2.O($changed & 1, skipping)) {
            $io.nekohasekai.sfa.R();
        } else {
            // Takes the text from the platform resource android.R.string.ok rather than the app's
            // R. The final mask 262142 is shared with every other unstyled text call in this file.
            c8_2.b(n1_2.G($composer2, android.R.string.ok), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 0, 0, 262142);
        }
        return hd.x.a;
    }

    private static final hd.x stunServerTitleContent(x2.m_2 $composer, int $changed) {
        // Content without an o1 parameter masks with 3 instead of 17. $changed 2 gives skipping
        // false, and 0, 1 or 3 give true.
        boolean skipping = ($changed & 3) != 2;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        if (!$composer2.O($changed & 1, skipping)) {
            $io.nekohasekai.sfa.R();
        } else {
            // This is the only text call in this file that passes a style: confirmationDialogTitle
            // applied to the s8_2 read from the composer with t8_2.a. Its final mask, 131070, is
            // exactly 131072 less than the 262142 used by the unstyled calls.
            c8_2.b(n1_2.G($composer2, R.string.stun_server), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TypeKt.confirmationDialogTitle((s8_2) $composer2.j(t8_2.a)), $composer2, 0, 0, 131070);
        }
        return hd.x.a;
    }

    private static final hd.x stunCancelButtonContent(o1 AlertDialogButton, x2.m_2 $composer, int $changed) {
        AlertDialogButton.getClass();
        boolean skipping = ($changed & 17) != 16;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        if (!$composer2.O($changed & 1, skipping)) {
            $io.nekohasekai.sfa.R();
        } else {
            // Follows the same check-then-emit steps as the OK content, with the app string
            // stun_cancel.
            c8_2.b(n1_2.G($composer2, R.string.stun_cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 0, 0, 262142);
        }
        return hd.x.a;
    }

    private static final hd.x testButtonContent(x2.m_2 $composer, int $changed) {
        boolean skipping = ($changed & 3) != 2;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        if (!$composer2.O($changed & 1, skipping)) {
            $io.nekohasekai.sfa.R();
        } else {
            c8_2.b(n1_2.G($composer2, R.string.stun_test), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 0, 0, 262142);
        }
        return hd.x.a;
    }

    private static final hd.x backIconContent(x2.m_2 $composer, int $changed) {
        boolean skipping = ($changed & 3) != 2;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        if (!$composer2.O($changed & 1, skipping)) {
            $io.nekohasekai.sfa.R();
        } else {
            // The only icon in this file: i2_2.b receives c_2.n(), a null second argument and
            // flags 48 and 12, and no text at all.
            i2_2.b(c_2.n(), null, null, 0L, $composer2, 48, 12);
        }
        return hd.x.a;
    }

    private static final hd.x startButtonContent(o1 AlertDialogButton, x2.m_2 $composer, int $changed) {
        AlertDialogButton.getClass();
        boolean skipping = ($changed & 17) != 16;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        if (!$composer2.O($changed & 1, skipping)) {
            $io.nekohasekai.sfa.R();
        } else {
            c8_2.b(n1_2.G($composer2, R.string.stun_start), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 0, 0, 262142);
        }
        return hd.x.a;
    }

    private static final hd.x cancelButtonContent(o1 AlertDialogButton, x2.m_2 $composer, int $changed) {
        AlertDialogButton.getClass();
        boolean skipping = ($changed & 17) != 16;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        if (!$composer2.O($changed & 1, skipping)) {
            $io.nekohasekai.sfa.R();
        } else {
            // Like OK, this reads a platform string, android.R.string.cancel, and not an app
            // resource.
            c8_2.b(n1_2.G($composer2, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 0, 0, 262142);
        }
        return hd.x.a;
    }

    /**
     * Each getter only returns a field already filled at class load, so no object is created on
     * demand.
     */
    public final wd.p_2 getTestButtonLambda() {
        return testButtonLambda;
    }

    public final wd.p_2 getBackIconLambda() {
        return backIconLambda;
    }

    public final wd.q_2 getStunCancelButtonLambda() {
        return stunCancelButtonLambda;
    }

    public final wd.q_2 getStartButtonLambda() {
        return startButtonLambda;
    }

    public final wd.q_2 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final wd.q_2 getOkButtonLambda() {
        return okButtonLambda;
    }

    public final wd.p_2 getStunServerTitleLambda() {
        return stunServerTitleLambda;
    }

    /**
     * Each public static bridge passes its arguments unchanged to a private content method, which
     * makes that method callable from outside the class. The o1 bridges keep the null check
     * because it sits in the target method.
     */
    public static hd.x stunCancelButton(o1 AlertDialogButton, x2.m_2 composer, int i) {
        return stunCancelButtonContent(AlertDialogButton, composer, i);
    }

    public static hd.x cancelButton(o1 AlertDialogButton, x2.m_2 composer, int i) {
        return cancelButtonContent(AlertDialogButton, composer, i);
    }

    public static hd.x stunServerTitle(x2.m_2 composer, int i) {
        return stunServerTitleContent(composer, i);
    }

    public static hd.x backIcon(x2.m_2 composer, int i) {
        return backIconContent(composer, i);
    }

    public static hd.x okButton(o1 AlertDialogButton, x2.m_2 composer, int i) {
        return okButtonContent(AlertDialogButton, composer, i);
    }

    public static hd.x startButton(o1 AlertDialogButton, x2.m_2 composer, int i) {
        return startButtonContent(AlertDialogButton, composer, i);
    }

    public static hd.x testButton(x2.m_2 composer, int i) {
        return testButtonContent(composer, i);
    }
}
