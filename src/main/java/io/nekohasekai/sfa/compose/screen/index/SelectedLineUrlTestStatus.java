/*
 * Lists four URL test states for a selected line, with ordinals running from None 0 to Uncertain
 * 3; entries is built once from values().
 */
package io.nekohasekai.sfa.compose.screen.index;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SelectedLineUrlTestStatus {
   None,
   Testing,
   Available,
   Uncertain;

   private static final EnumEntries<SelectedLineUrlTestStatus> entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<SelectedLineUrlTestStatus> getEntries() {
      return entries;
   }
}
