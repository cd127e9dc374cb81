/*
 * Callbacks from RewardVideoAd to the host: one load result, then show, click, reward, completion
 * and close events.
 */
package com.teltalor.sdk.loadAd.rewardvideo

import com.teltalor.sdk.loadAd.model.AdError

interface RewardVideoListener {
    fun onADClick()
    fun onADShow()
    fun onADShowError(error: String)
    fun onAdClose()
    fun onExposure()
    fun onLoadFail(adError: AdError?)
    fun onLoadSuccess()
    fun onRewardVerify()
    fun onVideoComplete()
}
