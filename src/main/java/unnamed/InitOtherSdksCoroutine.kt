package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager

/**
 * Suspending wrapper that lets coroutine code call initOtherSdksAsync on the manager.
 */
suspend fun CoroutineInitManager.initOtherSdksCoroutine() {
    initOtherSdksAsync()
}
