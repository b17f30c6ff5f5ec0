/*
 * Fetches one page of commission log entries and turns its JSON into typed items.
 */
package io.nekohasekai.sfa.ui.main

import io.nekohasekai.sfa.utils.AuthService
import org.json.JSONObject

/**
 * Pages of the commission log (AuthService.fetchCommissionLogPage), read from the offset the page
 * sends in its "current" field.
 */
class CommissionLogRepository {

    data class Item(
        val logId: Long,
        val orderId: Long,
        val userId: Long,
        val registerTime: Long,
        val orderTime: Long,
        val commissionAmount: Double,
        val rate: Double,
        val totalAmount: Double,
    )

    /** logCount is the total number of log entries; nextCurrent is the offset of the next page. */
    data class Page(val nextCurrent: Int, val logCount: Int, val list: List<Item>?)

    data class Response(val code: String, val data: Page)

    /**
     * Sends the offset as the query "current=N"; mapCatching turns a failed request or a JSON
     * error into a failed Result.
     */
    suspend fun fetchCommissionLogs(token: String, current: Int): Result<Response> =
        AuthService.fetchCommissionLogPage(token, "current=$current").mapCatching { body ->
            val json = JSONObject(body)
            /**
             * Without a data object, nextCurrent and logCount read as 0 and the list as null.
             */
            val data = json.optJSONObject("data") ?: JSONObject()
            /**
             * Null when the list field is absent and empty when it is an empty array; a non-object
             * element throws and fails the Result.
             */
            val list = data.optJSONArray("list")?.let { array ->
                (0 until array.length()).map { array.getJSONObject(it) }.map {
                    // Missing fields read as 0 or 0.0, not as errors.
                    Item(
                        logId = it.optLong("logId"),
                        orderId = it.optLong("orderId"),
                        userId = it.optLong("userId"),
                        registerTime = it.optLong("registerTime"),
                        orderTime = it.optLong("orderTime"),
                        commissionAmount = it.optDouble("commissionAmount", 0.0),
                        rate = it.optDouble("rate", 0.0),
                        totalAmount = it.optDouble("totalAmount", 0.0),
                    )
                }
            }
            /**
             * code is an empty string when the field is absent.
             */
            Response(json.optString("code"), Page(data.optInt("nextCurrent"), data.optInt("logCount"), list))
        }
}
