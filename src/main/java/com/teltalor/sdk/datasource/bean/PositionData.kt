package com.teltalor.sdk.datasource.bean

/**
 * The position config of one code id (position/config/get). Times are in ms.
 */
class PositionData {
    var totalTime: Long = 0
    var biddingTime: Long = 0
    var targetTime: Long = 0
    /** 2: price protection before bidding. */
    var biddingType: Int = 1
    /** 1: cache loaded guaranteed-price ads. */
    var tpCs: Int = 0
    var parallelNum: Int? = null
    var adSpaceId: String? = null
    var rewardSecret: String? = null
    var rewardCallback2: Int? = null
    var biddingPositions: List<PositionsData>? = null
    var targetPositions: List<PositionsData>? = null
    var floorPositions: List<PositionsData>? = null

    class PositionsData {
        /** SdkEnum code. */
        var thirdSourceId: String? = null
        var thirdAccountId: String? = null
        var positionThirdId: String? = null
        var thirdAppId: String? = null
        var thirdAppKey: String? = null
        var thirdPositionId: String? = null
        var videoMuted: Int? = null
        var enableShake: Boolean? = null
        var priceStrategy: Int = 0
        var targetPrice: Int = 0
        var pr: Int? = null
        var isAdx: Boolean? = null
        var rewardCallback: Boolean? = null
        /** PostionEnum code. */
        var positionType: Int? = null
    }
}
