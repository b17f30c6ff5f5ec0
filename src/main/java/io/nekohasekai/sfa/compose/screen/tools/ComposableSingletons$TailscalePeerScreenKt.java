/*
 * Prebuilds one content block when the class loads: a back icon with a content description,
 * wrapped in f3.g_2 and exposed through a getter on INSTANCE and a public static bridge.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import io.nekohasekai.sfa.R;

import n2.n1_2;

import r2.i2_2;

import h0.c_2;

public final class ComposableSingletons$TailscalePeerScreenKt {

    public static final ComposableSingletons$TailscalePeerScreenKt INSTANCE = new ComposableSingletons$TailscalePeerScreenKt();

    private static wd.p_2 peerBackButtonLambda;

    static {
        ComposableSingletonsLambda peerBackButtonContent = new ComposableSingletonsLambda(6);
        // Uses ComposableSingletonsLambda selector 6, continuing after the endpoint file's 0 to 5,
        // with its own key and a false flag.
        peerBackButtonLambda = new f3.g_2(2074920364, peerBackButtonContent, false);
    }

    private static final hd.x peerBackButtonContent(x2.m_2 $composer, int $changed) {
        // The composer decides from the changed flags whether the content may be skipped
        boolean skipping = ($changed & 3) != 2;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        if (!$composer2.O($changed & 1, skipping)) {
            // When O returns false, this method calls R on the composer itself and does not draw
            // the icon.
            $composer2.R();
        } else {
            // Identical to the endpoint back button: c_2.n(), the content_description_back string,
            // and flags 0 and 12.
            i2_2.b(c_2.n(), n1_2.G($composer2, R.string.content_description_back), null, 0L, $composer2, 0, 12);
        }
        return hd.x.a;
    }

    public final wd.p_2 getPeerBackButtonLambda() {
        return peerBackButtonLambda;
    }

    public static hd.x peerBackButton(x2.m_2 composer, int i) {
        return peerBackButtonContent(composer, i);
    }
}
