/*
 * Pairs a content string with an ACL fingerprint and two integer hashes.
 */
package io.nekohasekai.sfa.bg

internal data class CachedRuntimeConfig(
    val aclFingerprint: String,
    val rawConfigHash: Int,
    val capturePackageHash: Int,
    val content: String,
)
