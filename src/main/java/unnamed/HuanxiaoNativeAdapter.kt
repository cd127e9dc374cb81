/*
 * Loads a native ad for bidding. load builds a request from the LoadAd's slot id, its width and
 * height converted from dp to pixels, and its mute flag. It then creates the ad with
 * NativeFeedAdListener, which gets this adapter and the LoadAd. Win and loss calls pass a bid
 * price straight to the ad, and destroy2 releases it.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.huanxiao.sdk.api.natives.HXNativeAd
import com.huanxiao.sdk.api.natives.HXNativeAdRequest
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class HuanxiaoNativeAdapter(var loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    private var nativeAd: HXNativeAd? = null
    private var context: Context? = null
    val logTag = "loadInterstitial___HX"

    override fun sendLossNotification(data: BinddingData?) {
        nativeAd?.loss(getBiddingPrice(data))
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${nativeAd?.isReady}",loadAd)
        return nativeAd?.isReady == true && nativeAd != null
    }

    override fun show() {
    }

    fun load(context: Context, ad: LoadAd) {
        this.context = context
        this.loadAd = ad
        // loadAd was assigned just above, so the mute flag comes from ad; sound is muted only when
        // videoMuted is 1. A missing width or height falls back to 0 dp.
        val request = ((HXNativeAdRequest.Builder().setSlotId(ad.codeId) as HXNativeAdRequest.Builder)
            .setWidthInPx(AdUtils.dpToPx(context, (ad.width ?: 0).toFloat()))
            .setHeightInPx(AdUtils.dpToPx(context, (ad.height ?: 0).toFloat()))
            .setMute((loadAd?.videoMuted == 1)) as HXNativeAdRequest.Builder).build()
        nativeAd = HXNativeAd(context, request, NativeFeedAdListener(this, ad))
        nativeAd?.loadAd()
    }

    override fun sendWinNotification(data: BinddingData?, winData: BinddingData?) {
        nativeAd?.win(getBiddingPrice(winData))
    }

    override fun destroy2() {
        nativeAd?.destroy()
        nativeAd = null
    }

    companion object {
        @JvmStatic
        fun getLogTag(adapter: HuanxiaoNativeAdapter): String {
            return adapter.logTag
        }
    }
}
