package io.nekohasekai.sfa.compose.screen.lines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore

/**
 * All tags are tested concurrently; results keep the order of tagsToHit.
 */
internal suspend fun CoroutineScope.hitTags(tagsToHit: List<String>, sem: Semaphore): List<Boolean> =
    tagsToHit.map { tag -> async { testLine(sem, tag) } }.awaitAll()
