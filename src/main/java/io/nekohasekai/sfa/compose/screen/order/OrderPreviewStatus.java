package io.nekohasekai.sfa.compose.screen.order;

import n2.j1_2;

import od.a_2;

public enum OrderPreviewStatus {
   Completed,
   Pending,
   Cancelled,
   Refunded;

   /**
    * Built once from values() in declaration order, so reordering constants reorders both entries
    * and ordinals.
    */
   private static final a_2 $ENTRIES = j1_2.b(values());

   public static a_2 getEntries() {
      return $ENTRIES;
   }
}
