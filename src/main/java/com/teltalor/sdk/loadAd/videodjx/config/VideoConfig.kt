/*
 * VideoConfig carries the short-drama settings through a Builder into the drama SDK and its pages.
 * Because it is Serializable, it can be placed in fragment arguments such as EpisodeDialog's
 * bundle. Its listeners are transient, so any deserialised copy has them set to null, and only the
 * original instance can reach the host.
 */
package com.teltalor.sdk.loadAd.videodjx.config

import com.teltalor.sdk.loadAd.videodjx.DjxAdCallBackListener
import com.teltalor.sdk.loadAd.videodjx.VideoDjxListener
import java.io.Serializable

/**
 * The short-drama settings. It travels in fragment arguments and intents; the listeners stay with
 * the process and are not serialised.
 */
class VideoConfig private constructor(
    val configJson: String,
    val isDraw: Boolean,
    val freeSet: Int,
    val isShowBack: Boolean,
    val isShowReward: Boolean,
    val rewardDuration: Long,
    val isTeenagerMode: Boolean
) : Serializable {
    /**
     * After deserialisation this is null, so a copy taken from a Bundle cannot call the host.
     */
    @Transient
    var listener: VideoDjxListener? = null

    @Transient
    var mDjxAdCallBack: DjxAdCallBackListener? = null

    class Builder {
        /**
         * DJXHolder passes this straight to DJXSdk.init as the SDK's config.
         */
        private var configJson = ""
        private var isDraw = false
        /**
         * Episodes numbered above this count show a lock in EpisodeDialog; its fallback of 10
         * matches this default.
         */
        private var freeSet = 10
        private var isShowBack = true
        private var isShowReward = false
        /**
         * LookPlayletView reads this value through DJXHolder.config and uses the same 60_000
         * fallback when no config is stored.
         */
        private var rewardDuration = 60_000L
        private var isTeenagerMode = false
        fun configJson(configJson: String) = apply { this.configJson = configJson }
        fun setDraw(isDraw: Boolean) = apply { this.isDraw = isDraw }
        fun setFreeSet(freeSet: Int) = apply { this.freeSet = freeSet }
        fun setShowBack(isShowBack: Boolean) = apply { this.isShowBack = isShowBack }
        fun setShowReward(isShowReward: Boolean) = apply { this.isShowReward = isShowReward }
        /** Playing time, in ms, that earns one reward in LookPlayletView. */
        fun setRewardDuration(rewardDuration: Long) = apply { this.rewardDuration = rewardDuration }
        fun setTeenagerMode(isTeenagerMode: Boolean) = apply { this.isTeenagerMode = isTeenagerMode }
        fun build() = VideoConfig(configJson, isDraw, freeSet, isShowBack, isShowReward, rewardDuration, isTeenagerMode)
    }
}
