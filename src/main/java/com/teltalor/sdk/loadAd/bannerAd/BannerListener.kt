/*
 * Load, show, click and close events of a BannerAd.
 */
package com.teltalor.sdk.loadAd.bannerAd

import com.teltalor.sdk.loadAd.model.AdError

interface BannerListener {
    fun onADClick()
    fun onADShow()
    fun onADShowError(msg: String?)
    fun onLoadFail(error: AdError?)
    fun onLoadSuccess()
    fun onAdClose()
}
