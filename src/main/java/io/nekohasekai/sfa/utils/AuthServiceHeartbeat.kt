/*
 * Sends a GET heartbeat carrying the current user token and, when one is set, the stored device
 * id, and reports only whether the HTTP status was 2xx. It needs a non-empty token from
 * AuthService and fails without making any request otherwise. Errors are logged and returned as
 * Result.failure, not thrown.
 */
package io.nekohasekai.sfa.utils

import android.util.Log
import io.nekohasekai.sfa.database.Settings
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Send heartbeat request with user token and device_id header
 */
internal suspend fun heartbeat(): Result<Unit> {
    return try {
        val userToken = AuthService.getCurrentUserToken()
        if (userToken.isEmpty()) {
            return Result.failure(Exception("No user token available"))
        }

        val url = URL("http://203.0.113.10:7777/api/v1/user/heartbeat")
        val connection = url.openConnection() as HttpURLConnection

        try {
            connection.requestMethod = "GET"
            connection.setRequestProperty("User-Agent", HTTPClient.getUserAgent())
            connection.setRequestProperty("Accept", "application/json")
            connection.setRequestProperty("os", "android")
            // Add user token in header
            connection.setRequestProperty("usertoken", userToken)
            // Add device_id from Settings
            val deviceId = Settings.deviceId
            if (deviceId.isNotEmpty()) {
                connection.setRequestProperty("device_id", deviceId)
            }
            connection.doInput = true
            
            val responseCode = connection.responseCode
            // On non-2xx the body comes from errorStream so it can go into the failure message; on
            // success its content is read but not used.
            val inputStream = if (responseCode in 200..299) {
                connection.inputStream
            } else {
                connection.errorStream
            } ?: throw IOException("No response body")
            
            val responseBody = inputStream.bufferedReader().use { it.readText() }
            
            if (responseCode in 200..299) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("Heartbeat failed with code $responseCode: $responseBody"))
            }
        } finally {
            // Runs after the Result is built, on both the success and the failure path.
            connection.disconnect()
        }
    } catch (e: Exception) {
        Log.e("AuthService", "Heartbeat error", e)
        Result.failure(e)
    }
}
