package io.nekohasekai.sfa.compose.screen.plan;

import n2.j1_2;

/**
 * Declaration order sets each step's ordinal and its position in entries.
 */
enum SheetStep {
    Period,
    Payment;

    private static final od.a_2 entries;

    public static od.a_2 getEntries() {
        return entries;
    }

    static {
        // Built once from values() when the class loads.
        entries = j1_2.b(SheetStep.values());
    }
}
