package unnamed

import cn.evvitra.ad.inland.support.gk
import cn.evvitra.ad.inland.support.ha1
import cn.evvitra.ad.inland.support.r91
import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.datasource.bean.InItBody
import com.teltalor.sdk.datasource.bean.InitDeviceBody
import com.teltalor.sdk.datasource.bean.PositionBody
import com.teltalor.sdk.datasource.bean.RewardCallbackBody

interface AdApi {
    companion object {
        /**
         * Every caller shares this one instance from ApiServiceFactory.
         */
        val Service: AdApi = ApiServiceFactory.instance
    }

    /**
     * The name given to v must match the {version} placeholder in each path.
     */
    @r91("/api/{version}/position/config/init")
    suspend fun initPositionConfig(
        @ha1("version") v: String,
        @gk inItBody: InItBody
    ): BaseResponse
    /**
     * The behaviorData paths put the version after the first segment, unlike the position/config
     * paths.
     */
    @r91("/api/behaviorData/{version}/addInitDeviceData")
    suspend fun addInitDeviceData(
        @ha1("version") v: String,
        @gk initDeviceBody: InitDeviceBody
    ): BaseResponse


    @r91("/api/{version}/position/config/get")
    suspend fun getPositionConfig(
        @ha1("version") v: String,
        @gk positionBody: PositionBody
    ): BaseResponse
    @r91("/api/behaviorData/{version}/addRequestAdData")
    suspend fun addRequestAdData(
        @ha1("version") v: String,
        @gk addRequestAdBody: AddRequestAdBody
    ): BaseResponse

    @r91("/api/{version}/position/config/rewardCallback")
    suspend fun rewardCallback(
        @ha1("version") v: String,
        @gk rewardCallbackBody: RewardCallbackBody
    ): BaseResponse

}
