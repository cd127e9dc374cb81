package com.teltalor.sdk.loadAd.videodjx

/** The host's answer to VideoDjxListener.loadAdCallBack. */
interface AdCallBackListener {
    fun adShow()
    fun rewardCallBack(type: Int, isReward: Boolean)
}
