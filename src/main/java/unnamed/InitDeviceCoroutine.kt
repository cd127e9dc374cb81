package unnamed

import com.teltalor.sdk.datasource.bean.InitDeviceBody

/**
 * Only code 200 counts as success; any other code wraps the server message in a failure. A missing
 * body or a failed call is a failure too.
 */
internal suspend fun ApiClientHolder.initDeviceCoroutine(version: String, body: InitDeviceBody?): LoadResult<Any?> = executeSuspend {
    if (body == null) return@executeSuspend LoadFailure(Exception("no device body"))
    val response = rpService.addInitDeviceData(version, body)
    if (response.code == 200) {
        LoadSuccess(response.data)
    } else {
        LoadFailure(Exception(response.message))
    }
}
