package io.nekohasekai.sfa.compose.screen.traffic;

import n2.j1_2;

public enum TrafficDisplayUnit {
    GB,
    MB;

    /**
     * Entries follow declaration order, GB then MB, so reordering the constants reorders
     * getEntries.
     */
    private static final od.a_2 $ENTRIES = j1_2.b(values());

    public static od.a_2 getEntries() {
        return $ENTRIES;
    }
}
