/*
 * Runnable whose run only calls CrashReportListScreenKt.onCrashListRefresh and captures no state.
 */
package io.nekohasekai.sfa.compose.screen.tools;

public final class CrashListRefreshTask implements Runnable {
    @Override
    public final void run() {
        CrashReportListScreenKt.onCrashListRefresh();
    }
}
