package io.nekohasekai.sfa.compose.screen.lines

import io.nekohasekai.libbox.Libbox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

private suspend fun urlTestWithSemaphore(sem: Semaphore, tag: String): Result<Unit> {
    // Acquired before try, so a cancelled acquire never releases; finally frees the permit even
    // when the test throws.
    sem.acquire()
    try {
        return withContext(Dispatchers.IO) {
            runCatching {
                Libbox.newStandaloneCommandClient().urlTest(tag)
            }
        }
    } finally {
        sem.release()
    }
}
