/*
 * Holds two shared g_2 instances, built once when the class initializes, and a pure offset
 * calculation. The calculation uses only its four arguments and holds no state.
 */
package app.compose.menu;

import app.compose.support.g_2;

import io.nekohasekai.sfa.compose.screen.ticket.TicketComposeLambda;

public abstract class ContextMenuDefaults {

    public static final g_2 menuContent;
    public static final g_2 ticketContent;

    static {
        ContextMenuContent contextMenuContent = new ContextMenuContent();
        menuContent = new g_2(-1571120048, contextMenuContent, false);
        TicketComposeLambda ticketComposeLambda = new TicketComposeLambda(11);
        ticketContent = new g_2(-1455401925, ticketComposeLambda, false);
    }

    /**
     * With opensUpward false, offset 100, anchor 40 and targetSize 200, anchor fits within offset,
     * so the result is 60. With offset 30 instead, neither branch matches and 30 is returned
     * unchanged.
     */
    public static int computeOffset(int offset, int anchor, int targetSize, boolean opensUpward) {
        // When anchor reaches or passes targetSize, the result is zero or negative regardless of
        // offset.
        if (anchor >= targetSize) {
            if (!opensUpward) {
                return targetSize - anchor;
            }
            return 0;
        }
        if (opensUpward ? targetSize - anchor > offset : anchor <= offset) {
            if (!opensUpward) {
                return offset - anchor;
            }
        } else {
            if (opensUpward ? anchor > offset : targetSize - anchor <= offset) {
                if (opensUpward) {
                    return targetSize - anchor;
                }
                return 0;
            }
            if (opensUpward) {
                return offset - anchor;
            }
        }
        return offset;
    }
}
