/*
 * Routes a two-argument invoke to one of three handlers by index. The stored holder is cast to a
 * one-argument callback for plan-renew selection at indices 0 and 1, and to a two-argument
 * composable for wrapContent otherwise.
 */
package io.nekohasekai.sfa.compose;

import x2.m_2;

public final class HolderLambda implements wd.p_2 {
    public final hd.d_2 holders;
    public final int holdersIndex;

    public HolderLambda(hd.d_2 holders, int index) {
        this.holdersIndex = index;
        this.holders = holders;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch(this.holdersIndex) {
            case 0:
                // Here the arguments arrive as an Integer and then a String, whereas the default
                // case reads them as a composer and flags.
                return io.nekohasekai.sfa.compose.BoardActivity.selectPlanRenew((wd.l_2) this.holders, (Integer) first, (String) second);
            case 1:
                return io.nekohasekai.sfa.compose.BoardActivity.selectPlanRenewTarget((wd.l_2) this.holders, (Integer) first, (String) second);
            default:
                return io.nekohasekai.sfa.compose.MainActivity.wrapContent((wd.p_2) this.holders, (m_2) first, (Integer) second);
        }
    }
}
