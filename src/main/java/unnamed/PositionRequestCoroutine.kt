/*
 * Fetches an ad position's config through appService; on success the data is cast to String,
 * otherwise a failure carries the server message.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionBody

suspend fun ApiClientHolder.positionRequestCoroutine(version: String, positionId: String, imei: String): LoadResult<String> {
    val rp = appService.getPositionConfig(version, PositionBody(positionId, imei))
    return if (rp.success) LoadSuccess(rp.data as String) else LoadFailure(Exception(rp.message))
}
