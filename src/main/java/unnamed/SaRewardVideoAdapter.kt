/*
 * Adapts an SA reward video to BaseAdLoader. load casts the context to an Activity, creates the ad
 * for ad.codeId, registers a listener that receives this adapter and the LoadAd, then starts
 * loading. Win and loss are both reported through doBiding with a true or false flag.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.sa.api.SAAdBiddingReporter
import com.teltalor.zhongcheng.sa.api.SAAdManager
import com.teltalor.zhongcheng.sa.api.SAAdRewardVideo

class SaRewardVideoAdapter(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {

    val adTag = "loadRewardVideo___ZC"

    val loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit

    var rewardVideo: SAAdRewardVideo? = null

    private lateinit var hostActivity: Activity

    init {
        this.loadCallback = mLoadCallBack
    }

    /**
     * Bid results are sent only when the ad implements SAAdBiddingReporter; otherwise the as? cast
     * gives null and nothing is reported.
     */
    override fun sendLossNotification(loadAd: BinddingData?) {
        (rewardVideo as? SAAdBiddingReporter)?.doBiding(false, getBiddingPrice(loadAd))
    }

    override fun isAdReady(): Boolean {
        // True as soon as load has created the ad, without asking whether loading finished.
        return rewardVideo != null
    }

    override fun show() {
        rewardVideo?.show(hostActivity)
    }

    fun load(context: Context, ad: LoadAd) {
        hostActivity = context as Activity
        this.loadAd = ad
        this.rewardVideo = SAAdManager.createRewardVideoAd(hostActivity, ad.codeId)
        rewardVideo?.setADListener(RewardVideoCallback(this, ad))
        rewardVideo?.load()
    }

    override fun sendWinNotification(loadAd: BinddingData?, binddingData: BinddingData?) {
        (rewardVideo as? SAAdBiddingReporter)?.doBiding(true, getBiddingPrice(binddingData))
    }

    override fun destroy2() {
        rewardVideo?.destroy()
        rewardVideo = null
    }

}
