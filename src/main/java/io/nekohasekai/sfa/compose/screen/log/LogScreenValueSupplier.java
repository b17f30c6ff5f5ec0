/*
 * Binds a view model to one of nine LogScreenKt callbacks, chosen by kind, and runs that callback
 * when invoked with no arguments.
 */
package io.nekohasekai.sfa.compose.screen.log;

import wd.a_2;

public final class LogScreenValueSupplier implements a_2 {
    // Selects which view model callback invoke() runs.
    public final int kind;
    public final LogViewerViewModel model;

    public LogScreenValueSupplier(LogViewerViewModel logViewerViewModel, int i) {
        this.kind = i;
        this.model = logViewerViewModel;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 7 map in order to logViewerCallback0 to logViewerCallback7.
        switch (this.kind) {
            case 0:
                return LogScreenKt.logViewerCallback0(this.model);
            case 1:
                return LogScreenKt.logViewerCallback1(this.model);
            case 2:
                return LogScreenKt.logViewerCallback2(this.model);
            case 3:
                return LogScreenKt.logViewerCallback3(this.model);
            case 4:
                return LogScreenKt.logViewerCallback4(this.model);
            case 5:
                return LogScreenKt.logViewerCallback5(this.model);
            case 6:
                return LogScreenKt.logViewerCallback6(this.model);
            case 7:
                return LogScreenKt.logViewerCallback7(this.model);
            // Kind 8 and any other unlisted value reach logViewerCallback8.
            default:
                return LogScreenKt.logViewerCallback8(this.model);
        }
    }
}
