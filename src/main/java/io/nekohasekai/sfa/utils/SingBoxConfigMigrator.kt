/*
 * Rewrites a sing-box JSON config string by parsing it once into a JSONObject tree, running a
 * fixed sequence of in-place passes over its dns, inbounds, outbounds, route and log sections, and
 * serializing it back. The passes share the mutable root and its arrays, so each sees the edits of
 * the ones before it. dropLegacyOutbounds is the only pass that returns data, and its
 * tag-to-action map drives the route-rule rewrite. Most passes return early when their section is
 * missing, but the hijack and logging passes create route and log instead. sanitizeOutboundAlpn
 * reuses only the ALPN pass.
 */
package io.nekohasekai.sfa.utils

import java.net.URI
import org.json.JSONArray
import org.json.JSONObject

/**
 * Rewrites a stored sing-box config from legacy syntax into the shapes the rest of the app emits.
 *
 *   1. DNS servers gain a top-level `type` (and `server`/`server_port`/`path`
 *      split out of the legacy `address` URL string). Servers that already carry
 *      a `type` field are left untouched.
 *   2. Legacy inbound sniff / domain strategy fields are removed.
 *   3. Legacy block / dns outbounds are removed; `route.rules[].outbound`
 *      referencing them becomes `route.rules[].action` (`reject` / `hijack-dns`).
 *   4. Selectors / urltests are pinned to [target], a port-53 hijack-dns rule is
 *      injected, file logging is enabled and invalid h3 ALPN tokens are stripped.
 */
fun migrateLegacyConfig(config: String, target: String? = null): String {
    // Unlike sanitizeOutboundAlpn, a parse failure here is not caught and reaches the caller as a
    // JSONException.
    val root = JSONObject(config)
    migrateDnsServers(root.optJSONObject("dns"))
    stripLegacyInboundFields(root.optJSONArray("inbounds"))
    // Must run before the route rewrite, which consumes this map; e.g. a block outbound tagged
    // "ad" yields {"ad": "reject"}.
    val droppedOutboundTagAction = dropLegacyOutbounds(root.optJSONArray("outbounds"))
    rewriteRouteRulesForDroppedOutbounds(
        root.optJSONObject("route")?.optJSONArray("rules"),
        droppedOutboundTagAction,
    )
    // Drop DNS `detour` values that point at outbounds declaring only
    // `{ tag, type: "direct" }`.
    stripDnsDetourToNakedDirect(root)
    // Runs after the legacy drop, so block and dns outbounds are already gone; a null or blank
    // target makes this a no-op.
    forceSelectorsToSingleTag(root.optJSONArray("outbounds"), target)
    // Runs after the rewrite, so the new rule sits at index 0, ahead of rules converted from dns
    // outbounds.
    injectDnsHijackRule(root)
    // Overwrites any existing level, output and timestamp values.
    enableFileLogging(root)
    stripInvalidH3Alpn(root.optJSONArray("outbounds"))
    return root.toString()
}

/**
 * Idempotent pass over the outbound list that only strips h3/h3-29 ALPN
 * tokens. Returns the input unchanged when it is not a JSON object.
 */
fun sanitizeOutboundAlpn(config: String): String {
    // Any parse failure returns the input string unchanged.
    val root = runCatching { JSONObject(config) }.getOrNull() ?: return config
    stripInvalidH3Alpn(root.optJSONArray("outbounds"))
    return root.toString()
}

/**
 * 对不允许 h3 ALPN 的出站, 把 TLS alpn 列表里的 h3 / h3-29 (以及空白项) 去掉;
 * 列表因此为空, 或 alpn 本身就是 h3 字符串时, 整个 alpn 字段移除.
 */
private fun stripInvalidH3Alpn(outbounds: JSONArray?) {
    if (outbounds == null) return
    for (i in 0 until outbounds.length()) {
        val obj = outbounds.optJSONObject(i) ?: continue
        // QUIC-capable outbounds keep every ALPN token.
        if (allowsH3Alpn(obj)) continue
        val tls = obj.optJSONObject("tls") ?: continue
        if (!tls.has("alpn")) continue
        when (val alpn = tls.opt("alpn")) {
            is JSONArray -> {
                val filtered = JSONArray()
                for (j in 0 until alpn.length()) {
                    val item = alpn.optString(j, "")
                    if (item.isBlank() || isInvalidH3AlpnToken(item)) continue
                    // Re-puts the original element so entries keep their JSON type; e.g.
                    // ["h2","h3","http/1.1"] becomes ["h2","http/1.1"].
                    filtered.put(alpn.get(j))
                }
                // A list of only h3 tokens, e.g. ["h3","h3-29"], loses the key instead of keeping
                // an empty array.
                if (filtered.length() == 0) tls.remove("alpn") else tls.put("alpn", filtered)
            }

            is String -> {
                if (isInvalidH3AlpnToken(alpn)) tls.remove("alpn")
            }

            else -> {}
        }
    }
}

