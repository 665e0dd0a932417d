package trp.kpl.a8.app.edge_lighting

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds the calling coroutine for 300 ms, then cancels the wait, so a loading state shown around
 * it stays up that long. Cancellation of the caller also ends the wait.
 */
internal suspend fun EdgeLightingFragment.cancelCoroutineAfterTimeOut() {
    withTimeoutOrNull(300) { awaitCancellation() }
}
