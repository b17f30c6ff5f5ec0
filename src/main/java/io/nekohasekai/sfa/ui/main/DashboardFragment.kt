package io.nekohasekai.sfa.ui.main

import androidx.fragment.app.Fragment

/**
 * The legacy dashboard tab, beside MyFragment. Only the refresh hook that MyFragment's logout
 * calls is kept; this program shows the dashboard in Compose (compose/screen/dashboard).
 */
class DashboardFragment : Fragment() {
    /** Drops what the dashboard shows of the previous account; it holds none here. */
    fun refreshDashboardData(forceRefresh: Boolean) {
    }
}
