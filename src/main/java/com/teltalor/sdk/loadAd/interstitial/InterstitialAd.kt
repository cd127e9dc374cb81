/*
 * Loads an interstitial for a code id with a default AdConfig, and shows it on the activity passed
 * to showAd, mapping the winner's events onto InterstitialListener.
 */
package com.teltalor.sdk.loadAd.interstitial

import android.app.Activity
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.BaseAd
import com.teltalor.sdk.loadAd.interstitial.config.InterstitialConfig
import com.teltalor.sdk.loadAd.model.AdConfig
import unnamed.AdEventListener

class InterstitialAd(activity: Activity, config: InterstitialConfig) :
    BaseAd(activity, config.codeId, PostionEnum.TYPE_interaction.code) {
    private var listener: InterstitialListener? = null

    fun loadInterstitial(listener: InterstitialListener) {
        this.listener = listener
        load(AdConfig(), { listener.onLoadFail(it) }, { listener.onLoadSuccess() })
    }

    fun showAd(activity: Activity) {
        // The winner shows on this activity, which may differ from the one the ad was built with.
        ad?.activity = activity
        if (!show(object : AdEventListener {
                override fun onShow() {
                    // Every show is reported twice, as onShow and then onExposure.
                    listener?.onShow()
                    listener?.onExposure()
                }
                override fun onClick() { listener?.onADClick() }
                override fun onAdClose() { listener?.onAdClose() }
                override fun onRewardVerify() {}
                // A null message becomes an empty string, since onShowError takes a non-null
                // String.
                override fun onShowFail(msg: String?) { listener?.onShowError(msg ?: "") }
                override fun onVideoComplete() {}
            })) listener?.onShowError("no ad loaded")
    }
}
