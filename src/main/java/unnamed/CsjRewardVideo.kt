/*
 * Loads a reward video through the TTAdSdk ad manager for one LoadAd. load builds an AdSlot whose
 * shape depends on whether the source is the GroMore type, then passes the request to
 * RewardVideoAdListener2 along with this loader. show attaches CsjRewardInteractionListener before
 * displaying the stored ad.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class CsjRewardVideo(
        val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {

    var tag   = "loadRewardVideo___Csj"
    private var loadActivity: Activity? = null
    var ad: TTRewardVideoAd? = null

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // The cast throws if the context is not an Activity, before any request is made.
        loadActivity = context as Activity
        // A null source code becomes "" and so gets the non-GroMore tag.
        tag = if (this.loadAd?.adSource?.code ?: "" == SdkEnum.TYPE_CSJ_GroMore.code) "loadRewardVideo_gromore" else "loadRewardVideo___Csj"
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(loadActivity)
            //激励视频广告请求参数AdSlot
        val orientation = loadActivity?.resources?.configuration?.orientation
        // GroMore requests carry the encrypted reward callback as a mediation extra object; other
        // requests send it as media extra with the user id. Both map landscape to 2 and any other
        // or unknown orientation to 1.
        val adSlot = if (this.loadAd?.adSource?.code ?: "" == SdkEnum.TYPE_CSJ_GroMore.code) {
            AdSlot.Builder().setCodeId(loadAd.codeId)
                .setMediationAdSlot(MediationAdSlot.Builder()
                    .setExtraObject("gromoreExtra", encryptRewardCallback(context))
                    .setExtraObject("show_adn_load_error_detail", true).build())
                .setOrientation(if (orientation == Configuration.ORIENTATION_LANDSCAPE) 2 else 1)
                .build()
         } else {
            AdSlot.Builder().setCodeId(loadAd.codeId)
                .setUserID(loadAd.userId)
                .setMediaExtra(encryptRewardCallback(context))
                .setOrientation(if (orientation == Configuration.ORIENTATION_LANDSCAPE) 2 else 1)
                .build()
        }
        ttAdNative.loadRewardVideoAd(adSlot, RewardVideoAdListener2(this, loadAd))

    }

    override fun sendWinNotification(last: BinddingData?, hight: BinddingData?) {
    }

    override fun sendLossNotification(data: BinddingData?) {

    }

    /**
     * Only checks that an ad object is held; the SDK is not asked whether it is ready.
     */
    override fun isAdReady(): Boolean {
        return ad != null
    }

    override fun show() {
        ad?.setRewardAdInteractionListener(CsjRewardInteractionListener(this))
        ad?.showRewardVideoAd(activity)
    }

    /**
     * Clears the reference without calling any SDK teardown.
     */
    override fun destroy2() {
        ad = null
    }

}
