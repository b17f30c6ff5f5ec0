/*
 * Single-argument lambda that passes a captured q3.m_2 value and its n0_2 argument to one of two
 * layer blocks. Here m_2 is the q3 type, not the x2 one used by the other log lambdas.
 */
package io.nekohasekai.sfa.compose.screen.log;

import io.nekohasekai.sfa.compose.screen.profile.IconSelectionScreenKt;

import q3.m_2;

import wd.l_2;

import z1.n0_2;

public final class LogScreenSingleArgLambda implements l_2 {
    // 0 runs the log screen block, anything else the icon selection block.
    public final int kind;
    public final m_2 state;

    public LogScreenSingleArgLambda(m_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return LogScreenKt.logLayerBlock(this.state, (n0_2) obj);
            default:
                // Every kind other than 0, not only 1, reaches the icon selection block.
                return IconSelectionScreenKt.iconLayerBlock(this.state, (n0_2) obj);
        }
    }
}
