/*
 * Fetches the position config through initPositionConfig and wraps either the data or the failure
 * message in a LoadResult.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.InItBody

/**
 * 拉取初始化配置：成功时包装返回数据，失败时包装返回错误信息。
 */
internal suspend fun fetchInit(
    holder: ApiClientHolder, version: String, appId: Long
): LoadResult<String> {
    val response = holder.appService.initPositionConfig(version, InItBody(appId))
    return if (response.success) {
        // The cast throws when data is null or is not a String.
        LoadSuccess(response.data as String)
    } else {
        LoadFailure(Exception(response.message))
    }
}
