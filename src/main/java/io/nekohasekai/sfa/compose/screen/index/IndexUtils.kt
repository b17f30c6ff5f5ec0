package io.nekohasekai.sfa.compose.screen.index

import org.json.JSONObject

/**
 * The JSON helper of IndexUtils.java; the rest of that file drives minified library classes and
 * stays out of the build.
 */
object IndexUtils {
    /**
     * optString yields default when the key is absent; the result is trimmed.
     */
    @JvmStatic
    fun optTrimmedString(json: JSONObject, key: String, default: String): String =
        json.optString(key, default).trim()
}
