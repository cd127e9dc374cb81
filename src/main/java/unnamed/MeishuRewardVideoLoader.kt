/*
 * Loads and shows a rewarded video ad through RewardVideoEventLoader. loadRewardVideo keeps the
 * context as the Activity, builds a one-ad slot the size of the screen and starts loading with a
 * RewardVideoLoadListener. isAdReady and show both depend on rewardVideoAd being non-null.
 * destroy2 releases the loader and clears both references.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import android.util.Pair
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.reward.RewardVideoAd
import com.meishu.sdk.core.ad.reward.RewardVideoEventLoader
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class MeishuRewardVideoLoader(val loadCallback: Function1<Pair<Boolean, BaseAdLoader>, Unit>) : BaseAdLoader() {

    private var rewardVideoEventLoader: RewardVideoEventLoader? = null
    var rewardVideoAd: RewardVideoAd? = null
    var logTag = "loadRewardVideo___Ms"

    override fun isAdReady(): Boolean {
        return rewardVideoAd != null
    }

    override fun show() {
        rewardVideoAd?.showAd(activity)
    }

    override fun destroy2() {
        rewardVideoEventLoader?.destroy()
        rewardVideoEventLoader = null
        rewardVideoAd = null
    }

    fun loadRewardVideo(context: Context, loadAd: LoadAd) {
        // Throws ClassCastException for a non-Activity context; the stored Activity is what show
        // passes to showAd.
        activity = context as Activity
        this.loadAd = loadAd
        val adSlot = MsAdSlot.Builder()
            .setPid(loadAd.codeId ?: "")
            .setFetchCount(1)
            .setWidth(AdUtils.getScreenWidth(context))
            .setHeight(context.resources.displayMetrics.heightPixels)
            .setIsHideSkipBtn(false)
            .build()

        rewardVideoEventLoader = RewardVideoEventLoader(context, adSlot, RewardVideoLoadListener(this, loadAd))

        rewardVideoEventLoader?.loadAd()
        Log.e("请求美数广告", "开始请求")
    }

    override fun sendWinNotification(nextAdData: BinddingData?, curAdData: BinddingData?) {
        val winParams = HashMap<String, Any?>()
        // expectCostPrice takes the next bid's price and highestLossPrice the current bid's price.
        winParams["expectCostPrice"] = getBiddingPrice(nextAdData)
        winParams["highestLossPrice"] = getBiddingPrice(curAdData)
        rewardVideoAd?.sendWinNotification(winParams)
    }

    override fun sendLossNotification(mCurAdData: BinddingData?) {
        val lossParams = HashMap<String, Any?>()
        lossParams["winPrice"] = BaseAdLoader.getBiddingPrice(mCurAdData)
        // lossReason and adnId are fixed, whoever won.
        lossParams["lossReason"] = 10001
        lossParams["adnId"] = 2
        rewardVideoAd?.sendLossNotification(lossParams)
    }
}
