/*
 * Runs bid requests for higherTargetPositions in batches of parallelNum, waiting for each batch
 * before starting the next. For example, 5 positions with parallelNum 2 give batches of 2, 2 and
 * 1.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun BidLoader.launchBidJobChunks(targetJobs: MutableList<Job>) {
    // chunked requires a positive size, so a parallelNum of 0 or less throws.
    val parallel = positionData?.parallelNum ?: 1
    val higherBatches = higherTargetPositions.chunked(parallel)
    for (batch in higherBatches) {
        // Checked once before each batch, so a batch that has started still runs in full after
        // targetAd is set.
        if (targetAd != null) break
        batch.forEach { positionData ->
            val job = targetScope?.launch {
                selectBestAdCoroutine(this@launchBidJobChunks, positionData)
            }
            if (job != null) {
                targetJobs.add(job)
            }
        }
        // targetJobs also keeps jobs from earlier batches, but those have already finished, so
        // joining them returns at once.
        targetJobs.forEach { it.join() }
    }
}
