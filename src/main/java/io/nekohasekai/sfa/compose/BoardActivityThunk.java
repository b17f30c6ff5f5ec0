/*
 * Bundles an item state and a screen model so that a no-argument invoke can run one of seven
 * static BoardActivity actions, chosen by index. Values 0 to 5 map to their own handlers, and any
 * other value falls through to openOrder.
 */
package io.nekohasekai.sfa.compose;

import x2.w0_2;
import x2.y0_2;

public final class BoardActivityThunk implements wd.a_2 {
    public final int index;
    public final w0_2 item;
    public final y0_2 screenModel;

    public BoardActivityThunk(w0_2 itemState, y0_2 screenModel, int index) {
        this.index = index;
        this.item = itemState;
        this.screenModel = screenModel;
    }

    @Override
    public final Object invoke() {
        // Returns whatever the chosen handler returns; index 6, or any negative value, reaches
        // openOrder.
        switch(this.index) {
            case 0:
                return io.nekohasekai.sfa.compose.BoardActivity.openInvite(this.item, this.screenModel);
            case 1:
                return io.nekohasekai.sfa.compose.BoardActivity.openTicket(this.item, this.screenModel);
            case 2:
                return io.nekohasekai.sfa.compose.BoardActivity.openAccountSettings(this.item, this.screenModel);
            case 3:
                return io.nekohasekai.sfa.compose.BoardActivity.openApiEndpointDebug(this.item, this.screenModel);
            case 4:
                return io.nekohasekai.sfa.compose.BoardActivity.returnMainIncrementCounter(this.item, this.screenModel);
            case 5:
                return io.nekohasekai.sfa.compose.BoardActivity.returnMainAndIncrement(this.item, this.screenModel);
            default:
                return io.nekohasekai.sfa.compose.BoardActivity.openOrder(this.item, this.screenModel);
        }
    }

    /**
     * Sets the same three fields as the first constructor, with the arguments in swapped order, so
     * both signatures build identical instances from the same values.
     */
    public BoardActivityThunk(y0_2 screenModel, w0_2 itemState, int index) {
        this.index = index;
        this.screenModel = screenModel;
        this.item = itemState;
    }
}
