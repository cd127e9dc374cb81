/*
 * Runs the CSJ initialisation on the IO dispatcher and reports success or failure to the manager;
 * on success it starts the other SDKs in a separate IO coroutine within the caller's scope.
 */
package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.csjInitCoroutine2(manager: CoroutineInitManager) {
    try {
        val csjResult = withContext(Dispatchers.IO) {
            initCsjCoroutine(manager)
        }
        logDebug("${manager.TAG} csjResult=$csjResult")

        if (csjResult) {
            manager.onInitSuccess()
            launch(Dispatchers.IO) {
                manager.initOtherSdksCoroutine()
            }
        } else {
            manager.onInitFailed("初始化失败")
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops instead of being reported as an
        // init failure.
        throw e
    } catch (e: Throwable) {
        logDebug("${manager.TAG} initWithCsj error: ${e.message}")
        manager.onInitFailed("初始化异常: ${e.message}")
    }
}
