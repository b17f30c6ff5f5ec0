/*
 * Connection timing in milliseconds: the 30000 ms timeout spans 150 polls at 200 ms.
 */
package io.nekohasekai.sfa.compose;

public final class BoardActivityKt {
    public static final long CONNECT_POLL_MS = 200L;
    public static final long CONNECT_TIMEOUT_MS = 30000L;
}
