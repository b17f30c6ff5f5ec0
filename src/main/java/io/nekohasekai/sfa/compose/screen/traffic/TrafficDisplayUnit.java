/*
 * The two units a traffic amount is shown in; formatTrafficAmountParts picks GB from one GiB
 * upward and MB below that.
 */
package io.nekohasekai.sfa.compose.screen.traffic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TrafficDisplayUnit {
    GB,
    MB;

    private static final EnumEntries<TrafficDisplayUnit> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TrafficDisplayUnit> getEntries() {
        return $ENTRIES;
    }
}
