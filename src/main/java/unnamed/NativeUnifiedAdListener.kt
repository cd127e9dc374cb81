/*
 * Receives native-unified load results and renders the first returned ad as a splash, interstitial
 * or banner view through a new NativeAdLoader, chosen by loadAd.targetPositionType. The private
 * companion helpers turn renderer callbacks into GdtNativeAdLoader state. Load outcomes set error
 * or a view field and then call loadCallback, while show, click, close and show-fail events go to
 * listener. onNoAD and an empty list both set lossFlag false and report failure. A filled list
 * sets lossFlag true, stores adData and computes status before rendering, so a true result reaches
 * loadCallback only after the renderer supplies a view.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 *
 * @Description:自渲染广告自定义广告监听器
 */
class NativeUnifiedAdListener(
    val adWrapper: GdtNativeAdLoader,
    val loadAd: LoadAd,
    val context: Context
) : NativeADUnifiedListener {
    /**
     * Each helper takes the wrapper explicitly and is passed to exactly one renderer callback slot
     * in onADLoaded.
     */
    companion object {
        /**
         * 广告展示
         */
        private fun onAdShowCallback(adWrapper: GdtNativeAdLoader) {
            adWrapper.listener?.onShow()
        }

        /**
         * 广告点击
         */
        private fun onAdClickCallback(adWrapper: GdtNativeAdLoader) {
            adWrapper.listener?.onClick()
        }

        /**
         * 广告关闭
         */
        private fun onAdCloseCallback(adWrapper: GdtNativeAdLoader) {
            // The container is emptied before listener.onAdClose, so the ad is already out of the
            // layout when the listener runs; a null container skips the removal, but the close is
            // still reported.
            adWrapper.container?.removeAllViews()
            adWrapper.listener?.onAdClose()
        }

        /**
         * 广告展示失败
         */
        private fun onAdShowFailed(
            adWrapper: GdtNativeAdLoader,
            msg: String
        ) {
            // The renderer's message is forwarded unchanged; nothing is stored on the wrapper and
            // loadCallback is not called.
            adWrapper.listener?.onShowFail(msg)
        }

        /**
         * 广告展示失败
         */
        private fun onAdShowFailedAlt(
            adWrapper: GdtNativeAdLoader,
            msg: String
        ) {
            adWrapper.listener?.onShowFail(msg)
        }

        /**
         * 广告展示失败
         */
        private fun onAdShowFailedMessage(
            adWrapper: GdtNativeAdLoader,
            msg: String
        ) {
            adWrapper.listener?.onShowFail(msg)
        }

        /**
         * 广告点击
         */
        private fun onAdClick(adWrapper: GdtNativeAdLoader) {
            adWrapper.listener?.onClick()
        }

        /**
         * 广告展示成功
         */
        private fun onAdShow(adWrapper: GdtNativeAdLoader) {
            adWrapper.listener?.onShow()
        }

        /**
         * 广告点击
         */
        private fun onAdTap(adWrapper: GdtNativeAdLoader) {
            adWrapper.listener?.onClick()
        }

        /**
         * 广告关闭
         */
        private fun onAdCloseCleanup(adWrapper: GdtNativeAdLoader) {
            val container = adWrapper.container

            // Same order as onAdCloseCallback: clear the container, then notify.
            container?.removeAllViews()

            adWrapper.listener?.onAdClose()
        }

        /**
         * 广告关闭
         */
        private fun onAdDismissed(adWrapper: GdtNativeAdLoader) {
            val container = adWrapper.container
            container?.removeAllViews()

            adWrapper.listener?.onAdClose()
        }

        /**
         * 广告展示成功
         */
        private fun onAdImpression(adWrapper: GdtNativeAdLoader) {
            adWrapper.listener?.onShow()
        }

        /**
         * 加载失败
         */
        private fun onNativeAdFailed(adWrapper: GdtNativeAdLoader, error: AdError) {
            // The error argument is stored as adWrapper.error, then false reaches the caller.
            adWrapper.error = error
            adWrapper.loadCallback?.invoke(Pair.create(false, adWrapper))
        }

        /**
         * 加载失败
         */
        private fun onBannerAdFailed(adWrapper: GdtNativeAdLoader, error: AdError) {
            // This helper is the splash branch's loadViewError; it sets error before the false
            // result, as onNativeAdFailed does.
            adWrapper.error = error
            adWrapper.loadCallback?.invoke(Pair.create(false, adWrapper))
        }

        /**
         * 加载失败
         */
        private fun onInterstitialAdFailed(adWrapper: GdtNativeAdLoader, error: AdError) {
            // This helper is the interstitial branch's loadViewError.
            adWrapper.error = error
            adWrapper.loadCallback?.invoke(Pair.create(false, adWrapper))
        }

        /**
         * 加载成功
         */
        private fun onExpressAdLoaded(adWrapper: GdtNativeAdLoader, splashView: SplashAdView) {
            // This is the splash load success: splashView is set before the true result, so the
            // caller can read it from the wrapper in the pair.
            adWrapper.splashView = splashView
            adWrapper.loadCallback?.invoke(Pair.create(true, adWrapper))
        }

        /**
         * 加载成功
         */
        private fun onAdViewClicked(adWrapper: GdtNativeAdLoader, view: View) {
            // This is the banner load success; the view is kept in bannerView before true is
            // reported.
            adWrapper.bannerView = view
            adWrapper.loadCallback?.invoke(Pair.create(true, adWrapper))
        }

        /**
         * 加载成功
         */
        private fun onAdViewTapped(adWrapper: GdtNativeAdLoader, view: View) {
            // This is the interstitial load success; the view is kept in interactionView before
            // true is reported.
            adWrapper.interactionView = view
            adWrapper.loadCallback?.invoke(Pair.create(true, adWrapper))
        }
    }

    /**
     * Only list[0] is kept and rendered; the log still counts the whole list, e.g. adCount=3.
     */
    override fun onADLoaded(list: MutableList<NativeUnifiedADData>?) {
        // A null or empty list counts as no fill (code 30004). lossFlag and error are set before
        // loadCallback, and the return below means no renderer is created.
        if (list.isNullOrEmpty()) {
            adWrapper.lossFlag = false
            //暂无广告填充
            adWrapper.error =
                AdError(
                    ErrorCodeEnum.get(30004)?.code.toString(),
                    "onFeedAdLoad___${ErrorCodeEnum.get(30004)?.content}"
                )
            AdUtils.logWarnWithAd("${adWrapper.logTag}___onADLoaded___暂无广告填充", loadAd)
            adWrapper.loadCallback?.invoke(Pair.create(false, adWrapper))

            return
        }

        //广告已返回
        adWrapper.lossFlag = true

        //保存广告原始数据
        adWrapper.adData = list[0]

        //更新比价策略状态
        adWrapper.status =
            if (adWrapper.loadAd?.bindingType == 3) {
                // With bindingType 3, a missing or non-positive ecpm falls back to targetPrice:
                // ecpm 0 and targetPrice 150 give status 150, while ecpm 80 gives 80.
                if ((adWrapper.adData?.ecpm ?: 0) <= 0) {
                    //取默认值
                    adWrapper.loadAd?.targetPrice ?: 0
                } else {
                    adWrapper.adData?.ecpm ?: 0
                }
            } else {
                //取广告的cpm
                if ((adWrapper.adData?.ecpm ?: 0) > 0) {
                    // For other binding types the price is ecpm only when positive: ecpm 80 gives
                    // 80, and ecpm 0 or a null adData gives 0.
                    adWrapper.adData?.ecpm ?: 0
                } else {
                    0
                }
            }

        // In test mode the log shows the computed status, e.g.
        // "…___onADLoaded___adCount=1,___cpm=150___"; otherwise the text ends after the comma.
        val isTestMode = AppConfig.testMode
        val text = "${adWrapper.logTag}___onADLoaded___adCount=${list.size},${
            if (isTestMode) {
                "___cpm=" + adWrapper.status + "___"
            } else ""
        }"
        AdUtils.logWarnWithAd(text, loadAd)

        //新建渲染器
        adWrapper.renderer = NativeAdLoader()

        // No else branch exists: for any other position type, no renderer method runs and
        // loadCallback is not called from this method.
        when (loadAd.targetPositionType) {
            // Splash: a produced SplashAdView means load success, and loadViewError means load
            // failure. adShowFail is reported as a show failure.
            PostionEnum.TYPE_splash.code -> {
                //开屏
                adWrapper.renderer?.loadPatternAd(
                    context = context,
                    loadAd = loadAd,
                    ad = adWrapper.adData,
                    loadViewSuccess = { view ->
                        onExpressAdLoaded(
                            adWrapper,
                            view as SplashAdView
                        )
                    },
                    loadViewError = { error ->
                        onBannerAdFailed(
                            adWrapper, error as AdError
                        )
                    },
                    adShow = { onAdShow(adWrapper) },
                    adClick = { onAdTap(adWrapper) },
                    adClose = { onAdCloseCleanup(adWrapper) },
                    adShowFail = { msg: String -> onAdShowFailed(adWrapper, msg) }
                )
            }

            // Interstitial: a returned View means load success and is kept in interactionView,
            // loadViewError means load failure, and show, click, close and show-fail go to
            // listener.
            PostionEnum.TYPE_interaction.code -> {
                //插屏
                adWrapper.renderer?.loadInteractionView(
                    context = context,
                    loadAd = loadAd,
                    ad = adWrapper.adData,
                    loadViewSuccess = { view ->
                        onAdViewTapped(adWrapper, view as View)
                    },
                    loadViewError = { error ->
                        onInterstitialAdFailed(adWrapper, error as AdError)
                    },
                    adClose = { onAdCloseCallback(adWrapper) },
                    adShow = { onAdShowCallback(adWrapper) },
                    adClick = { onAdClickCallback(adWrapper) },
                    adShowFail = { msg: String -> onAdShowFailedAlt(adWrapper, msg) }
                )
            }

            // Banner: same mapping as interstitial, with the view stored in bannerView.
            PostionEnum.TYPE_banner.code -> {
                //banner
                adWrapper.renderer?.loadBannerView(
                    context = context,
                    loadAd = loadAd,
                    ad = adWrapper.adData,
                    loadViewSuccess = { view ->
                        onAdViewClicked(adWrapper, view as View)
                    },
                    loadViewError = { error -> onNativeAdFailed(adWrapper, error as AdError) },
                    adClose = { onAdDismissed(adWrapper) },
                    adShow = { onAdImpression(adWrapper) },
                    adClick = { onAdClick(adWrapper) },
                    adShowFail = { msg: String -> onAdShowFailedMessage(adWrapper, msg) }
                )
            }
        }
    }

    /**
     * lossFlag is cleared as in the empty-list case. A null SDK error gives the code string
     * "null", because toString is called on a null Int, and a null message.
     */
    override fun onNoAD(error: com.qq.e.comm.util.AdError?) {
        adWrapper.lossFlag = false

        AdUtils.logWarnWithAd(
            "${adWrapper.logTag}___onNoAD__code=${error?.errorCode}__msg=${error?.errorMsg}",
            loadAd
        )
        adWrapper.error = AdError(error?.errorCode.toString(), error?.errorMsg)
        adWrapper.loadCallback?.invoke(Pair.create(false, adWrapper))
    }

}
