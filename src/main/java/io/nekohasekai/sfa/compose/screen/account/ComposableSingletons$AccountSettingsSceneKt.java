/*
 * Holds a singleton instance and one cached composable function for the account settings screen.
 * When asked to draw, that content passes the vector from h0.c_2.n(), the localized login_top_back
 * string and the AccountPrimaryText color to i2_2.b. It skips drawing when the changed bits and
 * composer.O say so.
 */
package io.nekohasekai.sfa.compose.screen.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import io.nekohasekai.sfa.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.nav.LambdaDispatcher;

import n2.n1_2;

import r2.i2_2;

// 账户设置页返回按钮的图标内容槽（login_top_back 作描述，AccountPrimaryText 着色）
public final class ComposableSingletons$AccountSettingsSceneKt {
    public static final ComposableSingletons$AccountSettingsSceneKt INSTANCE = new ComposableSingletons$AccountSettingsSceneKt();
    /**
     * Built once at class load with key -314722266 and a LambdaDispatcher with code 9, so the
     * getter below returns this same instance on every call.
     */
    private static Function2 lambda314722266 = new f3.g_2(-314722266, new LambdaDispatcher(9), false);

    public static Unit loginTopBackContent(Composer $composer, int $changed) {
        return renderLoginTopBackContent($composer, $changed);
    }

    private static final Unit renderLoginTopBackContent(Composer $composer, int $changed) {
        // Only the low two bits count: changed is false just when they equal 2, e.g. $changed 6
        // gives 6 & 3 = 2, so false, while 5 gives 1, so true.
        boolean changed = ($changed & 3) != 2;
        ComposerImpl composer = (ComposerImpl) $composer;
        if (composer.O($changed & 1, changed)) {
            // The string is looked up through the composer on each draw, so it follows the current
            // locale; 3072 and 4 go to i2_2.b unchanged.
            i2_2.b(h0.c_2.n(), n1_2.G(composer, R.string.login_top_back), null, AccountSettingsSceneKt.AccountPrimaryText, composer, 3072, 4);
        } else {
            // Reached when composer.O returns false, so nothing is emitted in this pass.
            composer.R();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$_314722266$SFA_6_1_2_otherRelease() {
        return lambda314722266;
    }
}
