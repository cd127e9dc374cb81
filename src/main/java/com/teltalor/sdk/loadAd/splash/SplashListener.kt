/*
 * Callbacks from SplashAd to the host: the load result, then show, click and dismiss events.
 */
package com.teltalor.sdk.loadAd.splash

import com.teltalor.sdk.loadAd.model.AdError

interface SplashListener {
    fun onLoadFail(error: AdError?)
    fun onLoadSuccess()
    fun onShow()
    fun onShowFail(msg: String)
    fun onExposure()
    fun onClicked()
    fun onDismiss()
}