/**
 * h3 / QUIC ALPN 只对 QUIC 类出站保留（tuic / hysteria / hysteria2,
 * 以及使用 quic 传输的 vless / vmess）。
 */
private fun allowsH3Alpn(obj: JSONObject): Boolean {
    val type = obj.optString("type")
    // These types keep h3 whatever their transport.
    if (type in listOf("tuic", "hysteria", "hysteria2")) return true
    if (type in listOf("vless", "vmess")) {
        // A vless/vmess outbound with no transport object is not QUIC.
        val transport = obj.optJSONObject("transport") ?: return false
        if (transport.optString("type") == "quic") return true
    }
    return false
}

/**
 * Case-insensitive match, so "H3" and "H3-29" are stripped too.
 */
private fun isInvalidH3AlpnToken(value: String): Boolean =
    value.lowercase().let { it == "h3" || it == "h3-29" }

/**
 * Removed from each inbound whatever their value, including null.
 */
private val LEGACY_INBOUND_NULLABLE_FIELDS = listOf(
    "sniff",
    "sniff_override_destination",
    "sniff_timeout",
    "domain_strategy",
    "destination_override",
)

/**
 * Non-object entries are skipped and left in the array.
 */
private fun stripLegacyInboundFields(inbounds: JSONArray?) {
    if (inbounds == null) return
    for (i in 0 until inbounds.length()) {
        val obj = inbounds.optJSONObject(i) ?: continue
        for (field in LEGACY_INBOUND_NULLABLE_FIELDS) obj.remove(field)
    }
}

private fun enableFileLogging(root: JSONObject) {
    // Creates and attaches an empty log object when absent, so the writes below always land in
    // root.
    val log = root.optJSONObject("log") ?: JSONObject().also { root.put("log", it) }
    log.put("level", "debug")
    log.put("output", "box.log")
    log.put("timestamp", true)
}

/**
 * A rule without a server key reads "" through optString and is skipped.
 */
private fun collectServerTagsReferencedByRules(rules: JSONArray?): Set<String> {
    if (rules == null) return emptySet()
    val out = HashSet<String>()
    for (i in 0 until rules.length()) {
        val rule = rules.optJSONObject(i) ?: continue
        val serverTag = rule.optString("server")
        if (serverTag.isNotBlank()) out.add(serverTag)
    }
    return out
}

/**
 * Builds a fresh server array and swaps it in, so servers that map to nothing drop out while
 * already typed servers pass through untouched and in order.
 */
private fun migrateDnsServers(dns: JSONObject?) {
    if (dns == null) return
    val servers = dns.optJSONArray("servers") ?: return
    // These tags keep an otherwise unmappable server alive as a placeholder.
    val referencedTags = collectServerTagsReferencedByRules(dns.optJSONArray("rules"))
    val migrated = JSONArray()
    for (i in 0 until servers.length()) {
        val srv = servers.optJSONObject(i) ?: continue
        if (srv.has("type")) {
            migrated.put(srv)
            continue
        }
        val address = srv.optString("address", "")
        val tag = srv.optString("tag", "")
        val converted = mapLegacyAddress(address)
            ?: if (tag.isNotBlank() && referencedTags.contains(tag)) placeholderServer() else null
        if (converted == null) continue
        for (carry in listOf("detour", "tag", "strategy", "client_subnet", "domain_resolver")) {
            if (srv.has(carry)) converted.put(carry, srv.get(carry))
        }
        migrated.put(converted)
    }
    dns.put("servers", migrated)
}

/**
 * 顶层路由规则里指向已移除 outbound 的 route 条目改用 `action`。
 */
private fun rewriteRouteRulesForDroppedOutbounds(rules: JSONArray?, droppedOutboundTagToAction: Map<String, String>) {
    // Nothing to rewrite when no legacy outbound had a non-blank tag.
    if (rules == null || droppedOutboundTagToAction.isEmpty()) return
    for (i in 0 until rules.length()) {
        val rule = rules.optJSONObject(i) ?: continue
        val outboundTag = rule.optString("outbound", "")
        // A rule with no outbound reads "", which is never a key because blank tags are not
        // recorded.
        val action = droppedOutboundTagToAction[outboundTag] ?: continue
        rule.remove("outbound")
        rule.put("action", action)
    }
}

/**
 * Tag of the extra group appended by forceSelectorsToSingleTag; its presence in outbounds stops
 * another copy being added.
 */
