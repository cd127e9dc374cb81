/*
 * Loads one TapTap banner for a LoadAd and places it into the loader's container on show. load
 * creates a TapAdNative from the context and requests the banner with a BannerAdListener3 bound to
 * this loader. bannerAd is checked by isAdReady and released by destroy2.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.tapsdk.tapad.AdRequest
import com.tapsdk.tapad.TapAdManager
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapBannerAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 【TapTap】
 *
 */
class TapBannerAdLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {

    var context: Context? = null
    var tapAdNative: TapAdNative? = null
    var loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = null
    var logTag: String = "loadBanner___TapTap"

    init {
        this.loadCallBack = mLoadCallBack
    }

    var bannerAd: TapBannerAd? = null

    override fun isAdReady(): Boolean {
        logWarnWithAd("${logTag}___isReady=${bannerAd?.isValid}", loadAd)
        // Also logs the validity on each call, and a null bannerAd gives false.
        return bannerAd?.isValid == true && bannerAd != null
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd
        tapAdNative = TapAdManager.get().createAdNative(context)
        // A null codeId is sent as space ID 0, and a codeId that is not numeric makes toLong
        // throw.
        val adRequest = AdRequest.Builder()
            // 广告位 ID
            .withSpaceId(loadAd.codeId?.toLong() ?: 0)
            .build()
        // 调用拉取广告接口
        tapAdNative?.loadBannerAd(adRequest, BannerAdListener3(this, loadAd))
    }

    override fun show() {
        container?.let {
            // Existing child views are removed first, so the container shows only this banner.
            it.removeAllViews()
            it.addView(bannerAd?.bannerView)
        }
    }

    override fun destroy2() {
        bannerAd?.dispose()
        // Clearing the field makes isAdReady return false afterwards.
        bannerAd = null
    }

    override fun sendLossNotification(sucPrice: BinddingData?) {

    }

    override fun sendWinNotification(curPrice: BinddingData?, sucPrice: BinddingData?) {

    }
}
