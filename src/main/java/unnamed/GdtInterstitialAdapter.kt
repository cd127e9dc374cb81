/*
 * Adapts a GDT UnifiedInterstitialAD to BaseAdLoader. loadAd builds the ad with a
 * GdtInterstitialListener and loads either the full-screen or the regular variant, depending on
 * layoutType. show applies the mute option and then uses the display call that matches the
 * variant. Bid results go to the ad as key/value maps, and biddingWon selects the loss reason
 * code.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class GdtInterstitialAdapter(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    var interstitialAd: UnifiedInterstitialAD? = null
    var tag = "loadInterstitial___GDT"
    var loadCallback = mLoadCallBack
    var biddingWon: Boolean? = false
    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd(tag + "___isReady=" + interstitialAd?.isValid, loadAd)
        // Readiness needs a non-null ad whose isValid is true; a null ad yields false.
        return (interstitialAd?.isValid ?: false) && interstitialAd != null
    }

    override fun show() {
        interstitialAd?.apply {
            // Autoplay is muted only when videoMuted equals 1; a null loadAd leaves it unmuted.
            setVideoOption(VideoOption.Builder()
                .setAutoPlayMuted(loadAd?.videoMuted == 1).build())
            // The layoutType test must agree with the one in loadAd, so that a full-screen load is
            // shown full-screen.
            if (loadAd?.layoutType == 1) {
                //全屏
                this.showFullScreenAD(activity)
            } else {
                this.show()
            }
        }

    }

    override fun sendLossNotification(data: BinddingData?) {
        val map = HashMap<String, Any?>()
        map["winPrice"] = getBiddingPrice(data)
        // lossReason is 1 when biddingWon is true and 2 when it is false or null.
        if (biddingWon == true) {
            map["lossReason"] = 1
        } else {
            map["lossReason"] = 2
        }
        // adnId is 2 for a GDT winner with bindingType 1, 1 for any other GDT winner, and 4 for a
        // non-GDT winner or null data.
        if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
            if (data?.mAdLoad != null && data?.mAdLoad?.bindingType == 1) {
                map["adnId"] = 2
            } else {
                map["adnId"] = 1
            }
        } else {
            map["adnId"] = 4
        }

        interstitialAd?.sendLossNotification(map)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // The cast throws when context is not an Activity.
        activity = context as Activity
        interstitialAd = UnifiedInterstitialAD(
            activity, loadAd.codeId,
            GdtInterstitialListener(this, loadAd)
        )
        if (loadAd.layoutType == 1) {
            //全屏
            interstitialAd?.loadFullScreenAD()
        } else {
            interstitialAd?.loadAD()
        }

    }

    override fun sendWinNotification(
        adSlotAdSource: BinddingData?,
        secBinddingData: BinddingData?
    ) {


        val map = HashMap<String, Any?>()
        // expectCostPrice is taken from adSlotAdSource and highestLossPrice from secBinddingData.
        PriceMapFiller.putPrices(adSlotAdSource, map, "expectCostPrice", secBinddingData, "highestLossPrice")
        interstitialAd?.sendWinNotification(map)

    }

    override fun destroy2() {
        interstitialAd?.destroy()
        // Nulling the ad makes later calls on it no-ops.
        interstitialAd = null
    }
}
