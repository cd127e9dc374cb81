/*
 * Runs initDeviceCoroutine2 on the shared body reference as an async child of this scope and
 * suspends until it finishes.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.InitDeviceBody
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 在当前协程作用域中异步执行 [InitDeviceCoroutine2]，并等待其完成。
 */
suspend fun CoroutineScope.initDeviceCoroutine3(body: Ref.ObjectRef<InitDeviceBody>) {
    val result = async { initDeviceCoroutine2(body) }
    result.await()
}
