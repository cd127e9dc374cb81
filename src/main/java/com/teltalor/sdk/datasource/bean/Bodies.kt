/*
 * Immutable request bodies the SDK sends to its server. TosinSDK builds InitDeviceBody from the
 * loaded device info, and BaseAd builds AddRequestAdBody after each load from the records a
 * BidLoader gathered for that load, keyed by the load's trackId.
 */
package com.teltalor.sdk.datasource.bean

import com.teltalor.sdk.loadAd.model.RequestData
import com.teltalor.sdk.loadAd.model.RequestProcessData

data class InItBody(val appId: Long)

data class PositionBody(val positionId: String, val imei: String)

data class InitDeviceBody(val appId: Long, val deviceInfo: DeviceInfo?)

data class AddRequestAdBody(
    val trackId: String,
    val codeId: String,
    val adType: Int,
    val requestBehaviorType: Int,
    val requestData: List<RequestData>,
    val callbackData: List<RequestProcessData>
)

data class RewardCallbackBody(
    val deviceId: String?,
    val adSpaceId: String,
    val adSplatId: String,
    val codeId: String,
    val userId: String,
    val trackId: String,
    val extraData: String,
    val sign: String
)
