/*
 * Captures three result flags and an observed state, then forwards a three-argument invoke to
 * NetworkQualityScreenKt.networkQualityResultContent. That renderer receives the captured values
 * along with the cast scope and the unboxed int.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import x2.r2_2;
import x2.y0_2;

public final class NetworkQualityContent implements wd.q_2 {
    public final boolean isRunning;
    public final boolean hasResult;
    public final boolean hasError;
    public final r2_2 observedState;

    /**
     * The flags are copied at construction, so a change in the running, result or error state only
     * reaches the renderer through a new instance.
     */
    public NetworkQualityContent(boolean isRunning, boolean hasResult, boolean hasError, y0_2 observedState) {
        this.isRunning = isRunning;
        this.hasResult = hasResult;
        this.hasError = hasError;
        this.observedState = observedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        r1.y_2 layoutScope = (r1.y_2) scopeArg;
        x2.m_2 composer = (x2.m_2) composerArg;
        int changed = (Integer) changedArg;
        return NetworkQualityScreenKt.networkQualityResultContent(this.isRunning, this.hasResult, this.hasError, this.observedState, layoutScope, composer, changed);
    }
}
