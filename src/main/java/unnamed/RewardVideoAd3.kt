/*
 * Loads a rewarded video through a VideoManager created by AdManager, reports whether it is ready,
 * plays it, and sends bidding outcomes back to that manager. loadVideo must run first, because it
 * stores loadAd, creates the manager, sets the orientation and attaches a RewardVideoListener3.
 * Before that, or after destroy2 clears the manager, readiness reads false and the other calls do
 * nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.Pair

import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.VideoManager
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardVideoAd3(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    var videoManager: VideoManager? = null
    private var videoActivity: Activity? = null
    val tag: String = "loadRewardVideo___AdView"

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${tag}___isReady=${videoManager?.isReady}", loadAd)
        return videoManager?.isReady ?: false
    }

    override fun show() {
        videoManager?.playVideo(activity)
    }

    fun loadVideo(context: Context, loadAd: LoadAd) {
        // context must be an Activity, or the cast throws ClassCastException.
        videoActivity = (context as Activity)
        this.loadAd = loadAd
        videoManager = AdManager.createVideoAd()
        videoManager?.loadVideoAd(videoActivity, loadAd.appId, loadAd.codeId)
        val orientation = videoActivity?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        // Portrait sends 1, and so does an unknown orientation from a missing activity; any other
        // orientation sends 0.
        videoManager?.setVideoOrientation(if (orientation != Configuration.ORIENTATION_PORTRAIT) 0 else 1)
        videoManager?.setVideoListener(RewardVideoListener3(this, loadAd))
    }

    override fun sendLossNotification(bidding: BinddingData?) {
        // Maps the bidding source to a short label. Two pairs of source codes each share one
        // label, and a null bidding or an unlisted source gives other.
        val code = if (bidding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ.code ||
            bidding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ_GroMore.code
        ) "csj"
        else if (bidding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) "gdt"
        else if (bidding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code
            || bidding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_SigMob.code
        ) "ks"
        else if (bidding?.mAdLoad?.adSource?.code == SdkEnum.TYPE_BD.code) "bd" else "other"

        val info = AdLossInfo(getBiddingPrice(bidding), "1007", code)
        videoManager?.notifyLossReason(info)
    }

    override fun sendWinNotification(winAdData: BinddingData?, bidding: BinddingData?) {
        videoManager?.notifyWinPrice(getBiddingPrice(bidding))

    }

    override fun destroy2() {
        videoManager = null
    }
}
