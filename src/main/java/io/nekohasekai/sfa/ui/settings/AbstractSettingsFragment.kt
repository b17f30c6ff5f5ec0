package io.nekohasekai.sfa.ui.settings

import android.os.Bundle
import android.preference.PreferenceFragment

/**
 * A settings page built from the preference screen XML whose resource id it is given.
 */
@Suppress("DEPRECATION")
abstract class AbstractSettingsFragment(private val preferencesResId: Int) : PreferenceFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(preferencesResId)
    }
}
