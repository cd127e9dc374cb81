/*
 * Sends an ad request through the shared API client inside executeSuspend, turning response code
 * 200 into LoadSuccess with its data and anything else into LoadFailure.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.loadAd.model.BinddingData

suspend fun adRequestCoroutine(body: AddRequestAdBody): LoadResult<Any?> {
    val client = ApiClientHolder.instanceLazy.value
    return executeSuspend {
        val response = client.rpService.addRequestAdData("v1", body)
        if (response.code == 200) {
            LoadSuccess(response.data)
        } else {
            LoadFailure(Exception(response.message))
        }
    }
}
