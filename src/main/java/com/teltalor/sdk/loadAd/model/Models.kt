package com.teltalor.sdk.loadAd.model

import android.view.View
import com.teltalor.sdk.datasource.bean.SdkEnum
import unnamed.BaseAdLoader

/** A price notice: the competing ad's LoadAd and the price to report. */
class BinddingData(var mAdLoad: LoadAd?, var ecpm: Int?)

class AdError(var errorCode: String, var errorMsg: String?)

class AdInfoData(
    var adError: AdError?,
    var isLoadSuccess: Boolean?,
    var ad: BaseAdLoader?,
    var isCache: Boolean = false
) {
    var isBinddingTargetPrice: Boolean? = null
}

/** A network to initialise (from the init config) and, once done, its init result. */
class InitAdInfoData(
    var sdkSource: SdkEnum? = null,
    var thirdAppId: String? = null,
    var thirdAppKey: String? = null,
    var isInitSuccess: Boolean? = null,
    var adError: AdError? = null
)

data class NativeAdView(var view: View? = null, var ecpm: Int? = null)

/** One request made to a network, for the report. */
class RequestData(
    var loadPositionType: Int?,
    var adSourceCode: String?,
    var thirdAccountId: String?,
    var positionThirdId: String?,
    var bindingType: Int?,
    var codeId: String?,
    var error: String? = null,
    var isAdx: Boolean?
)

/** One network's answer to a request, for the report. */
class RequestProcessData(
    var success: Boolean? = null,
    var adSourceCode: String? = null,
    var positionThirdId: String? = null,
    var thirdAccountId: String? = null,
    var adSourceContent: String? = null,
    var adSpaceId: String? = null,
    var elapsedMillis: String? = null,
    var price: Int = 0,
    var bindingType: Int = 0,
    var errorInfo: String? = null,
    var isAdx: Boolean? = null
)

/** The request-level settings a public ad class passes to its loaders. */
class AdConfig(
    var adSpaceId: String? = null,
    var userId: String? = null,
    var extraData: String? = null,
    var loadCount: Int? = null,
    var viewWith: Int? = null,
    var viewHeight: Int? = null,
    var rewardSecret: String? = null,
    var rewardCallback2: Int? = null
)