const val HOME_SELECTED_LINE_URL_TEST_GROUP_TAG = "__sfa_home_selected_line_url_test__"

/**
 * 把包含目标节点（忽略首尾空白与大小写）的 selector / urltest 的 outbounds
 * 收敛为该唯一节点; selector 同时把 `default` 设为该节点。
 * 若配置里尚无 [HOME_SELECTED_LINE_URL_TEST_GROUP_TAG] 分组, 第一个含至少两个
 * 节点的匹配分组会在收敛前被复制一份, 以该 tag 追加到 outbounds 末尾。
 */
private fun forceSelectorsToSingleTag(outbounds: JSONArray?, target: String?) {
    if (outbounds == null || target.isNullOrBlank()) return
    val n = outbounds.length()
    val safeTarget = target.trim()
    // Scans first so an existing group suppresses the copy for the whole pass.
    var needsHomeSelectedTestGroup = true
    for (i in 0 until n) {
        if (outbounds.optJSONObject(i)?.optString("tag") == HOME_SELECTED_LINE_URL_TEST_GROUP_TAG) {
            needsHomeSelectedTestGroup = false
            break
        }
    }
    var homeSelectedTestGroup: JSONObject? = null
    for (i in 0 until n) {
        val o = outbounds.optJSONObject(i) ?: continue
        val tag = o.optString("tag")
        // The appended group itself is skipped so it keeps its full member list.
        if (tag == HOME_SELECTED_LINE_URL_TEST_GROUP_TAG) continue
        val type = o.optString("type")
        if (type != "selector" && type != "urltest") continue
        val arr = o.optJSONArray("outbounds") ?: continue
        val picks = mutableListOf<String>()
        for (idx in 0 until arr.length()) {
            picks.add(arr.optString(idx))
        }
        // Keeps the list's own spelling of the member; groups without a match stay unchanged.
        val matchInList =
            picks.firstOrNull { it.trim().equals(safeTarget, ignoreCase = true) } ?: continue
        // Only the first matching group with at least two members is copied.
        if (
            needsHomeSelectedTestGroup &&
            picks.size >= 2 &&
            homeSelectedTestGroup == null
        ) {
            // Serialize and reparse gives a deep copy taken before o is narrowed; e.g. a selector
            // [A, B, C] with target " b " yields a copy [A, B, C] with default B, while the
            // original becomes [B].
            homeSelectedTestGroup = JSONObject(o.toString()).apply {
                put("tag", HOME_SELECTED_LINE_URL_TEST_GROUP_TAG)
                if (type == "selector") put("default", matchInList)
            }
        }
        if (type == "selector") {
            o.put("default", matchInList)
        }
        // Both selector and urltest are narrowed to the single match.
        o.put("outbounds", JSONArray().put(matchInList))
        // urltest 出站列表只能有目标一个节点，不设 default（该字段仅 selector 支持）。
    }
    if (homeSelectedTestGroup != null) {
        // Appended after the loop, which uses the length read beforehand, so the copy is never
        // narrowed itself.
        outbounds.put(homeSelectedTestGroup)
    }
}

/**
 * Minimal UDP server standing in for an unmappable server that a DNS rule still references.
 */
private fun placeholderServer(): JSONObject = JSONObject()
    .put("type", "udp")
    .put("server", "127.0.0.1")

private fun mapLegacyAddress(address: String): JSONObject? {
    return when {
        address.startsWith("https://") -> doh("https", address)
        address.startsWith("h3://") -> doh("h3", address)
        address.startsWith("tls://") -> hostPort("tls", address.removePrefix("tls://"))
        address.startsWith("quic://") -> hostPort("quic", address.removePrefix("quic://"))
        address.startsWith("tcp://") -> hostPort("tcp", address.removePrefix("tcp://"))
        address.startsWith("udp://") -> hostPort("udp", address.removePrefix("udp://"))
        address.startsWith("dhcp://") ->
            JSONObject().put("type", "dhcp")
                .put("interface", address.removePrefix("dhcp://").takeUnless { it == "auto" })

        // Yields no server; migrateDnsServers substitutes a placeholder only when a rule
        // references the tag.
        address.startsWith("rcode://") -> null
        address == "local" || address == "localhost" -> JSONObject().put("type", "local")
        address == "fakeip" -> JSONObject().put("type", "fakeip")
        address.isNotBlank() -> JSONObject().put("type", "udp").put("server", address)
        else -> null
    }
}

private fun doh(type: String, address: String): JSONObject {
    // An unparsable URI keeps the raw address as the server.
    val uri = runCatching { URI(address) }.getOrNull() ?: run {
        return JSONObject().put("type", type).put("server", address)
    }
    val obj = JSONObject().put("type", type).put("server", uri.host)
    if (uri.port > 0) obj.put("server_port", uri.port)
    val path = uri.path
    // The default "/dns-query" path and an empty path are left out.
    if (!path.isNullOrEmpty() && path != "/dns-query") obj.put("path", path)
    return obj
}

