/*
 * Declares the Retrofit service for the ad backend, with five suspend POST endpoints. Each
 * endpoint takes a version string for its {version} path segment and one request body, and returns
 * a BaseResponse. Callers reach the endpoints through the shared Service instance.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.POST
import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.datasource.bean.InItBody
import com.teltalor.sdk.datasource.bean.InitDeviceBody
import com.teltalor.sdk.datasource.bean.PositionBody
import com.teltalor.sdk.datasource.bean.RewardCallbackBody

interface AdApi {
    companion object {
        /**
         * The instance is resolved on first access and cached, so every later use of Service
         * returns the same appService from ApiClientHolder.
         */
        val Service: AdApi by lazy { ApiClientHolder.instanceLazy.value.appService }
    }

    /**
     * Position-config routes put {version} directly after /api, while behaviorData routes put it
     * after /api/behaviorData.
     */
    @POST("/api/{version}/position/config/init")
    suspend fun initPositionConfig(
        @Path("version") v: String,
        @Body inItBody: InItBody
    ): BaseResponse
    @POST("/api/behaviorData/{version}/addInitDeviceData")
    suspend fun addInitDeviceData(
        @Path("version") v: String,
        @Body initDeviceBody: InitDeviceBody
    ): BaseResponse


    @POST("/api/{version}/position/config/get")
    suspend fun getPositionConfig(
        @Path("version") v: String,
        @Body positionBody: PositionBody
    ): BaseResponse
    @POST("/api/behaviorData/{version}/addRequestAdData")
    suspend fun addRequestAdData(
        @Path("version") v: String,
        @Body addRequestAdBody: AddRequestAdBody
    ): BaseResponse

    @POST("/api/{version}/position/config/rewardCallback")
    suspend fun rewardCallback(
        @Path("version") v: String,
        @Body rewardCallbackBody: RewardCallbackBody
    ): BaseResponse

}
