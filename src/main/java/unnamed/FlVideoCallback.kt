/*
 * Maps reward-video listener events onto a FunLinkRewardVideoAdapter. Load outcomes go to
 * loadCallBack as a true or false pair with the adapter, and playback events go to the adapter's
 * listener. onVideoPrepared is the success signal and records the ecpm as status before reporting.
 * onAdFailed stores an AdError first, so a consumer that receives false can read the error.
 */
package unnamed

import android.util.Pair
import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.base.interfaces.AdViewVideoListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

internal class FlVideoCallback(private val adapter: FunLinkRewardVideoAdapter, private val loadAd: LoadAd) : AdViewVideoListener {
    override fun onAdClick(cpmDelayUrl: String?) {
        AdUtils.logWarnWithAd("${adapter.tag}___onAdClick", loadAd)
        adapter.listener?.onClick()
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd("${adapter.tag}___onAdClose", loadAd)
        adapter.listener?.onAdClose()
    }

    override fun onAdFailed(error: FLError?) {
        AdUtils.logWarnWithAd("${adapter.tag}___onAdFailed___code=${error?.code},message=${error?.msg}", loadAd)
        // A null error gives the code string "null", because the nullable code is converted with
        // toString().
        adapter.error = AdError((error?.code).toString(), error?.msg)
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onAdShow() {
        AdUtils.logWarnWithAd("${adapter.tag}___onAdShow", loadAd)
        adapter.listener?.onShow()
    }

    /**
     * A skip is reported to the listener as a close, the same as onAdClose.
     */
    override fun onSkipVideo() {
        AdUtils.logWarnWithAd("${adapter.tag}___onSkipVideo", loadAd)
        adapter.listener?.onAdClose()
    }

    override fun onVideoCompleted() {
        AdUtils.logWarnWithAd("${adapter.tag}___onVideoCompleted", loadAd)
        adapter.listener?.onVideoComplete()

    }

    override fun onVideoPrepared() {
        // A missing ad or a missing ecpm records 0.
        adapter.status = adapter.flAd?.ecpm ?: 0
        AdUtils.logWarnWithAd("${adapter.tag}___onVideoPrepared${if (AppConfig.testMode) "___cpm=${adapter.status}___" else ""}", loadAd)
        adapter.loadCallBack?.invoke(Pair.create(true, adapter))
    }

    override fun onVideoReward(adRevenue: Double) {
        AdUtils.logWarnWithAd("${adapter.tag}___onVideoReward", loadAd)
        adapter.listener?.onRewardVerify()
    }

}
