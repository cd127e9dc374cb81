/*
 * RewardVideoAd loads and shows one rewarded video for a code id through BaseAd, passing the
 * host's RewardVideoListener along. loadRewardVideo must come first: it stores the listener and
 * starts the load with the config's userId and extraData, and later show events reach that stored
 * listener. showAd hands the activity to the loaded ad and turns its AdEventListener events into
 * listener calls. When the reward is verified and the position asks for a client callback,
 * postRewardCallback builds a signed body and posts it off the main thread before the host hears
 * onRewardVerify.
 */
package com.teltalor.sdk.loadAd.rewardvideo

import android.app.Activity
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.RewardCallbackBody
import com.teltalor.sdk.loadAd.BaseAd
import com.teltalor.sdk.loadAd.model.AdConfig
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdEventListener
import unnamed.DeviceIdManager
import unnamed.RewardSigner
import unnamed.logDebug
import unnamed.rewardCallbackCoroutine

class RewardVideoAd(activity: Activity, private val config: RewardVideoConfig) :
    BaseAd(activity, config.codeId, PostionEnum.TYPE_rewardVideo.code) {
    private var listener: RewardVideoListener? = null

    fun loadRewardVideo(listener: RewardVideoListener) {
        // The listener is kept for showAd, whose events go through this field; calling showAd
        // first leaves it null, so no events reach a host.
        this.listener = listener
        load(AdConfig(userId = config.userId, extraData = config.extraData),
            { listener.onLoadFail(it) }, { listener.onLoadSuccess() })
    }

    fun showAd(activity: Activity) {
        // The loader shows in the activity passed here, which may be a different one from the
        // activity the ad was loaded with.
        ad?.activity = activity
        // When show returns false, no AdEventListener event comes back, so the host gets
        // onADShowError with a fixed message instead.
        if (!show(object : AdEventListener {
                override fun onShow() {
                    listener?.onADShow()
                    // One show event produces both onADShow and onExposure, in that order.
                    listener?.onExposure()
                }
                override fun onClick() { listener?.onADClick() }
                override fun onAdClose() { listener?.onAdClose() }
                override fun onRewardVerify() {
                    // The server is told before the host hears onRewardVerify, but the post runs
                    // on a background coroutine, so it may finish later.
                    if (ad?.loadAd?.rewardCallback == true) postRewardCallback()
                    listener?.onRewardVerify()
                }
                override fun onShowFail(msg: String?) { listener?.onADShowError(msg ?: "") }
                override fun onVideoComplete() { listener?.onVideoComplete() }
            })) listener?.onADShowError("no ad loaded")
    }

    /** Tells the server of the reward, for positions whose config asks for the client callback. */
    private fun postRewardCallback() {
        // Without a loaded LoadAd there is nothing to sign, so no callback is sent.
        val loadAd = ad?.loadAd ?: return
        val deviceId = DeviceIdManager.instance.getDeviceId(activity.applicationContext) ?: ""
        val source = loadAd.adSource?.code ?: ""
        // Each null field becomes an empty string. The signed string uses its own order
        // (adSpaceId, source, codeId, userId, trackId, deviceId, then rewardSecret), separate from
        // the body's argument order, so reordering either one changes what gets sent.
        val body = RewardCallbackBody(deviceId, loadAd.adSpaceId ?: "", source, loadAd.codeId ?: "", loadAd.userId ?: "",
            loadAd.trackId ?: "", loadAd.extraData ?: "",
            RewardSigner.sign((loadAd.adSpaceId ?: "") + source + (loadAd.codeId ?: "") + (loadAd.userId ?: "") +
                    (loadAd.trackId ?: "") + deviceId + loadAd.rewardSecret))
        // Failures are logged and dropped, and the host's onRewardVerify does not depend on the
        // outcome.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                rewardCallbackCoroutine(body)
            } catch (e: Exception) {
                logDebug("rewardCallback error=${e.message}")
            }
        }
    }
}
