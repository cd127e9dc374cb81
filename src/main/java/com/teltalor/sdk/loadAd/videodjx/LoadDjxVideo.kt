package com.teltalor.sdk.loadAd.videodjx

import android.app.Activity
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig
import com.teltalor.sdk.videocsj.CsjVideoFragment
import com.teltalor.sdk.videocsj.CsjVideoHomeFragment
import com.teltalor.sdk.videocsj.utils.DJXHolder

/**
 * Starts the drama SDK with the config and hands the host its page: the draw feed when isDraw is
 * set, else the drama home.
 */
class LoadDjxVideo(private val activity: Activity, private val config: VideoConfig) {

    fun loadVideo(listener: VideoDjxListener) {
        config.listener = listener
        DJXHolder.init(activity, config) { isSuccess, msg ->
            // Nothing is delivered once the host is gone or has let go of the loader.
            if (activity.isFinishing || config.listener == null) return@init
            if (isSuccess) {
                listener.loadDjxVideoSuccess(
                    if (config.isDraw) CsjVideoFragment.create(config) else CsjVideoHomeFragment.create(config)
                )
            } else {
                listener.loadDjxVideoError(msg)
            }
        }
    }

    fun destory() {
        config.listener = null
    }
}
