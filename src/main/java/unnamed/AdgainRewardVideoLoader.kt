/*
 * Loads and shows an Adgain rewarded video for one ad request. loadAd5 stores the request and host
 * activity, builds an AdRequest sized to the full screen, and starts loading with load events
 * routed through RewardAdForwarder. The extra data in that request comes from
 * encryptRewardCallback. show plays the loaded ad in the stored activity, bid results go back to
 * the SDK through the win and loss notices, and destroy2 releases the ad.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.adgain.sdk.api.AdRequest
import com.adgain.sdk.api.RewardAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class AdgainRewardVideoLoader(val loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var tag = "loadRewadrdVideo___Adgain"
    private var hostActivity: Activity? = null
    var rewardAd: RewardAd? = null

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${tag}___isReady=${rewardAd?.isReady ?: false}", loadAd)
        return rewardAd?.isReady == true && rewardAd != null
    }

    override fun show() {
        rewardAd?.showAd(hostActivity)
    }

    fun loadAd5(mContext: Context, mAdLoad: LoadAd) {
        // Must be set before encryptRewardCallback runs, because that method reads loadAd to build
        // the extra data.
        loadAd = mAdLoad
        // Throws ClassCastException when the context is not an Activity; show later reuses this
        // activity.
        hostActivity = mContext as Activity
        val mExt = HashMap<String, Any>()
        mExt["extraData"] = encryptRewardCallback(mContext)
        mExt["userId"] = mAdLoad.userId ?: ""

        val adRequest = AdRequest.Builder()
            .setCodeId(mAdLoad.codeId)
            .setWidth(mContext.resources.displayMetrics.widthPixels)
            .setHeight(mContext.resources.displayMetrics.heightPixels)
            .setExtOption(mExt)
            .build()


        rewardAd = RewardAd(adRequest, RewardAdForwarder(this, mAdLoad))
        rewardAd?.loadAd()
    }

    override fun destroy2() {
        rewardAd?.destroyAd()
        // Clearing the reference makes isAdReady return false afterwards.
        rewardAd = null
    }

    override fun sendLossNotification(mAdLoad: BinddingData?) {
        val lossParam = HashMap<String, Any>()
        lossParam["winPrice"] = getBiddingPrice(mAdLoad)
        lossParam["thirdMediation"] = "Tosin_AD"
        rewardAd?.sendLossNotification(lossParam)
    }

    override fun sendWinNotification(mLoadSuccessId: BinddingData?, mParams: BinddingData?) {
        val winParam = HashMap<String, Any>()
        winParam["expectCostPrice"] = getBiddingPrice(mLoadSuccessId)
        winParam["highestLossPrice"] = getBiddingPrice(mParams)
        winParam["thirdMediation"] = "Tosin_AD"
        rewardAd?.sendWinNotification(winParam)

    }
}
