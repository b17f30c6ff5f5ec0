/*
 * Finds the entry in a subscription body that belongs to a given server line, and reports how it
 * was matched. If the trimmed body starts with "{", it is parsed as JSON and every object in the
 * outbounds tree is compared by tag. Otherwise, or when that finds nothing, the body is split into
 * share URIs at known scheme heads, and each URI's decoded "#" fragment is compared. Names match
 * after trimming, ignoring case, and blank names never match. The first hit is wrapped as JSON
 * holding the line, the match method and value, and the outbound or URI.
 */
package io.nekohasekai.sfa.utils

import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * 从订阅正文中解析与线路对应的节点说明。
 *
 * - sing-box JSON：在 outbounds（含嵌套的 outbounds）中按 tag 与 [UserServerLine.name] 匹配。
 * - 分享 URI：按 `#` 后的 URL 编码名称与线路名匹配。
 * - 多条 URI：按协议头逐条切分，取 fragment 与线路名匹配的那条。
 */
object ClientSubscribeLineResolver {

    /** 常见协议头，用于切分多条 share URI。 */
    private val shareUriHead = Regex(
        "((?:anytls|hysteria2|hysteria|tuic|vmess|vless|trojan|shadowsocks|ss)://)",
    )

    /**
     * @return 成功时为包含线路信息与匹配结果的 JSONObject，否则为 [Result.failure]
     */
    fun resolve(line: UserServerLine, profileContent: String): Result<JSONObject> {
        val trimmed = profileContent.trim()
        if (trimmed.startsWith("{")) {
            // runCatching swallows JSON parse errors so malformed JSON falls through to the URI
            // scan. It is inline, so the return inside it exits resolve directly.
            runCatching {
                val root = JSONObject(trimmed)
                val hit = findOutboundByTag(root, line.name)
                if (hit != null) {
                    val tag = hit.optString("tag", "")
                    return Result.success(buildWrapper(line, "outbound_tag", tag, hit, null))
                }
            }
        }

        // This scan also runs when the JSON parsed but no tag matched. The first chunk whose
        // fragment matches wins.
        for (chunk in splitShareUris(trimmed)) {
            val fragment = fragmentFromUri(chunk)
            if (namesMatch(fragment, line.name)) {
                return Result.success(buildWrapper(line, "uri_fragment", fragment, null, chunk))
            }
        }

        return Result.failure(Exception("订阅正文中未找到与「${line.name}」匹配的 outbound.tag 或分享 URI 的 # 片段"))
    }

    private fun buildWrapper(
        line: UserServerLine,
        method: String,
        value: String,
        singBoxOutbound: JSONObject?,
        singBoxShareUri: String?,
    ): JSONObject {
        val wrapper = JSONObject()
        wrapper.put("boardLine", lineToJson(line))
        val match = JSONObject().apply {
            put("method", method)
            // The key depends on method: "outbound_tag" stores the value under "tag", and any
            // other method stores it under "uriFragment".
            if (method == "outbound_tag") put("tag", value) else put("uriFragment", value)
        }
        wrapper.put("match", match)
        // resolve always passes exactly one of these two as non-null, so the wrapper carries
        // either the outbound or the URI.
        if (singBoxOutbound != null) wrapper.put("singBoxOutbound", singBoxOutbound)
        if (singBoxShareUri != null) wrapper.put("singBoxShareUri", singBoxShareUri)
        return wrapper
    }

    private fun lineToJson(line: UserServerLine): JSONObject {
        return JSONObject().apply {
            put("id", line.id)
            put("name", line.name)
            put("type", line.type)
            put("tags", JSONArray(line.tags))
            put("is_online", line.isOnline)
            put("rate", line.rate)
        }
    }

    /** 递归收集 outbounds 及其嵌套 outbounds 中的全部对象。 */
    private fun collectOutboundObjects(arr: JSONArray?, flat: MutableList<JSONObject>) {
        if (arr == null) return
        for (i in 0 until arr.length()) {
            // Entries that are not objects are skipped, along with their children.
            val ob = arr.opt(i) as? JSONObject ?: continue
            // Pre-order: a parent is added before its nested outbounds. For example, [{tag:A,
            // outbounds:[{tag:B}]}, {tag:C}] flattens to A, B, C, so the first match in this order
            // is returned.
            flat.add(ob)
            collectOutboundObjects(ob.optJSONArray("outbounds"), flat)
        }
    }

    private fun findOutboundByTag(root: JSONObject, lineName: String): JSONObject? {
        val flat = mutableListOf<JSONObject>()
        collectOutboundObjects(root.optJSONArray("outbounds"), flat)
        for (ob in flat) {
            val tag = ob.optString("tag", "")
            if (namesMatch(tag, lineName)) return ob
        }
        return null
    }

    private fun fragmentFromUri(uri: String): String {
        val idx = uri.indexOf('#')
        // No "#", or "#" as the last character, yields "", which namesMatch always rejects.
        if (idx < 0 || idx >= uri.length - 1) return ""
        val raw = uri.substring(idx + 1)
        return try {
            // "%20" and "+" both decode to a space, so "#HK%2001" gives "HK 01". A malformed
            // escape such as "%zz" throws, and the raw text is kept.
            URLDecoder.decode(raw, Charsets.UTF_8.name())
        } catch (e: Exception) {
            raw
        }
    }

    private fun namesMatch(a: String, b: String): Boolean {
        val x = a.trim()
        val y = b.trim()
        if (x.isEmpty() || y.isEmpty()) return false
        // The comparison ignores case, so "hk-01" matches "HK-01".
        return x == y || x.equals(y, ignoreCase = true)
    }

    private fun splitShareUris(text: String): List<String> {
        val starts = shareUriHead.findAll(text).map { it.range.first }.toList()
        // Text before the first head is dropped, and a body with no head gives no chunks.
        if (starts.isEmpty()) return emptyList()
        return starts.mapIndexed { i, start ->
            text.substring(start, starts.getOrElse(i + 1) { text.length }).trim()
        }
    }
}
