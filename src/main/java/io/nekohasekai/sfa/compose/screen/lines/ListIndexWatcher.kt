package io.nekohasekai.sfa.compose.screen.lines

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

// Suspends until the list reports more items than the given index.
internal class ListIndexWatcher(
    private val listState: LazyListState,
    private val indexInDisplayed: Int
) {

    /**
     * Suspends until the item count exceeds the index; it only ever returns true, since false
     * values are filtered out.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return snapshotFlow { listState.layoutInfo.totalItemsCount > indexInDisplayed }
            .filter { it }
            .first()
    }
}
