package io.nekohasekai.sfa.compose.screen.index;

import n2.j1_2;

/**
 * The test state of the selected line. It always holds exactly one of four values.
 */
public enum SelectedLineUrlTestStatus {
   None,
   Testing,
   Available,
   Uncertain;

   /**
    * Built once from values(), so the order matches declaration order.
    */
   private static final od.a_2 entries = j1_2.b(values());

   public static od.a_2 getEntries() {
      return entries;
   }
}
