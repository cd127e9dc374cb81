/*
 * Requests feed ads through the TTAdSdk ad manager and shows them with a NativeAdRenderer. The ad
 * is shown as a splash, interstitial or banner, chosen by the LoadAd's target position type. load
 * stores the context and LoadAd and passes this loader to FeedAdLoadListener2 to receive the
 * result. This class itself never assigns feedAd, adRender or the three views, which isAdReady and
 * show read. Readiness depends only on feedAd being non-null.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class FeedAdLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack

    var logPrefix: String = "loadFeedAd___CustomAd___Gromore"

    var context: Context? = null

    var feedAd: TTFeedAd? = null

    var adRender: NativeAdRenderer? = null

    /**
     * 开屏广告View
     */
    var splashView: SplashAdView? = null

    /**
     * 插屏广告View
     */
    var interactionView: View? = null

    /**
     * Banner广告View
     */
    var bannerView: View? = null

    override fun isAdReady(): Boolean {
        return feedAd != null
    }

    override fun destroy2() {
    }

    override fun show() {
        // show does nothing without an activity or a renderer.
        val activity = activity ?: return
        val render =  adRender ?: return
        // The position type falls back to 0 when loadAd is null.
        render.showAd(activity,
            loadAd?.targetPositionType ?: 0,
            when (loadAd?.targetPositionType) {
                PostionEnum.TYPE_splash.code ->
                    splashView
                PostionEnum.TYPE_interaction.code ->
                    interactionView
                PostionEnum.TYPE_banner.code ->
                    bannerView
                else ->
                    null
            },
            container
        )
    }

    override fun sendWinNotification(firstAd: BinddingData?, winAd: BinddingData?) {
    }

    override fun sendLossNotification(loseAd: BinddingData?) {
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd

        // A new native-ad client is created on each load.
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        // The ad count falls back to 1 when loadCount is null. The width is loadAd.width only when
        // it is at least 375, so 400 gives 400F, while 320 or a null width gives 375F. The height
        // is 0F.
        mTTAdNative.loadFeedAd(AdSlot.Builder()
            .setCodeId(loadAd.codeId)
            .setSupportDeepLink(true)
            .setAdCount(loadAd.loadCount?.toInt() ?: 1)
            .setExpressViewAcceptedSize(
                if ((loadAd.width?.toInt() ?: 0) >= 375)
                    loadAd.width?.toFloat() ?: 375F
                else
                    375F, 0F
            ) //表示请求的模板广告View的大小，宽度不小于375
            .setAdLoadType(TTAdLoadType.LOAD)
            .build(), FeedAdLoadListener2(this, loadAd, context))

    }

}
