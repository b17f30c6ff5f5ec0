package io.nekohasekai.sfa.bg

import io.nekohasekai.sfa.database.Settings

/**
 * The per-app preset the stable mode hides from the tunnel.
 */
object AndroidRuntimePresetManager {
    /** Reads the preset afresh from Settings (the effective per-app list). */
    fun refreshHiddenPreset(): Set<String> = Settings.effectivePerAppProxyList
}
