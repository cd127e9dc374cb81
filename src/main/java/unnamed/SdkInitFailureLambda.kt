package unnamed

import com.teltalor.sdk.initsdk.CoroutineInitManager
import kotlinx.coroutines.CoroutineScope

// 所有SDK初始化失败时执行的协程
fun initFailureBlock(manager: CoroutineInitManager): suspend CoroutineScope.() -> Unit = {
    AdUtils.logDebug(manager.TAG + " 所有SDK 初始化失败")
    manager.onInitFailed("SDK初始化失败")
}
