package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineInitManager.initSdkCoroutine(value : InitAdInfoData, anySuccess: Ref.BooleanRef) {
    try {
        val initialized = initSdkSync(value)
        // Reports success only when init succeeds and no init callback has run yet, and flags
        // success for the caller.
        if (initialized && !hasInitCallback) {
            anySuccess.element = true
            // Success is reported on the main thread.
            withContext(Dispatchers.Main) {
                onInitSuccess()
            }
        }
    } catch (e: Exception) {
        // Exceptions are logged, not rethrown, and anySuccess is left unchanged.
        AdUtils.logDebug("$TAG sdk init error key=${value.sdkSource?.code ?: ""}: ${e.message}")
    }
}
