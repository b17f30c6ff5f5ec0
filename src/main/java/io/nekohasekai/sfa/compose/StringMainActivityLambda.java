/*
 * Captures one string and, on each composable call, hands it with the composer and the changed
 * flags to one of four MainActivity text renderers: title for index 0, message for 1, label for 2,
 * and detail for any other index.
 */
package io.nekohasekai.sfa.compose;

import x2.m_2;

public final class StringMainActivityLambda implements wd.p_2 {
    public final String s;
    public final int index;

    public StringMainActivityLambda(String it, int index) {
        this.index = index;
        this.s = it;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.index) {
            case 0:
                return io.nekohasekai.sfa.compose.MainActivity.titleText(this.s, (m_2) composer, (Integer) changed);
            case 1:
                return io.nekohasekai.sfa.compose.MainActivity.messageText(this.s, (m_2) composer, (Integer) changed);
            case 2:
                return io.nekohasekai.sfa.compose.MainActivity.labelText(this.s, (m_2) composer, (Integer) changed);
            default:
                return io.nekohasekai.sfa.compose.MainActivity.detailText(this.s, (m_2) composer, (Integer) changed);
        }
    }
}
