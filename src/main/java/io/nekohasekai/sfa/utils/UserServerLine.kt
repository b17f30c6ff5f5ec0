/*
 * Holds one server line's fields, saves them to a JSON string and restores them from it, and
 * builds display text from them. fromStoredOrNull accepts loose types for id and is_online and
 * returns null instead of throwing on bad input. toStoredJson writes the keys it reads. The
 * display getters combine name splitting by LineNameEmoji with the rate label and a region flag
 * fallback.
 */
package io.nekohasekai.sfa.utils

import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

data class UserServerLine(
    val id: Long,
    val name: String,
    val type: String,
    val tags: List<String>,
    val isOnline: Boolean,
    /** @param rate 倍率，如 0.5 / 1 */
    val rate: Double = 1.0,
) {
    companion object {
        /** 尝试从存储的 JSON 还原线路信息，失败返回 null */
        fun fromStoredOrNull(raw: String): UserServerLine? {
            try {
                // Blank input returns null before any parsing is tried.
                if (raw.isBlank()) return null
                val o = JSONObject(raw)
                val idVal = o.opt("id")
                // The id may be a number or a numeric string, so "42" gives 42, while "abc" or a
                // missing key makes the whole line null.
                val id = when (idVal) {
                    is Number -> idVal.toLong()
                    is String -> idVal.toLongOrNull() ?: return null
                    else -> return null
                }
                val name = o.optString("name", "")
                val type = o.optString("type", "")
                val tagsArr = o.optJSONArray("tags")
                // Each tag is trimmed and blank entries are dropped, so ["  HK ", ""] becomes
                // ["HK"], and a missing array gives an empty list.
                val tags = buildList<String> {
                    if (tagsArr != null) {
                        for (j in 0 until tagsArr.length()) {
                            val s = tagsArr.optString(j, "").trim()
                            if (s.isNotEmpty()) add(s)
                        }
                    }
                }
                // A number counts as online when it is nonzero, and a string only when it is "1"
                // or "true" in any case; anything else, including a missing key, is offline.
                val isOnline = when (val v = o.opt("is_online")) {
                    is Number -> v.toInt() != 0
                    is Boolean -> v
                    is String -> v == "1" || v.equals("true", ignoreCase = true)
                    else -> false
                }
                // A missing, zero or negative rate falls back to 1.0, so a stored -2 reads back as
                // 1.0.
                val rate = o.optDouble("rate", 1.0).let { if (it <= 0) 1.0 else it }
                return UserServerLine(id, name, type, tags, isOnline, rate)
            } catch (_: Exception) {
                // Any parse exception, such as malformed JSON, gives null.
                return null
            }
        }
    }

    /** 副标题：协议 · 标签… · rate */
    val detailSubtitle: String get() {
        // For type "vmess", tags [HK, IPLC] and rate 0.5, this gives "vmess · HK，IPLC · 0.5X";
        // with no type and no tags only "0.5X" remains.
        val tail = when {
            type.isBlank() && tags.isEmpty() -> ""
            type.isBlank() -> tags.joinToString("，")
            tags.isEmpty() -> type
            else -> "$type · ${tags.joinToString("，")}"
        }
        if (tail.isNotEmpty()) {
            return "$tail · ${getRateLabel()}"
        }
        return getRateLabel()
    }

    /** 展示用：去掉前导 emoji 后的线路名 */
    val displayName: String get() {
        val n = LineNameEmoji.split(name).displayName
        // Falls back to the trimmed full name when removing the leading emoji leaves nothing.
        return if (n.isBlank()) name.trim() else n
    }

    /** 图标区：线路名前导 emoji，否则按地区识别国旗 */
    val lineIconEmoji: String? get() = LineNameEmoji.split(name).leadingEmoji ?: getRegionFlagEmoji()

    /** 展示倍率，例如 “0.5X” “1X” */
    fun getRateLabel(): String {
        // Checks the rate again because the constructor accepts any value.
        val r = if (rate <= 0) 1.0 else rate
        // A whole rate prints without decimals and any other rate prints with one decimal and a
        // dot separator, so 2.0 gives "2X" and 0.33 gives "0.3X".
        return if (r == r.toLong().toDouble()) "${r.toLong()}X" else String.format(Locale.US, "%.1fX", r)
    }

    /** Null when the line names no known region. */
    fun getRegionFlagEmoji(): String? {
        return io.nekohasekai.sfa.utils.RegionFlagEmoji.INSTANCE.forLine(this)
    }

    /**
     * Writes is_online as a boolean and tags as an array, so fromStoredOrNull can read the output
     * back.
     */
    fun toStoredJson(): String =
        JSONObject()
            .put("id", id)
            .put("name", name)
            .put("type", type)
            .put("tags", JSONArray(tags))
            .put("is_online", isOnline)
            .put("rate", rate)
            .toString()
}
