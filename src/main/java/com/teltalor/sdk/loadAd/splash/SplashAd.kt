/*
 * SplashAd loads a splash ad for a code id through BaseAd and shows it inside a container the host
 * supplies. loadSplash stores the listener and starts the load, and showAd then turns the loader's
 * show events into SplashListener calls.
 */
package com.teltalor.sdk.loadAd.splash

import android.app.Activity
import android.view.ViewGroup
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.BaseAd
import com.teltalor.sdk.loadAd.model.AdConfig
import com.teltalor.sdk.loadAd.splash.config.SplashConfig
import unnamed.AdEventListener

class SplashAd(activity: Activity, config: SplashConfig) : BaseAd(activity, config.codeId, PostionEnum.TYPE_splash.code) {
    private var listener: SplashListener? = null

    fun loadSplash(listener: SplashListener) {
        this.listener = listener
        // A splash load sends an empty AdConfig, with no user id or extra data.
        load(AdConfig(), { listener.onLoadFail(it) }, { listener.onLoadSuccess() })
    }

    fun showAd(container: ViewGroup) {
        // The container must be set before show, because the loader draws the splash into it.
        ad?.container = container
        ad?.activity = activity
        // When show returns false, the host gets onShowFail("no ad loaded") and no other show
        // event.
        if (!show(object : AdEventListener {
                override fun onShow() {
                    listener?.onShow()
                    listener?.onExposure()
                }
                override fun onClick() { listener?.onClicked() }
                override fun onAdClose() { listener?.onDismiss() }
                // Reward and video-complete events have no splash counterpart, so they are
                // dropped.
                override fun onRewardVerify() {}
                override fun onShowFail(msg: String?) { listener?.onShowFail(msg ?: "") }
                override fun onVideoComplete() {}
            })) listener?.onShowFail("no ad loaded")
    }
}
