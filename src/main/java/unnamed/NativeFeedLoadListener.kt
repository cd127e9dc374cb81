package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Keeps only the first ad from a load and renders it as splash, interstitial or banner, chosen by
 * the target position type. The load callback gets true only after a render succeeds.
 */
class NativeFeedLoadListener(
    private val owner: KsFeedNativeAd,
    private val loadAd: LoadAd,
    private val context: Context
) : KsLoadManager.NativeAdListener {
    override fun onError(code: Int, message: String?) {
        logWarnWithAd(
            KsFeedNativeAd.getLoadTag(owner) + "___onError__code=" + code + "__msg=" + message,
            loadAd
        )
        // The integer code is stored as a string so it fits the shared AdError shape.
        owner.setError(com.teltalor.sdk.loadAd.model.AdError(code.toString(), message))
        owner.getLoadCallback()?.invoke(Pair.create(false, owner))
    }

    override fun onNativeAdLoad(adList: List<KsNativeAd?>?) {
        logWarnWithAd(
            KsFeedNativeAd.getLoadTag(owner) + "___onFeedAdLoad___adCount=" + adList?.size,
            loadAd
        )
        // A null or empty list is treated as no fill (30004), and the load fails at once.
        if (null == adList || adList.isEmpty()) {
            owner.setError(AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onFeedAdLoad___" + ErrorCodeEnum.get(30004)?.content))
            logWarnWithAd(
                KsFeedNativeAd.getLoadTag(owner) + "___onNativeAdLoad___暂无广告填充",
                loadAd
            )
            owner.getLoadCallback()?.invoke(Pair.create(false, owner))
        } else {
            // Any ads after the first are dropped.
            KsFeedNativeAd.setNativeAd(owner, adList[0])
            // List entries are nullable, so the first one can be null; that is reported as 20009.
            if (KsFeedNativeAd.getNativeAd(owner) == null) {
                owner.setError(AdError(ErrorCodeEnum.get(20009)?.code.toString(), "onFeedAdLoad___" + ErrorCodeEnum.get(20009)?.content))
                logWarnWithAd(KsFeedNativeAd.getLoadTag(owner) + "___onNativeAdLoad___自渲染广告为空", loadAd)
                owner.getLoadCallback()?.invoke(Pair.create(false, owner))
                return
            }
            // The ECPM is stored before rendering, so the cpm in the log below already reflects
            // it. A null ad stores 0.
            owner.setStatus(KsFeedNativeAd.getNativeAd(owner)?.getECPM() ?: 0)
            logWarnWithAd(
                KsFeedNativeAd.getLoadTag(owner) + "___onFeedAdLoad___adCount=" + adList.size + ","+ (if (AppConfig.testMode) "___cpm=" + owner.getCpm() + "___" else ""),
                loadAd
            )
            // Each load gets its own renderer.
            KsFeedNativeAd.setLoader(owner, KsAdRenderer())
            // 只处理第一条广告
            val ksNativeAd = KsFeedNativeAd.getNativeAd(owner) ?: return
            // For any other position type nothing is rendered, and the load callback is never
            // invoked.
            if (loadAd.targetPositionType == PostionEnum.TYPE_splash.code) {

                //加载Feed
                KsFeedNativeAd.getLoader(owner)
                    ?.loadNativeAd(context,
                        ksNativeAd,
                        onRenderSuccess = { view: SplashAdView -> onFeedRenderSuccess(owner, view) },
                        onBidFail = { adError: AdError ->
                            reportFeedError(
                                owner,
                                adError
                            )
                        },
                        onAdShowed = {
                            reportShow(
                                owner
                            )
                        },
                        onAdClickedSecondary = {
                            reportInteractionClick(
                                owner
                            )
                        },
                        onAdClosed = {
                            closeAndClearViews(
                                owner
                            )
                        },
                        onRenderFail = { str: String ->
                            reportShowFail(
                                owner,
                                str
                            )
                        })
            } else if (loadAd.targetPositionType == PostionEnum.TYPE_interaction.code) {

                //加载插屏
                KsFeedNativeAd.getLoader(owner)?.loadInteractionAd(context,
                    ksNativeAd,
                    onRenderSuccess = { view: View -> onViewRendered(owner, view) },
                    onBidFail = { adError: AdError ->
                        reportRenderError(
                            owner,
                            adError
                        )
                    },
                    onAdClosed = {  reportClose(
                        owner
                    )},
                    onAdShow = {
                        reportShown(
                            owner
                        )
                    },
                    onAdClick = {
                        reportClickSecondary(
                            owner
                        )
                    },
                    onRenderFail = { str: String ->
                        reportInteractionShowFail(
                            owner,
                            str
                        )
                    })
            } else if (loadAd.targetPositionType == PostionEnum.TYPE_banner.code) {

                //加载Banner
                KsFeedNativeAd.getLoader(owner)?.loadBannerAd(context,
                    ksNativeAd,
                    onRenderSuccess = { view: View -> onBannerViewRendered(owner, view) },
                    onBidFail = { adError: AdError ->
                        reportBidError(
                            owner,
                            adError
                        )
                    },
                    onAdClosed = {
                        closeAndClearBanner(
                            owner
                        )
                    },
                    onAdShowed = {
                        reportVideoShow(
                            owner
                        )
                    },
                    onAdClicked = {
                        reportClick(
                            owner
                        )
                    },
                    onRenderFail = { str: String ->
                        reportBannerShowFail(
                            owner,
                            str
                        )
                    })
            }
        }
    }

    /**
     * These helpers only forward renderer events to the owner's listener or load callback. A
     * render failure goes to onShowFail, not to the load callback.
     */
    companion object {
        private fun reportInteractionClick(keNativeAd: KsFeedNativeAd) {
            keNativeAd.getListener()?.onClick()

        }

        private fun reportClose(keNativeAd: KsFeedNativeAd) {
            keNativeAd.getListener()?.onAdClose()
        }

        private fun reportClick(keNativeAd: KsFeedNativeAd) {
            keNativeAd.getListener()?.onClick()
        }

        private fun reportClickSecondary(keNativeAd: KsFeedNativeAd) {

            keNativeAd.getListener()?.onClick()
        }

        private fun reportShow(keNativeAd: KsFeedNativeAd) {
            keNativeAd.getListener()?.onShow()
        }

        private fun reportShown(keNativeAd: KsFeedNativeAd) {
            keNativeAd.getListener()?.onShow()
        }

        private fun reportVideoShow(keNativeAd: KsFeedNativeAd) {
            keNativeAd.getListener()?.onShow()
        }

        /**
         * The container is emptied before onAdClose, so the listener sees it already cleared.
         */
        private fun closeAndClearViews(keNativeAd: KsFeedNativeAd) {
            keNativeAd.getContainer()?.removeAllViews()
            keNativeAd.getListener()?.onAdClose()
        }

        private fun closeAndClearBanner(keNativeAd: KsFeedNativeAd) {
            keNativeAd.getContainer()?.removeAllViews()
            keNativeAd.getListener()?.onAdClose()
        }

        /**
         * The view is stored before the callback, so the receiver of true can read it right away.
         */
        private fun onViewRendered(keNativeAd: KsFeedNativeAd, view: View) {
            KsFeedNativeAd.setInteractionView(keNativeAd, view)
            keNativeAd.getLoadCallback()?.invoke(Pair.create(true, keNativeAd))

        }

        private fun onBannerViewRendered(keNativeAd: KsFeedNativeAd, view: View) {
            KsFeedNativeAd.setBannerView(keNativeAd, view)
            keNativeAd.getLoadCallback()?.invoke(Pair.create(true, keNativeAd))

        }

        private fun onFeedRenderSuccess(keNativeAd: KsFeedNativeAd, view: SplashAdView) {
            KsFeedNativeAd.setSplashView(keNativeAd, view)
            keNativeAd.getLoadCallback()?.invoke(Pair.create(true, keNativeAd))

        }

        private fun reportShowFail(keNativeAd: KsFeedNativeAd, msg: String) {
            keNativeAd.getListener()?.onShowFail(msg)

        }

        private fun reportInteractionShowFail(keNativeAd: KsFeedNativeAd, msg: String) {

            keNativeAd.getListener()?.onShowFail(msg)

        }

        private fun reportBannerShowFail(keNativeAd: KsFeedNativeAd, msg: String) {

            keNativeAd.getListener()?.onShowFail(msg)

        }

        /**
         * Only false reaches the load callback. The adError is not stored on the owner.
         */
        private fun reportFeedError(keNativeAd: KsFeedNativeAd, error: AdError) {

            keNativeAd.getLoadCallback()?.invoke(Pair.create(false, keNativeAd))

        }

        private fun reportBidError(keNativeAd: KsFeedNativeAd, error: AdError) {

            keNativeAd.getLoadCallback()?.invoke(Pair.create(false, keNativeAd))

        }

        private fun reportRenderError(keNativeAd: KsFeedNativeAd, error: AdError) {

            keNativeAd.getLoadCallback()?.invoke(Pair.create(false, keNativeAd))

        }

    }
}
