/*
 * Loads and shows a banner for a code id. Loading passes the configured size, and showAd puts the
 * winner into the given container and maps its events onto BannerListener.
 */
package com.teltalor.sdk.loadAd.bannerAd

import android.app.Activity
import android.view.ViewGroup
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.BaseAd
import com.teltalor.sdk.loadAd.bannerAd.config.BannerConfig
import com.teltalor.sdk.loadAd.model.AdConfig
import unnamed.AdEventListener

class BannerAd(activity: Activity, private val config: BannerConfig) :
    BaseAd(activity, config.codeId, PostionEnum.TYPE_banner.code) {
    private var listener: BannerListener? = null

    fun loadBanner(listener: BannerListener) {
        this.listener = listener
        // A width or height of 0 or less becomes null; for example, width 320 and height 0 sends
        // only the width.
        load(AdConfig(viewWith = config.width.takeIf { it > 0 }, viewHeight = config.height.takeIf { it > 0 }),
            { listener.onLoadFail(it) }, { listener.onLoadSuccess() })
    }

    fun showAd(container: ViewGroup) {
        // With nothing loaded these assignments are skipped, and the listener gets "no ad loaded"
        // instead.
        ad?.container = container
        ad?.activity = activity
        if (!show(object : AdEventListener {
                override fun onShow() { listener?.onADShow() }
                override fun onClick() { listener?.onADClick() }
                override fun onAdClose() { listener?.onAdClose() }
                // Banners ignore reward and video-complete events.
                override fun onRewardVerify() {}
                override fun onShowFail(msg: String?) { listener?.onADShowError(msg) }
                override fun onVideoComplete() {}
            })) listener?.onADShowError("no ad loaded")
    }
}
