package com.teltalor.sdk.datasource.bean

import com.teltalor.sdk.loadAd.model.InitAdInfoData

/**
 * The app's init config (position/config/init): the networks to initialise and the cache lifetime.
 */
class AppInItData {
    var cacheExpire: Int? = null
    var enableShake: Boolean? = null
    var thirdData: List<InitAdInfoData>? = null
}
