package io.nekohasekai.sfa.vendor

import android.util.Log
import io.nekohasekai.libbox.HTTPResponseWriteToProgressHandler

/**
 * Logs the progress of an update download (ApkDownloader).
 */
class DownloadProgressCallback : HTTPResponseWriteToProgressHandler {
    override fun update(progress: Long, total: Long) {
        Log.d("ApkDownloader", "downloaded $progress of $total bytes")
    }
}
