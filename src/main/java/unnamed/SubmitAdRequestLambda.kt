/*
 * Runs adRequestCoroutine in a child async of the scope and waits for it.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.submitAdRequest(body: AddRequestAdBody) {
    async { adRequestCoroutine(body) }.await()
}
