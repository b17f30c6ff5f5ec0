package io.nekohasekai.sfa.update

import io.nekohasekai.sfa.database.Settings
import java.io.File

/**
 * The state of an app update that outlives the process: where the downloaded APK lies.
 */
object UpdateState {
    fun saveApkPath(file: File) {
        Settings.updateApkPath = file.absolutePath
    }
}
