/*
 * Holds package-private constants for the selected line URL test code: five durations and one
 * attempt count.
 */
package io.nekohasekai.sfa.compose.screen.index;

public final class SelectedLineUrlTestViewModelKt {
   static final long GROUPS_INITIALIZATION_TIMEOUT_MS = 1800L;
   static final long GROUPS_POLL_INTERVAL_MS = 200L;
   /**
    * 300000 is 5 × 60 × 1000, which is five minutes when read as milliseconds.
    */
   static final long SELECTED_LINE_TEST_INTERVAL_MS = 300000L;
   static final long SELECTED_LINE_TEST_MIN_VISIBLE_MS = 800L;
   static final long SELECTED_LINE_TEST_TIMEOUT_MS = 5000L;
   static final int SELECTED_LINE_TEST_ATTEMPTS = 3;
}
