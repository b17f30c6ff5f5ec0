package io.nekohasekai.sfa.compose.screen.lines;

import n2.j1_2;

import od.a_2;

public enum LinesEmptyKind {
    None,
    NoSubscription,
    Expired,
    ActiveNoServers,
    Unknown;

    /**
     * Built once from values(), so ENTRIES follows declaration order. Reordering the constants
     * reorders ENTRIES.
     */
    private static final a_2 ENTRIES = j1_2.b(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }
}
