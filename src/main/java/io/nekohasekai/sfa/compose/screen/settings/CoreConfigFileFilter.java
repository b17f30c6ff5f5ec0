/*
 * Acts as a File predicate. invoke() casts its argument to File, asks one of two acceptsFile
 * checks chosen by kind and boxes the boolean result.
 */
package io.nekohasekai.sfa.compose.screen.settings;

import java.io.File;

public final class CoreConfigFileFilter implements wd.l_2 {
    // Selects which body invoke() runs.
    public final int kind;

    public CoreConfigFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Boolean.valueOf returns the shared TRUE or FALSE instances, so no new object is
                // made per file.
                return Boolean.valueOf(CoreSettingsScreenKt$CoreSettingsScreen$2$1$1.acceptsFile((File) value));
            default:
                return Boolean.valueOf(CoreSettingsScreenKt$CoreSettingsScreen$3$3$2$1$1.acceptsFile((File) value));
        }
    }
}
