package io.nekohasekai.sfa.utils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Whether the Lines screen's bulk URL test runs; Home's selected-line test waits for it. */
object LineUrlTestCoordinator {
    private val _bulkTestRunning = MutableStateFlow(false)
    val bulkTestRunning: StateFlow<Boolean> = _bulkTestRunning.asStateFlow()

    fun setBulkTestRunning(running: Boolean) {
        _bulkTestRunning.value = running
    }
}
