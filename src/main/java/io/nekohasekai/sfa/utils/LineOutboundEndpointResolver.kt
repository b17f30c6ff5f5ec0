/*
 * Reads a JSON profile and maps line names to the server endpoints of outbounds whose tag matches.
 * Both public functions flatten all nested "outbounds" arrays with collectOutboundObjects and
 * index the result by trimmed tag. They match each trimmed name exactly first, then ignoring case.
 * endpointsByLineName uses each outbound's own server, while ipv6LineNames follows detour chains
 * through resolvedEndpointFromOutbound and keeps the names whose final host is an IPv6 literal.
 * JSON that fails to parse, or a name list that is all blank, gives an empty result.
 */
package io.nekohasekai.sfa.utils

import org.json.JSONArray
import org.json.JSONObject
import java.net.Inet6Address
import java.net.InetAddress

object LineOutboundEndpointResolver {
    data class Endpoint(
        val host: String,
        val port: Int,
    )

    /**
     * Keys are the trimmed names in input order. Names with no matching tag or no server are left
     * out, and detours are not followed here.
     */
    fun endpointsByLineName(
        profileContent: String,
        lineNames: Collection<String>,
    ): Map<String, Endpoint> {
        val names = lineNames
            .map { it.trim() }
            .filter { it.length > 0 }
        if (names.isEmpty()) return emptyMap()

        val root = runCatching { JSONObject(profileContent) }.getOrNull() ?: return emptyMap()
        val outbounds = buildList {
            collectOutboundObjects(root.optJSONArray("outbounds"), this)
        }
        val outboundsByTag = linkedMapOf<String, JSONObject>()
        for (outbound in outbounds) {
            val tag = outbound.optString("tag").trim()
            if (tag.length > 0) {
                // If a tag repeats, the outbound seen last in depth-first order wins.
                outboundsByTag[tag] = outbound
            }
        }

        val endpoints = linkedMapOf<String, Endpoint>()
        for (name in names) {
            // The case-insensitive fallback takes the first matching tag in insertion order, so
            // with tags "HK" and "hk" the name "Hk" resolves to whichever appeared first.
            val outbound = outboundsByTag[name]
                ?: outboundsByTag.entries.firstOrNull { (tag, _) -> tag.equals(name, ignoreCase = true) }?.value
                ?: continue
            val endpoint = directEndpointFromOutbound(outbound) ?: continue
            endpoints[name] = endpoint
        }
        return endpoints
    }

    fun ipv6LineNames(
        profileContent: String,
        lineNames: Collection<String>,
    ): Set<String> {
        val names = lineNames
            .map { it.trim() }
            .filter { it.length > 0 }
        if (names.isEmpty()) return emptySet()

        val root = runCatching { JSONObject(profileContent) }.getOrNull() ?: return emptySet()
        val outbounds = buildList {
            collectOutboundObjects(root.optJSONArray("outbounds"), this)
        }
        val outboundsByTag = linkedMapOf<String, JSONObject>()
        for (outbound in outbounds) {
            val tag = outbound.optString("tag").trim()
            if (tag.length > 0) {
                outboundsByTag[tag] = outbound
            }
        }
        val result = mutableSetOf<String>()
        for (name in names) {
            val outbound = outboundsByTag[name]
                ?: outboundsByTag.entries.firstOrNull { (tag, _) -> tag.equals(name, ignoreCase = true) }?.value
                ?: continue
            // Each name gets a fresh visiting set, so cycle tracking does not carry over from one
            // lookup to the next.
            val endpoint = resolvedEndpointFromOutbound(
                outbound = outbound,
                outboundsByTag = outboundsByTag,
                visiting = mutableSetOf(),
            ) ?: continue
            if (isIpv6Literal(endpoint.host)) {
                result.add(name)
            }
        }
        return result
    }

    private fun collectOutboundObjects(
        array: JSONArray?,
        result: MutableList<JSONObject>,
    ) {
        if (array == null) return
        for (index in 0 until array.length()) {
            // Entries that are not objects are skipped. Each object is added before its own nested
            // outbounds, which gives a depth-first, parent-first order.
            val outbound = array.opt(index) as? JSONObject ?: continue
            result.add(outbound)
            collectOutboundObjects(outbound.optJSONArray("outbounds"), result)
        }
    }

    private fun directEndpointFromOutbound(outbound: JSONObject): Endpoint? {
        val host = outbound.optString("server").trim()
        if (host.isBlank()) return null
        // A missing, zero or negative server_port falls back to defaultPort by type; for example,
        // type "SOCKS" with no port gives 1080.
        val port = outbound.optInt("server_port", 0)
            .takeIf { it > 0 }
            ?: defaultPort(outbound.optString("type"))
        return Endpoint(host, port)
    }

    /**
     * The detour takes priority over the outbound's own server: if A detours to B and B has server
     * "::1", A resolves to B's endpoint. If the detour tag is unknown or its chain gives nothing,
     * A's own server is used.
     */
    private fun resolvedEndpointFromOutbound(
        outbound: JSONObject,
        outboundsByTag: Map<String, JSONObject>,
        visiting: MutableSet<String>,
    ): Endpoint? {
        val tag = outbound.optString("tag").trim()
        // Guard against detour cycles.
        if (tag.length > 0 && !visiting.add(tag.lowercase())) {
            // Tags are compared in lowercase, so the chain A→b→a stops at the second visit. That
            // call returns null, and b falls back to its own server.
            return null
        }
        val detour = outbound.optString("detour").trim()
        if (detour.length > 0) {
            val nested = outboundsByTag[detour]
                ?: outboundsByTag.entries.firstOrNull { (candidateTag, _) ->
                    candidateTag.equals(detour, ignoreCase = true)
                }?.value
            if (nested != null) {
                resolvedEndpointFromOutbound(nested, outboundsByTag, visiting)?.let { return it }
            }
        }
        return directEndpointFromOutbound(outbound)
    }

    private fun defaultPort(type: String): Int {
        // Type matching ignores case, and any other type, blank included, gets 443.
        return when (type.lowercase()) {
            "http" -> 8080
            "socks" -> 1080
            "shadowsocks" -> 8388
            else -> 443
        }
    }

    private fun isIpv6Literal(host: String): Boolean {
        val raw = host.trim()
            .removePrefix("[")
            .removeSuffix("]")
        // Brackets as in "[::1]" are stripped first. A string with no colon is rejected before
        // InetAddress.getByName, so plain hostnames and IPv4 addresses never reach that call.
        if (!raw.contains(':')) return false
        // Any exception from getByName counts as not IPv6.
        return runCatching { InetAddress.getByName(raw) is Inet6Address }.getOrDefault(false)
    }
}
