/*
 * Forwards to c3_2.b with the receiver, the placement spec and a fixed 5, after getClass on each
 * argument throws early if either is null.
 */
package io.nekohasekai.sfa.compat;

import j1.x;

import l3.r_2;

import t.c3_2;

import t1.b_2;

public final class LazyItemModifiersKt {
    public static final r_2 animateItemCompat(b_2 $this$animateItemCompat, x placementSpec) {
        $this$animateItemCompat.getClass();
        placementSpec.getClass();
        return c3_2.b($this$animateItemCompat, placementSpec, 5);
    }
}
