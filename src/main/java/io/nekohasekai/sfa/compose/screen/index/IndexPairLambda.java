/*
 * A Function2 recompose wrapper with two targets in IndexSceneKt. Kind 0 calls
 * sizedContentRecompose and every other kind calls sizedPlaceholderRecompose. Both receive the
 * same scale, scene and two ints, plus the Composer and the unboxed change mask.
 */
package io.nekohasekai.sfa.compose.screen.index;

import wd.Function2;

import x2.Composer;

public final class IndexPairLambda implements Function2 {

    public final int kind;
    public final float scale;
    public final l3.r_2 scene;
    public final int first;
    public final int second;

    public IndexPairLambda(float scale, l3.r_2 scene, int first, int second, int kind) {
        this.kind = kind;
        this.scale = scale;
        this.scene = scene;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException when the mask is null.
        int changed = ((Integer) changedArg).intValue();
        int kindValue = this.kind;
        switch (kindValue) {
            case 0:
                return IndexSceneKt.sizedContentRecompose(this.scale, this.scene, this.first, this.second, composer, changed);
            default:
                return IndexSceneKt.sizedPlaceholderRecompose(this.scale, this.scene, this.first, this.second, composer, changed);
        }
    }
}
