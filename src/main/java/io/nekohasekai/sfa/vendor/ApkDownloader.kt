/*
 * Downloads an update APK through a libbox HTTP client to one fixed file under the cache's updates
 * directory, reports progress while writing, and records the finished file's path in UpdateState.
 * Because the file name is fixed, each download replaces the previous one. The client is held for
 * the object's lifetime and released by close.
 */
package io.nekohasekai.sfa.vendor

import io.nekohasekai.libbox.Libbox
import io.nekohasekai.sfa.Application
import io.nekohasekai.sfa.update.UpdateState
import io.nekohasekai.sfa.utils.HTTPClient
import java.io.Closeable
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApkDownloader : Closeable {
    private val client = Libbox.newHTTPClient().apply {
        modernTLS()
        keepAlive()
    }

    override fun close() {
        client.close()
    }

    suspend fun download(url: String): File = withContext(Dispatchers.IO) {
        val updateDir = File(Application.application.cacheDir, "updates").also { it.mkdirs() }
        val outFile = File(updateDir, "update.apk")
        if (outFile.exists()) outFile.delete()
        val request = client.newRequest().apply {
            setUserAgent(HTTPClient.getUserAgent())
            setURL(url)
        }
        val response = request.execute()
        response.writeToWithProgress(outFile.absolutePath, DownloadProgressCallback())
        // A missing or zero-length file throws before saveApkPath runs, so an empty download is
        // never recorded as the update.
        if (!outFile.exists() || outFile.length() == 0L) {
            throw Exception("Download failed: empty file")
        }
        UpdateState.saveApkPath(outFile)
        outFile
    }
}
