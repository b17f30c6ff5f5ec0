/*
 * Nine overlay states for the board screen, starting with Main; getEntries returns the cached list
 * of all nine in declaration order.
 */
package io.nekohasekai.sfa.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum BoardOverlay {
    Main,
    Lines,
    Plan,
    Ticket,
    Order,
    Traffic,
    Invite,
    AccountSettings,
    ApiEndpointDebug;

    private static final EnumEntries<BoardOverlay> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BoardOverlay> getEntries() {
        return $ENTRIES;
    }
}
