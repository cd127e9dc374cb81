/*
 * Forwards JuTui reward-video callbacks to the JuTuiRewardVideoLoader it wraps: load outcomes
 * update the wrapper's biddingAdData, status and error and then call its loadCallback, while
 * display events go to the wrapper's listener. Every callback logs with the wrapper's logTag
 * first. The wrapper fields must be written before loadCallback runs, since the callback receives
 * the wrapper itself rather than the values.
 */
package unnamed

import android.util.Pair
import com.jutui.ads.core.modle.AdError
import com.jutui.ads.core.modle.IJuTuiBiddingAdData
import com.jutui.ads.core.reward.JuTuiRewardVideoAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

class JuTuiRewardListenerAdapter(
    private val wrapper: JuTuiRewardVideoLoader,
    private val loadAd: LoadAd?
) : JuTuiRewardVideoAdListener {
    /**
     * Only logged; the load result is reported from onAdLoaded, not here.
     */
    override fun onVideoCached() {
        AdUtils.logWarnWithAd(
            StringBuilder().append(this.wrapper.logTag).append("___onVideoCached")
                .toString(),
            this.loadAd
        )
    }

    public override fun onAdLoaded(iJuTuiBiddingAdData: IJuTuiBiddingAdData?) {
        // The raw bidding data is kept on the wrapper alongside the status derived from it.
        this.wrapper.biddingAdData = iJuTuiBiddingAdData
        // Null ad data gives status 0, and an ecpm of 1500 gives status 1500. LoadResultHandler
        // reads status as the price and compares it with targetPrice.
        this.wrapper.status = (iJuTuiBiddingAdData?.ecpm ?: 0L).toInt()
        AdUtils.logWarnWithAd(
            StringBuilder().append(this.wrapper.logTag).append("___onAdLoaded")
                .append(if (AppConfig.testMode) "___cpm=" + this.wrapper.status + "___" else "")
                .toString(),
            this.loadAd
        )
        val mLoadCallBack = this.wrapper.loadCallback
        // With no loadCallback set, the load result stays in the wrapper fields only.
        if (mLoadCallBack != null) {
            mLoadCallBack(Pair.create<Boolean, BaseAdLoader>(true, this.wrapper))
        }
    }

    public override fun onAdPresent() {
        AdUtils.logWarnWithAd(
            StringBuilder().append(this.wrapper.logTag).append("___onAdPresent").toString(),
            this.loadAd
        )
        this.wrapper.listener?.onShow()
    }

    public override fun onAdClicked() {
        AdUtils.logWarnWithAd(
            StringBuilder().append(this.wrapper.logTag).append("___onAdClicked").toString(),
            this.loadAd
        )
        this.wrapper.listener?.onClick()
    }

    public override fun onVideoSkipped() {
        AdUtils.logWarnWithAd(
            StringBuilder().append(this.wrapper.logTag).append("___onVideoSkipped").toString(),
            this.loadAd
        )
        // A skip and a dismiss both end in onAdClose, so the listener cannot tell them apart.
        this.wrapper.listener?.onAdClose()
    }

    public override fun onNoAd(adError: AdError?) {
        AdUtils.logWarnWithAd(
            StringBuilder().append(this.wrapper.logTag).append("___onNoAd___code=")
                .append(adError?.code).append(",message=").append(adError?.message)
                .toString(),
            this.loadAd
        )
        // error must be set before the callback, because the result handler builds its error
        // text from it. A null error gives the code string "null".
        this.wrapper.error = com.teltalor.sdk.loadAd.model.AdError(
            adError?.code.toString(),
            adError?.message
        )
        val mLoadCallBack = this.wrapper.loadCallback
        if (mLoadCallBack != null) {
            mLoadCallBack(Pair.create<Boolean, BaseAdLoader>(false, this.wrapper))
        }
    }

    public override fun onVideoAdComplete() {
        AdUtils.logWarnWithAd(
            StringBuilder().append(this.wrapper.logTag).append("___onVideoAdComplete").toString(),
            this.loadAd
        )
        // Completion and reward arrive as separate callbacks, so the listener gets onVideoComplete
        // and onRewardVerify independently.
        this.wrapper.listener?.onVideoComplete()
    }

    public override fun onAdDismissed() {
        AdUtils.logWarnWithAd(
            StringBuilder().append(this.wrapper.logTag).append("___onAdDismissed").toString(),
            this.loadAd
        )
        this.wrapper.listener?.onAdClose()
    }

    public override fun onVideoRewarded() {
        AdUtils.logWarnWithAd(
            StringBuilder().append(this.wrapper.logTag).append("___onVideoRewarded").toString(),
            this.loadAd
        )
        this.wrapper.listener?.onRewardVerify()
    }

    public override fun onShowError(adError: AdError?) {
        AdUtils.logWarnWithAd(
            StringBuilder().append(this.wrapper.logTag).append("___onShowError___code=")
                .append(adError?.code).append(",message=").append(adError?.message)
                .toString(),
            this.loadAd
        )
        val listener = this.wrapper.listener
        // With no listener, the show error is only logged. Otherwise the code goes into the prefix
        // builder and the message is passed to FailureReporter separately.
        if (listener != null) {
            FailureReporter.reportFailure(
                StringBuilder("onShowError:code=").append(adError?.code).append(",message="),
                adError?.message,
                listener
            )
        }
    }
}
