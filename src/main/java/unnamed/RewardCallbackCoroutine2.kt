/*
 * Calls rewardCallback on appService and wraps the data in LoadSuccess, or the message in a
 * LoadFailure exception.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.RewardCallbackBody

suspend fun fetchRewardCallback(client: ApiClientHolder, version: String, body: RewardCallbackBody): LoadResult<Any?> {
    val result = client.appService.rewardCallback(version, body)
    return if (result.success) LoadSuccess(result.data) else LoadFailure(Exception(result.message))
}
