package io.nekohasekai.sfa.database

import org.json.JSONObject

/**
 * One outbound of the subscription config, as NodeDataManager parses and caches it.
 */
data class VpnNode(
    val tag: String,
    val type: String,
    val server: String,
    val serverPort: Int,
    val password: String,
    val uuid: String,
    val network: String,
    val tlsEnabled: Boolean,
    val tlsInsecure: Boolean,
    val tlsServerName: String,
    val transport: JSONObject?,
    val rawJson: JSONObject?,
)
