package unnamed

import com.teltalor.sdk.datasource.bean.InitDeviceBody
import kotlin.jvm.internal.Ref

/**
 * Always requests API version v1. body.element may be null, which gives a failure result.
 */
suspend fun initDeviceCoroutine2(body: Ref.ObjectRef<InitDeviceBody>): Any? {
    val value = ApiClientHolder.instanceLazy.value
    return value.initDeviceCoroutine("v1", body.element)
}
