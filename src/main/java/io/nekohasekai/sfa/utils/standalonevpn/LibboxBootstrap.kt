package io.nekohasekai.sfa.utils.standalonevpn

import android.content.Context
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.SetupOptions

/** Hands the core its paths once per process, before the first service starts. */
internal object LibboxBootstrap {
    private var done = false

    @Synchronized
    fun ensureSetup(context: Context) {
        if (done) return
        Libbox.setup(
            SetupOptions().apply {
                basePath = context.filesDir.path
                // The core's working directory, where the config's log file goes.
                workingPath = (context.getExternalFilesDir(null) ?: context.filesDir).path
                tempPath = context.cacheDir.path
            },
        )
        done = true
    }
}
