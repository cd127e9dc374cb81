/*
 * Shared base for ad-network loaders: each subclass fills the common state (loadAd, container,
 * listeners) and implements readiness, showing, destroying and bid notifications. While loading,
 * subclasses call encryptRewardCallback to produce the extra data passed to their SDK. They call
 * getBiddingPrice to turn bid data into the price sent in win and loss notices.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.RewardCallbackBody
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.teltalor.sdk.utils.AesCbcEncryptor

abstract class BaseAdLoader {

    var loadAd: LoadAd? = null

    var status = 0

    var container: ViewGroup? = null

    var activity: Activity? = null

    var error: AdError? = null

    abstract fun isAdReady(): Boolean

    abstract fun show()

    abstract fun destroy2()

    var listener: AdEventListener? = null

    var feedListener: AdFeedListener? = null
        private set

    var drawListener: AdDrawListener? = null
        private set

    var videoListener: VideoContentListener? = null
        private set

    @JvmField
    var nativeAdViews = mutableListOf<NativeAdView>()

    @JvmField
    var lastTimeMillis = System.currentTimeMillis()

    /**
     * 距上次调用的毫秒数，同时更新起始时间
     */
    val elapsedMillis: Long
        get() {
            var elapsedRealtime: Long = 0
            // A zero start time is never replaced here, so once lastTimeMillis is 0 every read
            // returns 0. Otherwise, with a start of 1000 and a current time of 1500, the read
            // returns 500 and the next read measures from about 1500.
            if (lastTimeMillis != 0L) {
                elapsedRealtime = System.currentTimeMillis() - lastTimeMillis
                lastTimeMillis = System.currentTimeMillis()
            }
            return elapsedRealtime
        }

    fun setFeedListener(feedListener: AdFeedListener) {
        this.feedListener = feedListener
    }

    fun setDrawListener(drawListener: AdDrawListener) {
        this.drawListener = drawListener
    }

    fun setVideoListener(videoListener: VideoContentListener) {
        this.videoListener = videoListener
    }

    fun encryptRewardCallback(mContext: Context): String {
        // A missing loadAd or rewardCallback2 falls to the else branch, which returns the raw
        // extraData or an empty string.
        return when (loadAd?.rewardCallback2 ?: 0) {
            1 -> {
                // The signature covers ad space id, source code, code id, user id, track id,
                // device id and rewardSecret, concatenated in that order, so reordering them
                // changes the signature.
                val model = RewardCallbackBody(
                    deviceId = DeviceIdManager.instance.getDeviceId(mContext),
                    adSpaceId = loadAd?.adSpaceId ?: "",
                    adSplatId = loadAd?.adSource?.code ?: "",
                    codeId = loadAd?.codeId ?: "",
                    userId = loadAd?.userId ?: "",
                    trackId = loadAd?.trackId ?: "",
                    extraData = loadAd?.extraData ?: "",
                    sign = RewardSigner.sign(
                        (loadAd?.adSpaceId ?: "") +
                                (loadAd?.adSource?.code ?: "") +
                                (loadAd?.codeId ?: "") +
                                (loadAd?.userId ?: "") +
                                (loadAd?.trackId ?: "") +
                                DeviceIdManager.instance.getDeviceId(mContext) + loadAd?.rewardSecret
                    )
                )
                // The body is serialized with Gson and AES-encrypted, and that encrypted text is
                // returned as the extra data.
                AesCbcEncryptor.getInstance().encrypt(Gson().toJson(model))
            }
            else -> {
                loadAd?.extraData ?: ""
            }
        }
    }

    abstract fun sendWinNotification(mLoadSuccessId: BinddingData?, mParams: BinddingData?)

    abstract fun sendLossNotification(mAdLoad: BinddingData?)

    companion object {
        /**
         * 竞价价格：bindingType 为 3 且 ecpm 不大于 0 时取目标价，否则取 ecpm
         */
        @JvmStatic
        fun getBiddingPrice(mAdLoad: BinddingData?): Int {
            // For bindingType 3, an ecpm that is absent or at most 0 falls back to targetPrice (or
            // 0), and a positive ecpm is returned as is. Any other type returns ecpm or 0.
            // Example: bindingType 3, ecpm 0 and targetPrice 500 give 500.
            val canUseTargetPrice3 = mAdLoad?.mAdLoad?.bindingType == 3 && mAdLoad?.ecpm ?: 0 <= 0
            val canUseTargetPrice2 = mAdLoad?.mAdLoad?.bindingType == 3
            return if (canUseTargetPrice3) {
                mAdLoad?.mAdLoad?.targetPrice ?: 0
            } else {
                if (canUseTargetPrice2) {
                    if (mAdLoad?.ecpm ?: 0 > 0) mAdLoad?.ecpm ?: 0 else 0
                } else {
                    mAdLoad?.ecpm ?: 0
                }
            }
        }
    }
}
