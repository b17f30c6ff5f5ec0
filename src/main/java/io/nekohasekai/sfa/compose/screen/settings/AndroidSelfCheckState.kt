/*
 * Snapshot of default-network and per-app proxy status that buildSelfCheck fills in.
 */
package io.nekohasekai.sfa.compose.screen.settings

data class AndroidSelfCheckState(
    val hasDefaultNetwork: Boolean,
    val networkType: String,
    val interfaceName: String?,
    val stableModeReady: Boolean,
    val perAppPackageCount: Int,
)
