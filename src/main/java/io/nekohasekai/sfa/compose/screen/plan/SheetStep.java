/*
 * Ordered steps of a sheet: Period (ordinal 0) comes before Payment (ordinal 1), and getEntries
 * keeps that order.
 */
package io.nekohasekai.sfa.compose.screen.plan;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum SheetStep {
    Period,
    Payment;

    private static final EnumEntries<SheetStep> entries;

    public static EnumEntries<SheetStep> getEntries() {
        return entries;
    }

    static {
        entries = EnumEntriesKt.enumEntries(SheetStep.values());
    }
}
