/*
 * Keeps one HXRewardVideoAd. load builds the request from loadAd and starts it, isAdReady asks the
 * ad, and show plays it on activity. The win, loss and destroy calls pass straight through to the
 * ad.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.huanxiao.sdk.api.rewardvideo.HXRewardVideoAd
import com.huanxiao.sdk.api.rewardvideo.HXRewardVideoAdRequest
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Loads and shows one HX reward video. The load outcome reaches loadCallBack through
 * HxRewardLoadListener, the show-time events reach listener through HxRewardVideoListener.
 */
class HxRewardLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack

    var tag = "loadRewardVideo___HX"

    var adInfo: HXRewardVideoAd? = null

    override fun isAdReady(): Boolean {
        // The ready flag is logged before it is returned, and a null ad counts as not ready.
        logWarnWithAd("${tag}___isReady=${adInfo?.isReady}", loadAd)
        return adInfo?.isReady == true
    }

    override fun show() {
        // show does nothing while activity is null or before load has created the ad.
        if (activity != null) {
            adInfo?.showAd(activity!!)
        }
    }

    fun load(context: Context, ad: LoadAd) {
        loadAd = ad
        // The ad is muted only when videoMuted is 1.
        val adRequest = HXRewardVideoAdRequest.Builder().setSlotId(ad.codeId)
            .setMute(ad.videoMuted == 1)
            .build()
        adInfo = HXRewardVideoAd(context, adRequest, HxRewardLoadListener(this, ad))
        adInfo?.loadAd()
    }

    override fun sendLossNotification(bindData: BinddingData?) {
        adInfo?.loss(getBiddingPrice(bindData))
    }

    override fun sendWinNotification(bindData: BinddingData?, highestBindData: BinddingData?) {
        // A win reports the price of highestBindData, and the first argument is not read.
        adInfo?.win(getBiddingPrice(highestBindData))
    }

    override fun destroy2() {
        adInfo?.destroy()
        adInfo = null
    }
}
