package com.teltalor.sdk.loadAd.model

import com.teltalor.sdk.datasource.bean.SdkEnum

/**
 * One request to one network's position: the position config and the request's own settings.
 */
class LoadAd(
    var thirdAccountId: String?,
    var positionThirdId: String?,
    var appId: String?,
    var appKey: String?,
    var codeId: String?,
    var videoMuted: Int,
    var enableShake: Boolean,
    var layoutType: Int,
    var adSpaceId: String?,
    var adSource: SdkEnum?,
    /** 1: real-time bidding; 3: target (guaranteed) price. */
    var bindingType: Int,
    var userId: String?,
    var extraData: String?,
    var loadCount: Int?,
    var width: Int?,
    var height: Int?,
    var targetPrice: Int,
    var pr: Int?,
    var isAdx: Boolean,
    var rewardSecret: String?,
    var trackId: String?,
    var rewardCallback: Boolean,
    var rewardCallback2: Int?,
    /** PostionEnum code of the position. */
    var loadPositionType: Int?,
    /** PostionEnum code of the slot being filled. */
    var targetPositionType: Int?
)
