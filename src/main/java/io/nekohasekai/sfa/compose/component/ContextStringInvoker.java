/*
 * Holds a Context and a string, and when invoked with no arguments hands both to one of two
 * helpers picked by selector, returning that helper's result.
 */
package io.nekohasekai.sfa.compose.component;

import android.content.Context;

import io.nekohasekai.sfa.compose.screen.index.UserVersionFooterKt;

public final class ContextStringInvoker implements wd.a_2 {
   public final int selector;
   public final Context context;
   public final String text;

    public ContextStringInvoker(final Context context, final String text, final int selector) {
        this.selector = selector;
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls LatestDomainBannerKt.openUrl, and every other value, including
        // negatives, falls to openVersionUrl.
        switch (this.selector) {
            case 0: {
                return LatestDomainBannerKt.openUrl(this.context, this.text);
            }
            default: {
                return UserVersionFooterKt.openVersionUrl(this.context, this.text);
            }
        }
    }
}
