package unnamed

import com.teltalor.sdk.datasource.bean.InitDeviceBody

/**
 * Only code 200 counts as success; any other code wraps the server message in a failure.
 */
internal suspend fun ApiClientHolder.initDeviceCoroutine(version: String, body: InitDeviceBody): LoadResult<Any?> {
    val response = rpService.addInitDeviceData(version, body)
    return if (response.code == 200) {
        LoadSuccess(response.data)
    } else {
        LoadFailure(Exception(response.message))
    }
}
