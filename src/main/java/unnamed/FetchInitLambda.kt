package unnamed

import com.teltalor.sdk.datasource.bean.InItBody

/**
 * 拉取初始化配置：成功时包装返回数据，失败时包装返回错误信息。
 */
private suspend fun fetchInit(
    holder: ApiClientHolder, version: String, appId: Long
): Any {
    // Failure is returned as ErrorResult wrapping response.message, never thrown.
    val response = holder.appService.initPositionConfig(version, InItBody(appId))
    return if (response.success) {
        SuccessResult(response.data)
    } else {
        ErrorResult(Exception(response.message))
    }
}
