/*
 * Loads and shows a UBiX reward video for one code id and reports bidding outcomes back to the
 * UBiX manager. load must come first: it stores the activity and loadAd, creates the manager, and
 * attaches encrypted reward data and the user id. It then starts the request with a listener that
 * holds this loader. show, the notices and destroy2 do nothing while the manager is null, and
 * isAdReady then returns false.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.UBiXAdLossInfo
import com.ubix.ssp.open.manager.UBiXAdManager
import com.ubix.ssp.open.video.UBiXRewardVideoExtra
import com.ubix.ssp.open.video.UBiXRewardVideoManager

class UbixRewardVideoLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    var tag = "loadRewardVideo___UBiX"
    var rewardVideoManager: UBiXRewardVideoManager? = null
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    override fun isAdReady(): Boolean {
        logWarnWithAd("${tag}___${"isReady=${rewardVideoManager?.isValid}"}", loadAd)
        return rewardVideoManager?.isValid == true && rewardVideoManager != null
    }

    override fun show() {
        rewardVideoManager ?.showRewardVideo(activity)
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or this cast throws.
        this.activity = context as Activity?
        this.loadAd = loadAd
        rewardVideoManager = UBiXAdManager.createRewardVideoAd()

        val rewardVideoExtra = UBiXRewardVideoExtra()
        val rward = encryptRewardCallback(context)

        rewardVideoExtra.extra = rward

        rewardVideoExtra.userId = loadAd.userId

        rewardVideoManager?.loadRewardVideoAd(
            activity,
            loadAd.codeId,
            rewardVideoExtra,
            UbixRewardVideoListener(this, loadAd)
        )

        rewardVideoManager ?.loadAd()
    }

    override fun sendLossNotification(data: BinddingData?) {
        var info = UBiXAdLossInfo()
        // Every loss report carries the same fixed reason and win price. Only the winning platform
        // varies, chosen from the winner's ad source code, and unlisted sources are sent as
        // "other".
        info.lossReason = "103"
        info.winPrice = 100
        if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ.code) {
            info.winPlatform = "chuanshanjia"
        } else if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_CSJ_GroMore.code) {
            info.winPlatform = "gromore"
        } else if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
            info.winPlatform = "youlianghui"
        } else if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_BD.code) {
            info.winPlatform = "baiqingteng"
        } else if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
            info.winPlatform = "kuaishou"
        } else if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_TianXuanDK.code) {
            info.winPlatform = "UBiX"
        } else {
            info.winPlatform = "other"
        }
        rewardVideoManager?.lossNotice(info)
    }

    override fun sendWinNotification(data: BinddingData?, winData: BinddingData?) {
        // The price sent is taken from the winning bid's data, not from this loader.
        rewardVideoManager?.winNotice(getBiddingPrice(winData))
    }

    override fun destroy2() {
        rewardVideoManager?.destroy()
        // Clearing the manager after destroy turns later show and notice calls into no-ops.
        rewardVideoManager = null
    }
}
