/*
 * Holds plan screen state; the defaults mean no plans, not loading, no error and no period chosen.
 */
package io.nekohasekai.sfa.compose.screen.plan

import io.nekohasekai.sfa.utils.UserPlan

data class PlanUiState(
    val plans: List<UserPlan> = emptyList(),
    val isLoading: Boolean = false,
    val errorRes: Int? = null,
    val errorMessage: String? = null,
    val selectedPeriodKey: String? = null
)
