/*
 * Loads a TapTap reward video through TapAdNative, passing the request and this loader to
 * TapRewardVideoListener2, which receives the load results. The loaded TapRewardVideoAd is held in
 * rewardVideoAd; isAdReady and show read it, and destroy2 disposes it. Showing also needs activity
 * to be set.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.tapsdk.tapad.AdRequest
import com.tapsdk.tapad.TapAdManager
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapRewardVideoAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

//TapTap激励视频广告
class TapRewardAd(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {

    var loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack
    private var tapAdNative: TapAdNative? = null

    var rewardVideoAd: TapRewardVideoAd? = null
    val tag = "loadRewardVideo___TapTap"
    private var context: Context? = null
    fun load(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd
        tapAdNative = TapAdManager.get().createAdNative(context)
        // A null codeId gives space id 0; the extra carries the value encryptRewardCallback
        // returns for this context.
        val adRequest = AdRequest.Builder()
            .withSpaceId(loadAd.codeId?.toLong() ?: 0)
            .withExtra1(encryptRewardCallback(context))
            .withUserId(loadAd.userId).build()
        tapAdNative?.let {
            it.loadRewardVideoAd(adRequest, TapRewardVideoListener2(this, loadAd))
        }
    }


    override fun sendWinNotification(winAd: BinddingData?, secondPrice: BinddingData?) {


    }

    override fun sendLossNotification(winAd: BinddingData?) {


    }

    /**
     * Returns false when no ad is held or when the ad reports itself invalid.
     */
    override fun isAdReady(): Boolean {
        logWarnWithAd(tag + "___isReady=" + rewardVideoAd?.isValid, loadAd)
        return (rewardVideoAd?.isValid == true) && rewardVideoAd != null
    }

    override fun show() {
        // Without an activity, nothing is shown.
        activity?.let {
            rewardVideoAd?.showRewardVideoAd(it)
        }

    }


    override fun destroy2() {
        // Clearing the field after dispose makes isAdReady return false.
        rewardVideoAd?.dispose()
        rewardVideoAd = null
    }


    /**
     * These static accessors let other classes read and write the ad and the tag of a given
     * instance.
     */
    companion object {

        fun getRewardVideoAd(rewardAd: TapRewardAd): TapRewardVideoAd? {
            return rewardAd.rewardVideoAd
        }

        fun setRewardVideoAd(rewardAd: TapRewardAd, rewardVideoAd: TapRewardVideoAd?) {
            rewardAd.rewardVideoAd = rewardVideoAd
        }

        fun getTag(rewardAd: TapRewardAd): String {
            return rewardAd.tag
        }
    }
}
