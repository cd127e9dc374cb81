/*
 * DJXHolder is a single place that starts the drama SDK and exposes its draw widget and drama
 * lookups. init stores the config before starting, so views such as LookPlayletView can read
 * settings like rewardDuration through config. Its setter is private, so only init can replace the
 * stored config.
 */
package com.teltalor.sdk.videocsj.utils

import android.content.Context
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig

/**
 * Holds the drama SDK: starts it with the config's asset and keeps the config it was started with.
 */
object DJXHolder {
    var config: VideoConfig? = null
        private set

    fun init(context: Context, config: VideoConfig, callback: (isSuccess: Boolean, msg: String) -> Unit) {
        this.config = config
        // Init must run before start; init is given the config's asset JSON and teenager-mode
        // flag.
        DJXSdk.init(context, config.configJson, config.isTeenagerMode)
        // A null message becomes an empty string, and the third value from start is ignored.
        DJXSdk.start { isSuccess, msg, _ -> callback(isSuccess, msg ?: "") }
    }

    fun initDrawWidget(listener: IDJXDrawListener): IDJXWidget? = DJXSdk.factory().createDraw(listener)

    fun requestDrama(dramaId: Long, callback: (DJXDrama) -> Unit) {
        DJXSdk.requestDrama(dramaId) { callback(it) }
    }
}
