/*
 * Two-value enum choosing between login and registration; getEntries returns a list built once
 * from values() when the class loads.
 */
package io.nekohasekai.sfa.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum BoardAuthScreen {
    Login,
    Register;

    private static final EnumEntries<BoardAuthScreen> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BoardAuthScreen> getEntries() {
        return $ENTRIES;
    }
}
