/*
 * Bundles title and description resource IDs with a set of package names.
 */
package io.nekohasekai.sfa.compose.screen.profileoverride

internal data class PerAppProxyTargetPreset(
    val titleRes: Int,
    val descriptionRes: Int,
    val packageNames: Set<String>,
)
