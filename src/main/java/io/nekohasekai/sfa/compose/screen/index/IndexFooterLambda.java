/*
 * Wraps one of four recompose entry points behind a Function2 that takes a Composer and an Integer
 * change mask. Kinds 0 and 1 go to UserVersionFooterKt, kind 2 and every other value go to
 * LinesSceneKt. Title, subtitle, enabled and resId pass through unchanged.
 */
package io.nekohasekai.sfa.compose.screen.index;

import io.nekohasekai.sfa.compose.screen.lines.LinesSceneKt;

import wd.Function2;

import x2.Composer;

public final class IndexFooterLambda implements Function2 {

    public final int kind;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final int resId;

    public IndexFooterLambda(String title, String subtitle, boolean enabled, int resId, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.resId = resId;
    }

    /**
     * Differs from the first constructor only in the order of its first three parameters. Both
     * constructors store the caller's kind as given, without checking it.
     */
    public IndexFooterLambda(boolean enabled, String title, String subtitle, int resId, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException on a null mask and ClassCastException when the mask
        // is not an Integer.
        int changed = ((Integer) changedArg).intValue();
        int kindValue = this.kind;
        switch (kindValue) {
            case 0:
                return UserVersionFooterKt.versionLabelRecompose(this.title, this.subtitle, this.enabled, this.resId, composer, changed);
            case 1:
                return UserVersionFooterKt.versionTextRecompose(this.title, this.subtitle, this.enabled, this.resId, composer, changed);
            case 2:
                return LinesSceneKt.lineHeaderRecompose(this.title, this.subtitle, this.enabled, this.resId, composer, changed);
            // Any kind other than 0, 1 or 2, including negative values, lands here.
            default:
                return LinesSceneKt.lineLabelRecompose(this.title, this.subtitle, this.enabled, this.resId, composer, changed);
        }
    }
}