private fun hostPort(type: String, address: String): JSONObject {
    // Cuts at the last slash; an address without one is kept whole.
    val authority = address.substringBeforeLast('/')
    // For bracketed IPv6 the colon search starts at ']', so "[::1]:53" splits into host "::1" and
    // port 53.
    val colon = if (authority.startsWith('[')) {
        authority.indexOf(':', authority.indexOf(']'))
    } else {
        authority.indexOf(':')
    }
    val host: String
    val port: Int?
    if (colon <= 0) {
        host = authority.removeSurrounding("[", "]")
        port = null
    } else {
        host = authority.substring(0, colon).removeSurrounding("[", "]")
        // A non-numeric port becomes null and server_port is omitted.
        port = authority.substring(colon + 1).toIntOrNull()
    }
    val obj = JSONObject().put("type", type).put("server", host)
    if (port != null) obj.put("server_port", port)
    return obj
}

/**
 * 幂等地在 route.rules 最前面注入 port-53 hijack-dns 动作规则
 * (已存在同样的规则时不做改动).
 */
private fun injectDnsHijackRule(root: JSONObject) {
    // Creates route and rules when absent so the hijack rule always has a home.
    val route = root.optJSONObject("route") ?: JSONObject().also { root.put("route", it) }
    val rules = route.optJSONArray("rules") ?: JSONArray().also { route.put("rules", it) }
    var present = false
    for (i in 0 until rules.length()) {
        val rule = rules.optJSONObject(i) ?: continue
        // Counts as present only when both port 53 and action hijack-dns match on one rule.
        if (rule.optInt("port") == 53 && rule.optString("action") == "hijack-dns") {
            present = true
            break
        }
    }
    if (present) return
    val hijack = JSONObject().put("port", 53).put("action", "hijack-dns")
    // New array with the hijack rule first and existing rules after it in their original order.
    val reordered = JSONArray().put(hijack)
    for (i in 0 until rules.length()) reordered.put(rules.get(i))
    route.put("rules", reordered)
}

/**
 * Removes legacy `block` / `dns` outbounds in place and returns a map from their
 * non-blank tags to the replacing route action (`reject` / `hijack-dns`).
 */
private fun dropLegacyOutbounds(outbounds: JSONArray?): Map<String, String> {
    if (outbounds == null) return emptyMap()
    val tagAction = HashMap<String, String>()
    val kept = JSONArray()
    for (i in 0 until outbounds.length()) {
        val o = outbounds.optJSONObject(i) ?: continue
        val type = o.optString("type", "")
        val tag = o.optString("tag", "")
        when (type) {
            "block" -> {
                // A blank-tagged block outbound is dropped without a map entry.
                if (tag.isNotBlank()) tagAction[tag] = "reject"
                continue
            }

            "dns" -> {
                if (tag.isNotBlank()) tagAction[tag] = "hijack-dns"
                continue
            }
        }
        kept.put(o)
    }
    // Empties and refills the same array that root holds instead of replacing it; non-object
    // entries, skipped above, are discarded.
    while (outbounds.length() > 0) outbounds.remove(0)
    for (i in 0 until kept.length()) {
        outbounds.put(kept.get(i))
    }
    return tagAction
}

private fun stripDnsDetourToNakedDirect(rootObj: JSONObject) {
    val outbounds = rootObj.optJSONArray("outbounds") ?: return
    val nakedDirect = HashSet<String>()
    for (i in 0 until outbounds.length()) {
        val o = outbounds.optJSONObject(i) ?: continue
        if (o.optString("type") != "direct") continue
        // Only outbounds whose keys are exactly type and tag qualify; e.g. {tag:"direct",
        // type:"direct"} counts, and any extra key excludes it.
        val fieldOnlyTypeAndTag = o.keys().asSequence().all { it == "type" || it == "tag" }
        if (!fieldOnlyTypeAndTag) continue
        val tag = o.optString("tag")
        if (tag.isNotBlank()) nakedDirect.add(tag)
    }
    if (nakedDirect.isEmpty()) return
    val dns = rootObj.optJSONObject("dns") ?: return
    val servers = dns.optJSONArray("servers") ?: return
    for (i in 0 until servers.length()) {
        val srv = servers.optJSONObject(i) ?: continue
        // A server without detour reads "", which is never in the set because blank tags are
        // excluded.
        if (nakedDirect.contains(srv.optString("detour"))) srv.remove("detour")
    }
}
