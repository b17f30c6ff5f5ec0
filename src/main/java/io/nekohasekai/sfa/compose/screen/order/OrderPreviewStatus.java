/*
 * Lists four order preview states and exposes them, in declaration order, through a Kotlin
 * EnumEntries list built once at class load from values().
 */
package io.nekohasekai.sfa.compose.screen.order;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OrderPreviewStatus {
   Completed,
   Pending,
   Cancelled,
   Refunded;

   private static final EnumEntries<OrderPreviewStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<OrderPreviewStatus> getEntries() {
      return $ENTRIES;
   }
}
