/*
 * Load, show, exposure, click and close events of an InterstitialAd; onShow and onExposure arrive
 * together.
 */
package com.teltalor.sdk.loadAd.interstitial

import com.teltalor.sdk.loadAd.model.AdError

interface InterstitialListener {
    fun onADClick()
    fun onAdClose()
    fun onExposure()
    fun onLoadFail(error: AdError?)
    fun onLoadSuccess()
    fun onShow()
    fun onShowError(msg: String)
}
