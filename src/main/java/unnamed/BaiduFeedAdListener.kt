/*
 * Receives feed-ad load results from the Baidu SDK for a BaiduNativeAd and turns them into that
 * object's loadCallback and listener events. A failed or empty load stores an AdError and reports
 * false. A filled load keeps the first response, derives a price level into status, and hands the
 * response to a fresh BaiduNativeAdWrapper for splash, interaction or banner rendering. The
 * wrapper then calls back into the private notify helpers. These fill the matching container field
 * and report true, record a render error and report false, or forward show, click, close and
 * show-fail events to the listener.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BaiduFeedAdListener(private val adManager: BaiduNativeAd, private val loadAd: LoadAd, private val context: Context) :
    BaiduNativeManager.FeedAdListener {
    override fun onLpClosed() {

    }

    /**
     * A null list and an empty list are both treated as no fill; for a null list the logged count
     * reads null.
     */
    override fun onNativeLoad(content: MutableList<NativeResponse>?) {
        AdUtils.logWarnWithAd(adManager.logTag + "___onADLoaded___adCount=" + content?.size, loadAd)
        if (content == null || content.isEmpty()) {
            val errorEnum = ErrorCodeEnum.get(30004)
            // If ErrorCodeEnum.get returns null, the code becomes the string "null" and the
            // message ends in "null".
            adManager.error = AdError(errorEnum?.code.toString(), "onFeedAdLoad___" + errorEnum?.content)
            AdUtils.logWarnWithAd(adManager.logTag + "___onADLoaded___暂无广告填充", loadAd)
            adManager.loadCallback?.invoke(Pair.create(false, adManager))
        } else {
            // Only the first response is kept; any further responses in the list are ignored.
            adManager.nativeResponse = content[0]
            // An ecpmLevel of "" is replaced by "0" and gives 0, "120" gives 120, and a null
            // response or level also gives 0.
            adManager.status = adManager.nativeResponse?.ecpmLevel?.ifEmpty { "0" }?.toInt() ?: 0
            // The cpm is added to the log line only in test mode.
            AdUtils.logWarnWithAd(adManager.logTag + "___onADLoaded___adCount=" + content.size + ',' + if (AppConfig.testMode) "___cpm=" + adManager.status + "___" else "", loadAd)
            // A new wrapper is created on every filled load, replacing any earlier showHelper.
            adManager.showHelper = BaiduNativeAdWrapper()

            // A targetPositionType that matches none of the three codes renders nothing and
            // invokes no callback.
            when (loadAd.targetPositionType) {
                PostionEnum.TYPE_splash.code -> {
                    // The success lambda casts the rendered view to SplashAdView, so the wrapper
                    // must hand back that type on this path; the trailing lambda handles show
                    // failures.
                    adManager.showHelper?.renderAdInContainer(
                        context,
                        loadAd,
                        adManager.nativeResponse,
                        { notifyLoadedWithAd(adManager, it as SplashAdView) },
                        { notifyLoadFailure(adManager,it) },
                        { notifyShowSecond(adManager) },
                        { notifyClickThird(adManager) },
                        { notifyAdClosed(adManager) }) { notifyShowFail(adManager, it) }
                }
                PostionEnum.TYPE_interaction.code -> {
                    //插屏模板
                    adManager.showHelper?.renderInteractionAd(
                        context,
                        loadAd,
                        adManager.nativeResponse,
                        { notifyLoadedWithView(adManager, it) },
                        { notifyLoadErrorAlt(adManager, it) },
                        { notifyAdClosedSecond(adManager) },
                        { notifyShowSecond(adManager) },
                        { notifyClickThird(adManager) }) { notifyShowFailSecond(adManager, it) }
                }
                // Unlike the splash and interaction paths, banner rendering is not given the
                // LoadAd.
                PostionEnum.TYPE_banner.code -> {
                    //横幅模板
                    adManager.showHelper?.renderBannerAd(
                        context,
                        adManager.nativeResponse,
                        { notifyViewLoaded(adManager, it) },
                        { notifyLoadError(adManager, it) },
                        { notifyAdClosedThird(adManager) },
                        { notifyShowThird(adManager) },
                        { notifyClickSecond(adManager) }) { notifyShowFailAlt(adManager, it) }
                }
            }
        }
    }

    /**
     * The view is stored in bannerContainer before true is reported, so whoever receives the
     * callback can already read it.
     */
    private fun notifyViewLoaded(nativeAd: BaiduNativeAd, it: View) {
        nativeAd.bannerContainer = it
        nativeAd.loadCallback?.invoke(Pair.create(true, nativeAd))
    }

    /**
     * Closing empties container first and then tells the listener; a null container or listener
     * just skips that step.
     */
    private fun notifyAdClosedThird(nativeAd: BaiduNativeAd) {
        nativeAd.container?.removeAllViews()
        nativeAd.listener?.onAdClose()
    }

    private fun notifyClickSecond(nativeAd: BaiduNativeAd) {
        nativeAd.listener?.onClick()
    }

    private fun notifyShowFailAlt(nativeAd: BaiduNativeAd, it: String) {
        nativeAd.listener?.onShowFail(it)
    }

    private fun notifyShowThird(nativeAd: BaiduNativeAd) {
        nativeAd.listener?.onShow()
    }

    /**
     * A render failure stores the AdError passed in as error, then reports false.
     */
    private fun notifyLoadError(nativeAd: BaiduNativeAd, it: AdError) {
        nativeAd.error = it
        nativeAd.loadCallback?.invoke(Pair.create(false, nativeAd))
    }

    /**
     * Same close order as the banner path, used for interaction ads.
     */
    private fun notifyAdClosedSecond(nativeAd: BaiduNativeAd) {
        nativeAd.container?.removeAllViews()

        nativeAd.listener?.onAdClose()
    }

    private fun notifyLoadErrorAlt(nativeAd: BaiduNativeAd, it: AdError) {
        nativeAd.error = it
        nativeAd.loadCallback?.invoke(Pair.create(false, nativeAd))
    }

    private fun notifyShowFailSecond(nativeAd: BaiduNativeAd, it: String) {
        nativeAd.listener?.onShowFail(it)
    }



    private fun notifyShowSecond(nativeAd: BaiduNativeAd) {
        nativeAd.listener?.onShow()
    }

    private fun notifyClickThird(nativeAd: BaiduNativeAd) {
        nativeAd.listener?.onClick()
    }

    private fun notifyAdClosed(nativeAd: BaiduNativeAd) {
        nativeAd.container?.removeAllViews()
        nativeAd.listener?.onAdClose()
    }

    private fun notifyShowFail(nativeAd: BaiduNativeAd, it: String) {
        nativeAd.listener?.onShowFail(it)
    }

    /**
     * Splash render failure: keeps the wrapper's AdError and reports false.
     */
    private fun notifyLoadFailure(nativeAd: BaiduNativeAd, error: AdError) {
        nativeAd.error = error
        nativeAd.loadCallback?.invoke(Pair.create(false, nativeAd))
    }

    /**
     * The splash view is stored before true is reported.
     */
    private fun notifyLoadedWithAd(nativeAd: BaiduNativeAd, it: SplashAdView) {
        nativeAd.splashContainer = it
        nativeAd.loadCallback?.invoke(Pair.create(true, nativeAd))

    }

    /**
     * The interaction view is stored before true is reported.
     */
    private fun notifyLoadedWithView(nativeAd: BaiduNativeAd, it: View) {
        nativeAd.interactionContainer = it
        nativeAd.loadCallback?.invoke(Pair.create(true, nativeAd))
    }

    override fun onVideoDownloadFailed() {

    }

    /**
     * Logs, stores the numeric code as a string with the SDK message, and reports false; the
     * NativeResponse argument is not used.
     */
    override fun onNativeFail(code: Int, msg: String?, adError: NativeResponse?) {
        AdUtils.logWarnWithAd(adManager.logTag + "___onNoAD__code=" + code + "__msg=" + msg, loadAd)
        adManager.error = AdError(code.toString(), msg)
        adManager.loadCallback?.invoke(Pair.create(false, adManager))
    }

    override fun onVideoDownloadSuccess() {

    }

    /**
     * Handled exactly like onNativeFail.
     */
    override fun onNoAd(code: Int, msg: String?, response: NativeResponse?) {
        AdUtils.logWarnWithAd(adManager.logTag + "___onNoAD__code=" + code + "__msg=" + msg, loadAd)
        adManager.error = AdError(code.toString(), msg)
        adManager.loadCallback?.invoke(Pair.create(false, adManager))
    }


}
