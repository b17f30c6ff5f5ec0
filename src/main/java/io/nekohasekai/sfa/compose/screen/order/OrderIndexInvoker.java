/*
 * Adapts a two-argument callback (p_2) so one class can forward to either of two scene renderers,
 * chosen by the mode fixed at construction. The five captured values pass through unchanged,
 * followed by the composer and the integer supplied at call time.
 */
package io.nekohasekai.sfa.compose.screen.order;

import io.nekohasekai.sfa.compose.screen.traffic.TrafficDetailSceneKt;

import l3.r_2;

import wd.p_2;

public final class OrderIndexInvoker implements p_2 {
    public final r_2 state;
    public final wd.a_2 primaryContent;
    public final wd.a_2 secondaryContent;
    public final int firstIndex;
    public final int secondIndex;
    /**
     * Selects the target: 0 renders the order scene, and every other value renders the traffic
     * detail scene.
     */
    public final int mode;

    public OrderIndexInvoker(r_2 viewModelHolder, wd.a_2 function0, wd.a_2 function02, int n, int n2, int index) {
        this.mode = index;
        this.state = viewModelHolder;
        this.primaryContent = function0;
        this.secondaryContent = function02;
        this.firstIndex = n;
        this.secondIndex = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (mode) {
            case 0: {
                x2.m_2 composer = (x2.m_2) object;
                int n = (Integer) object2;
                return OrderSceneKt.renderOrderScene(state, primaryContent, secondaryContent, firstIndex, secondIndex, composer, n);
            }
            default: {
                x2.m_2 composer = (x2.m_2) object;
                int n = (Integer) object2;
                return TrafficDetailSceneKt.drawTrafficDetailScene(state, primaryContent, secondaryContent, firstIndex, secondIndex, composer, n);
            }
        }
    }
}
