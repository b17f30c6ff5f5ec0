/*
 * Holds four private limits: a 5000 and two 20000 millisecond timeouts, and a concurrency count of
 * 8.
 */
package io.nekohasekai.sfa.compose.screen.lines;

public final class LinesViewModelKt {
    private static final int LINE_TCP_CONNECT_TIMEOUT_MS = 5_000;
    private static final long LINE_URL_TEST_TIMEOUT_MS = 20_000L;
    private static final int LINE_TCP_TEST_CONCURRENCY = 8;
    private static final long VPN_STATE_CHANGE_TIMEOUT_MS = 20_000L;
}
