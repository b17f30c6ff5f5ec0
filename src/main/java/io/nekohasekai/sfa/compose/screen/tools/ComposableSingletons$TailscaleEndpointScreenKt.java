/*
 * Prebuilds eight content blocks for an endpoint screen when the class loads and keeps each one,
 * wrapped in f3.g_2, in a static field. Callers reach them through INSTANCE's getters, and the
 * public static bridges forward to the private content methods. Every block takes only a composer
 * and a changed mask, and each one emits a single styled label or a single icon. Each block first
 * lets the composer decide whether it may skip.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import io.nekohasekai.sfa.R;

import n2.n1_2;

import r2.c8_2;
import r2.i2_2;
import r2.s8_2;
import r2.t8_2;

import h0.c_2;

public final class ComposableSingletons$TailscaleEndpointScreenKt {

    /**
     * Shared instance for reaching the instance getters. The fields themselves are static.
     */
    public static final ComposableSingletons$TailscaleEndpointScreenKt INSTANCE = new ComposableSingletons$TailscaleEndpointScreenKt();

    /**
     * All eight fields use the same p_2 type because every content method here takes only a
     * composer and a mask. Each field is assigned once, in the static initializer.
     */
    private static wd.p_2 backButtonLambda;
    private static wd.p_2 stateLabelLambda;
    private static wd.p_2 tailscaleNetworkTitleLambda;
    private static wd.p_2 magicDnsLabelLambda;
    private static wd.p_2 authUrlLabelLambda;
    private static wd.p_2 endpointActionIconLambda;
    private static wd.p_2 authUrlQrCodeLabelLambda;
    private static wd.p_2 endpointIconLambda;

    static {
        // ComposableSingletonsLambda2 selectors 28 and 29 are followed by
        // ComposableSingletonsLambda selectors 0 to 5. Each content object is wrapped with its own
        // integer key and a false flag, so no two wrappers share a key.
        ComposableSingletonsLambda2 backButtonContent = new ComposableSingletonsLambda2(28);
        backButtonLambda = new f3.g_2(-418972951, backButtonContent, false);
        ComposableSingletonsLambda2 stateLabelContent = new ComposableSingletonsLambda2(29);
        stateLabelLambda = new f3.g_2(-676201696, stateLabelContent, false);
        ComposableSingletonsLambda tailscaleNetworkTitleContent = new ComposableSingletonsLambda(0);
        tailscaleNetworkTitleLambda = new f3.g_2(746477797, tailscaleNetworkTitleContent, false);
        ComposableSingletonsLambda magicDnsLabelContent = new ComposableSingletonsLambda(1);
        magicDnsLabelLambda = new f3.g_2(-466008050, magicDnsLabelContent, false);
        ComposableSingletonsLambda authUrlLabelContent = new ComposableSingletonsLambda(2);
        authUrlLabelLambda = new f3.g_2(-121444691, authUrlLabelContent, false);
        ComposableSingletonsLambda endpointActionIconContent = new ComposableSingletonsLambda(3);
        endpointActionIconLambda = new f3.g_2(-1398211031, endpointActionIconContent, false);
        ComposableSingletonsLambda authUrlQrCodeLabelContent = new ComposableSingletonsLambda(4);
        authUrlQrCodeLabelLambda = new f3.g_2(994696598, authUrlQrCodeLabelContent, false);
        ComposableSingletonsLambda endpointIconContent = new ComposableSingletonsLambda(5);
        endpointIconLambda = new f3.g_2(-1912076782, endpointIconContent, false);
    }

    private static final hd.x tailscaleNetworkTitleContent(x2.m_2 $composer, int $changed) {
        // The composer decides from the changed flags whether the content may be skipped
        boolean skipping = ($changed & 3) != 2;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        // Worked values: $changed 2 gives skipping false, and 0, 1 or 3 give true. O receives
        // $changed & 1 together with that flag.
        if (!$composer2.O($changed & 1, skipping)) {
            $io.nekohasekai.sfa.R();
        } else {
            // Unlike the STUN title, the style here is field j of the s8_2 read through t8_2.a.
            // The final mask 131070 goes with passing that style, and every label in this file
            // uses the same style and mask.
            c8_2.b(n1_2.G($composer2, R.string.tailscale_network), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((s8_2) $composer2.j(t8_2.a)).j, $composer2, 0, 0, 131070);
        }
        return hd.x.a;
    }

    private static final hd.x authUrlQrCodeLabelContent(x2.m_2 $composer, int $changed) {
        boolean skipping = ($changed & 3) != 2;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        if (!$composer2.O($changed & 1, skipping)) {
            $io.nekohasekai.sfa.R();
        } else {
            // Same styled-label steps as the title, with the string resource
            // tailscale_open_auth_url_qr_code.
            c8_2.b(n1_2.G($composer2, R.string.tailscale_open_auth_url_qr_code), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((s8_2) $composer2.j(t8_2.a)).j, $composer2, 0, 0, 131070);
        }
        return hd.x.a;
    }

    private static final hd.x authUrlLabelContent(x2.m_2 $composer, int $changed) {
        boolean skipping = ($changed & 3) != 2;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        if (!$composer2.O($changed & 1, skipping)) {
            $io.nekohasekai.sfa.R();
        } else {
            c8_2.b(n1_2.G($composer2, R.string.tailscale_open_auth_url), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((s8_2) $composer2.j(t8_2.a)).j, $composer2, 0, 0, 131070);
        }
        return hd.x.a;
    }

    private static final hd.x endpointActionIconContent(x2.m_2 $composer, int $changed) {
        boolean skipping = ($changed & 3) != 2;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        if (!$composer2.O($changed & 1, skipping)) {
            $io.nekohasekai.sfa.R();
        } else {
            // The fourth argument is field a of the r2.t0 read from the composer through
            // r2.u0_2.a, and the last flag is 4. The STUN back icon passes 0L and 12 in those
            // places.
            i2_2.b(c_2.r(), null, null, ((r2.t0) $composer2.j(r2.u0_2.a)).a, $composer2, 48, 4);
        }
        return hd.x.a;
    }

    private static final hd.x endpointIconContent(x2.m_2 $composer, int $changed) {
        boolean skipping = ($changed & 3) != 2;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        if (!$composer2.O($changed & 1, skipping)) {
            $io.nekohasekai.sfa.R();
        } else {
            // Same call shape as the action icon, but the image comes from n2.t0.m() instead of
            // c_2.r(). It uses the same color source and flags 48 and 4.
            i2_2.b(n2.t0.m(), null, null, ((r2.t0) $composer2.j(r2.u0_2.a)).a, $composer2, 48, 4);
        }
        return hd.x.a;
    }

    private static final hd.x backButtonContent(x2.m_2 $composer, int $changed) {
        boolean skipping = ($changed & 3) != 2;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        if (!$composer2.O($changed & 1, skipping)) {
            $io.nekohasekai.sfa.R();
        } else {
            // Unlike the plain back icon in the STUN file, this call passes a resolved
            // content_description_back string as the second argument. The flags change to 0 and 12
            // accordingly.
            i2_2.b(c_2.n(), n1_2.G($composer2, R.string.content_description_back), null, 0L, $composer2, 0, 12);
        }
        return hd.x.a;
    }

    private static final hd.x magicDnsLabelContent(x2.m_2 $composer, int $changed) {
        boolean skipping = ($changed & 3) != 2;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        if (!$composer2.O($changed & 1, skipping)) {
            $io.nekohasekai.sfa.R();
        } else {
            // Styled label using the tailscale_magic_dns string, built with the same style field
            // and mask as the other labels.
            c8_2.b(n1_2.G($composer2, R.string.tailscale_magic_dns), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((s8_2) $composer2.j(t8_2.a)).j, $composer2, 0, 0, 131070);
        }
        return hd.x.a;
    }

    private static final hd.x stateLabelContent(x2.m_2 $composer, int $changed) {
        boolean skipping = ($changed & 3) != 2;
        x2.q_2 $composer2 = (x2.q_2) $composer;
        if (!$composer2.O($changed & 1, skipping)) {
            $io.nekohasekai.sfa.R();
        } else {
            // Styled label using tailscale_state. Its wrapper is the second field built in the
            // static initializer.
            c8_2.b(n1_2.G($composer2, R.string.tailscale_state), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((s8_2) $composer2.j(t8_2.a)).j, $composer2, 0, 0, 131070);
        }
        return hd.x.a;
    }

    /**
     * Getters return the objects created at class load and never rebuild them.
     */
    public final wd.p_2 getEndpointActionIconLambda() {
        return endpointActionIconLambda;
    }

    public final wd.p_2 getAuthUrlLabelLambda() {
        return authUrlLabelLambda;
    }

    public final wd.p_2 getEndpointIconLambda() {
        return endpointIconLambda;
    }

    public final wd.p_2 getBackButtonLambda() {
        return backButtonLambda;
    }

    public final wd.p_2 getMagicDnsLabelLambda() {
        return magicDnsLabelLambda;
    }

    public final wd.p_2 getStateLabelLambda() {
        return stateLabelLambda;
    }

    public final wd.p_2 getTailscaleNetworkTitleLambda() {
        return tailscaleNetworkTitleLambda;
    }

    public final wd.p_2 getAuthUrlQrCodeLabelLambda() {
        return authUrlQrCodeLabelLambda;
    }

    /**
     * Public static bridges forward to the private content methods with their arguments unchanged.
     * None of them adds its own logic.
     */
    public static hd.x endpointIcon(x2.m_2 composer, int i) {
        return endpointIconContent(composer, i);
    }

    public static hd.x tailscaleNetworkTitle(x2.m_2 composer, int i) {
        return tailscaleNetworkTitleContent(composer, i);
    }

    public static hd.x authUrlQrCodeLabel(x2.m_2 composer, int i) {
        return authUrlQrCodeLabelContent(composer, i);
    }

    public static hd.x stateLabel(x2.m_2 composer, int i) {
        return stateLabelContent(composer, i);
    }

    public static hd.x backButton(x2.m_2 composer, int i) {
        return backButtonContent(composer, i);
    }

    public static hd.x magicDnsLabel(x2.m_2 composer, int i) {
        return magicDnsLabelContent(composer, i);
    }

    public static hd.x endpointActionIcon(x2.m_2 composer, int i) {
        return endpointActionIconContent(composer, i);
    }

    public static hd.x authUrlLabel(x2.m_2 composer, int i) {
        return authUrlLabelContent(composer, i);
    }
}
