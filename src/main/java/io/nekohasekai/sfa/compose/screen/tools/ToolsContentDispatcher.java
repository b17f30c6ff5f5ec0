/*
 * Forwards a three-argument invoke to one of four renderers, each given the captured
 * observedState. Variant 0 selects the STUN test result content, 1 the Tailscale peer list, 2 the
 * tools row content, and any other value the tools row actions.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import r1.o1;

import x2.r2_2;

public final class ToolsContentDispatcher implements wd.q_2 {
    public final int variant;
    public final r2_2 observedState;

    public ToolsContentDispatcher(r2_2 observedState, int variant) {
        this.variant = variant;
        this.observedState = observedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            // Variants 0 and 1 cast the first argument to r1.y_2, while variant 2 and above cast
            // it to r1.o1, so the caller must pass the scope type that matches the variant.
            case 0: {
                r1.y_2 layoutScope = (r1.y_2) scopeArg;
                x2.m_2 composer = (x2.m_2) composerArg;
                int changed = (Integer) changedArg;
                return STUNTestScreenKt.stunTestResultContent(this.observedState, layoutScope, composer, changed);
            }
            case 1: {
                r1.y_2 layoutScope = (r1.y_2) scopeArg;
                x2.m_2 composer = (x2.m_2) composerArg;
                int changed = (Integer) changedArg;
                return TailscalePeerScreenKt.peerListContent(this.observedState, layoutScope, composer, changed);
            }
            case 2: {
                o1 contentScope = (o1) scopeArg;
                x2.m_2 composer = (x2.m_2) composerArg;
                int changed = (Integer) changedArg;
                return ToolsScreenKt.toolsRowContent(this.observedState, contentScope, composer, changed);
            }
            // Every value from 3 upward, and any negative value, falls through to here.
            default: {
                o1 contentScope = (o1) scopeArg;
                x2.m_2 composer = (x2.m_2) composerArg;
                int changed = (Integer) changedArg;
                return ToolsScreenKt.toolsRowActions(this.observedState, contentScope, composer, changed);
            }
        }
    }
}
