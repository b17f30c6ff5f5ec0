/*
 * Lists five empty-state kinds for the lines screen. getEntries returns one list, built once from
 * values(), in declaration order.
 */
package io.nekohasekai.sfa.compose.screen.lines;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LinesEmptyKind {
    None,
    NoSubscription,
    Expired,
    ActiveNoServers,
    Unknown;

    private static final EnumEntries<LinesEmptyKind> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LinesEmptyKind> getEntries() {
        return ENTRIES;
    }
}
