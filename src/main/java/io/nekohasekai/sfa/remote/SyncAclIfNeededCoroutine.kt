/*
 * Downloads the ACL only when the cached copy's MD5 differs from an expected hash, and returns
 * true just when a new copy is saved. The expected hash is normalized and compared with the MD5 of
 * the cache file's text. On a mismatch, a GET to /acl fetches the body, which must hash to the
 * expected value before it replaces the cache. Each outcome is logged.
 */
package io.nekohasekai.sfa.remote

import io.nekohasekai.sfa.bg.AndroidRuntimePresetManager
import kotlinx.coroutines.CoroutineScope
import java.net.HttpURLConnection

internal suspend fun CoroutineScope.syncACLIfNeeded(expectedMD5: String): Boolean {
    // Trimming and lowercasing make " ABC " and "abc" the same expected hash.
    val normalizedRemote = expectedMD5.trim().lowercase()
    if (normalizedRemote.isBlank()) {
        RemoteAccessManager.appendDebugLog("acl sync skipped: empty acl md5")
        return false
    }
    val cacheFile = RemoteAccessManager.aclCacheFile()
    val localMD5 = if (cacheFile.exists()) {
        // A missing or unreadable cache gives an empty local hash, which cannot equal the
        // non-blank remote hash, so a download follows.
        runCatching { RemoteAccessManager.md5Hex(cacheFile.readText(Charsets.UTF_8)) }.getOrDefault("")
    } else {
        ""
    }
    if (localMD5 == normalizedRemote) {
        RemoteAccessManager.appendDebugLog("acl sync skipped: local acl md5 matched $normalizedRemote")
        return false
    }
    RemoteAccessManager.appendDebugLog("acl sync required: local=$localMD5 remote=$normalizedRemote")
    return runCatching {
        LinuxLabBackend.withConnection("/acl") { connection ->
            connection.requestMethod = "GET"
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            val responseCode = connection.responseCode
            if (responseCode != HttpURLConnection.HTTP_OK) {
                RemoteAccessManager.appendDebugLog("acl download failed: status=$responseCode")
                return@withConnection false
            }
            // The body is trimmed before hashing and saving, so the stored text hashes the same
            // way on the next check.
            val text = connection.inputStream.bufferedReader(Charsets.UTF_8).use { reader -> reader.readText() }.trim()
            if (text.isBlank()) {
                RemoteAccessManager.appendDebugLog("acl download failed: empty body")
                return@withConnection false
            }
            val downloadedMD5 = RemoteAccessManager.md5Hex(text)
            if (downloadedMD5 != normalizedRemote) {
                RemoteAccessManager.appendDebugLog("acl download md5 mismatch: downloaded=$downloadedMD5 remote=$normalizedRemote")
                return@withConnection false
            }
            val file = RemoteAccessManager.aclCacheFile()
            file.parentFile?.mkdirs()
            file.writeText(text, Charsets.UTF_8)
            // This runs only after the write succeeds, so any cache rebuilt afterwards reads the
            // new ACL.
            AndroidRuntimePresetManager.invalidateCaches()
            RemoteAccessManager.appendDebugLog("acl download success: saved=${file.path} md5=$downloadedMD5")
            true
        }
    }.getOrElse { error ->
        RemoteAccessManager.appendDebugLog("acl sync exception: ${error.javaClass.simpleName}: ${error.message}")
        false
    }
}
