/*
 * Receives a native ad load result, keeps only the first ad, and drives its rendering for the
 * owning KsFeedNativeAd. A failed or empty load stores an AdError on the owner and reports false
 * through loadCallback. A usable ad has its eCPM stored in status and gets a new KsAdRenderer. It
 * is then rendered as a splash, interaction or banner view, depending on
 * loadAd.targetPositionType. The companion helpers adapt each renderer callback: render success
 * stores the view and reports true, render error stores the error and reports false, and show,
 * click, close and show-fail events go to owner.listener.
 */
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

class NativeFeedLoadListener(
    private val owner: KsFeedNativeAd,
    private val loadAd: LoadAd,
    private val context: Context
) : KsLoadManager.NativeAdListener {
    /**
     * Any load error is stored on the owner with its numeric code as text, and then false is
     * reported.
     */
    override fun onError(code: Int, message: String?) {
        logWarnWithAd(
            owner.loadTag + "___onError__code=" + code + "__msg=" + message,
            loadAd
        )
        owner.error = com.teltalor.sdk.loadAd.model.AdError(code.toString(), message)
        owner.loadCallback.invoke(Pair.create(false, owner))
    }

    override fun onNativeAdLoad(adList: List<KsNativeAd?>?) {
        logWarnWithAd(
            owner.loadTag + "___onFeedAdLoad___adCount=" + adList?.size,
            loadAd
        )
        // A null list and an empty list both count as no fill, with code 30004. If
        // ErrorCodeEnum.get returns null, the code becomes the text null.
        if (null == adList || adList.isEmpty()) {
            owner.error = AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onFeedAdLoad___" + ErrorCodeEnum.get(30004)?.content)
            logWarnWithAd(
                owner.loadTag + "___onNativeAdLoad___暂无广告填充",
                loadAd
            )
            owner.loadCallback.invoke(Pair.create(false, owner))
        } else {
            // Only the first element is checked, so a list whose first entry is null reports error
            // 20009 even when later entries are usable.
            owner.nativeAd = adList[0]
            if (owner.nativeAd == null) {
                owner.error = AdError(ErrorCodeEnum.get(20009)?.code.toString(), "onFeedAdLoad___" + ErrorCodeEnum.get(20009)?.content)
                logWarnWithAd(owner.loadTag + "___onNativeAdLoad___自渲染广告为空", loadAd)
                owner.loadCallback.invoke(Pair.create(false, owner))
                return
            }
            // status carries the ad's eCPM, or 0 when it is null. It is logged only in test mode.
            owner.status = owner.nativeAd?.getECPM() ?: 0
            logWarnWithAd(
                owner.loadTag + "___onFeedAdLoad___adCount=" + adList.size + ","+ (if (AppConfig.testMode) "___cpm=" + owner.status + "___" else ""),
                loadAd
            )
            // Each load creates a new renderer that replaces any previous one. The branches below
            // call it through owner.loader and pass companion helpers as its callbacks.
            owner.loader = KsAdRenderer()
            // 只处理第一条广告
            val ksNativeAd = owner.nativeAd ?: return
            // For any other position type nothing is rendered, and the load callback gets
            // false.
            if (loadAd.targetPositionType == PostionEnum.TYPE_splash.code) {

                //加载Feed
                owner.loader
                    ?.loadNativeAd(context,
                        ksNativeAd,
                        loadViewSuccess = { view: View -> onFeedRenderSuccess(owner, view as SplashAdView) },
                        loadViewError = { adError: AdError ->
                            reportFeedError(
                                owner,
                                adError
                            )
                        },
                        adShow = {
                            reportShow(
                                owner
                            )
                        },
                        adClick = {
                            reportInteractionClick(
                                owner
                            )
                        },
                        adClose = {
                            closeAndClearViews(
                                owner
                            )
                        },
                        adShowFail = { str: String ->
                            reportShowFail(
                                owner,
                                str
                            )
                        })
            } else if (loadAd.targetPositionType == PostionEnum.TYPE_interaction.code) {

                //加载插屏
                owner.loader?.loadInteractionAd(context,
                    ksNativeAd,
                    loadViewSuccess = { view: View -> onViewRendered(owner, view) },
                    loadViewError = { adError: AdError ->
                        reportRenderError(
                            owner,
                            adError
                        )
                    },
                    adClose = {  reportClose(
                        owner
                    )},
                    adShow = {
                        reportShown(
                            owner
                        )
                    },
                    adClick = {
                        reportClickSecondary(
                            owner
                        )
                    },
                    adShowFail = { str: String ->
                        reportInteractionShowFail(
                            owner,
                            str
                        )
                    })
            } else if (loadAd.targetPositionType == PostionEnum.TYPE_banner.code) {

                //加载Banner
                owner.loader?.loadBannerAd(context,
                    ksNativeAd,
                    loadViewSuccess = { view: View -> onBannerViewRendered(owner, view) },
                    loadViewError = { adError: AdError ->
                        reportBidError(
                            owner,
                            adError
                        )
                    },
                    adClose = {
                        closeAndClearBanner(
                            owner
                        )
                    },
                    adShow = {
                        reportVideoShow(
                            owner
                        )
                    },
                    adClick = {
                        reportClick(
                            owner
                        )
                    },
                    adShowFail = { str: String ->
                        reportBannerShowFail(
                            owner,
                            str
                        )
                    })
            } else {
                owner.loadCallback.invoke(Pair.create(false, owner))
            }
        }
    }

    /**
     * Each position branch gets its own set of helpers, though many bodies match. The three click
     * helpers do the same thing, as do the three show helpers, the three show-fail helpers and the
     * three error helpers.
     */
    companion object {
        private fun reportInteractionClick(keNativeAd: KsFeedNativeAd) {
            // Used as the splash branch's adClick.
            keNativeAd.listener?.onClick()

        }

        private fun reportClose(keNativeAd: KsFeedNativeAd) {
            // The interaction close only notifies. Unlike the splash and banner close helpers, it
            // leaves owner.container as it is.
            keNativeAd.listener?.onAdClose()
        }

        private fun reportClick(keNativeAd: KsFeedNativeAd) {
            keNativeAd.listener?.onClick()
        }

        private fun reportClickSecondary(keNativeAd: KsFeedNativeAd) {

            // Used as the interaction branch's adClick.
            keNativeAd.listener?.onClick()
        }

        private fun reportShow(keNativeAd: KsFeedNativeAd) {
            // Splash show; reportShown and reportVideoShow serve the interaction and banner
            // branches.
            keNativeAd.listener?.onShow()
        }

        private fun reportShown(keNativeAd: KsFeedNativeAd) {
            keNativeAd.listener?.onShow()
        }

        private fun reportVideoShow(keNativeAd: KsFeedNativeAd) {
            keNativeAd.listener?.onShow()
        }

        private fun closeAndClearViews(keNativeAd: KsFeedNativeAd) {
            // The container is emptied before the listener receives onAdClose, so the listener
            // finds no ad views left in it.
            keNativeAd.container?.removeAllViews()
            keNativeAd.listener?.onAdClose()
        }

        private fun closeAndClearBanner(keNativeAd: KsFeedNativeAd) {
            // Same order as closeAndClearViews, used by the banner branch.
            keNativeAd.container?.removeAllViews()
            keNativeAd.listener?.onAdClose()
        }

        private fun onViewRendered(keNativeAd: KsFeedNativeAd, view: View) {
            // The view is stored before true is reported, so the callback can read interactionView
            // right away.
            keNativeAd.interactionView = view
            keNativeAd.loadCallback.invoke(Pair.create(true, keNativeAd))

        }

        private fun onBannerViewRendered(keNativeAd: KsFeedNativeAd, view: View) {
            // Banner counterpart: bannerView is set before true reaches the callback.
            keNativeAd.bannerView = view
            keNativeAd.loadCallback.invoke(Pair.create(true, keNativeAd))

        }

        private fun onFeedRenderSuccess(keNativeAd: KsFeedNativeAd, view: SplashAdView) {
            // Receives the splash branch's view after its cast to SplashAdView. The view is stored
            // before true is reported.
            keNativeAd.splashView = view
            keNativeAd.loadCallback.invoke(Pair.create(true, keNativeAd))

        }

        private fun reportShowFail(keNativeAd: KsFeedNativeAd, msg: String) {
            // The renderer's failure text is passed on unchanged.
            keNativeAd.listener?.onShowFail(msg)

        }

        private fun reportInteractionShowFail(keNativeAd: KsFeedNativeAd, msg: String) {

            // Interaction branch counterpart of reportShowFail.
            keNativeAd.listener?.onShowFail(msg)

        }

        private fun reportBannerShowFail(keNativeAd: KsFeedNativeAd, msg: String) {

            // Banner branch counterpart of reportShowFail.
            keNativeAd.listener?.onShowFail(msg)

        }

        /**
         * The adError is stored on the owner before false reaches the load callback.
         */
        private fun reportFeedError(keNativeAd: KsFeedNativeAd, error: AdError) {
            keNativeAd.error = error

            keNativeAd.loadCallback.invoke(Pair.create(false, keNativeAd))

        }

        private fun reportBidError(keNativeAd: KsFeedNativeAd, error: AdError) {
            // Used by the banner branch; same order as reportFeedError.
            keNativeAd.error = error

            keNativeAd.loadCallback.invoke(Pair.create(false, keNativeAd))

        }

        private fun reportRenderError(keNativeAd: KsFeedNativeAd, error: AdError) {
            // Used by the interaction branch; same order as reportFeedError.
            keNativeAd.error = error

            keNativeAd.loadCallback.invoke(Pair.create(false, keNativeAd))

        }

    }
}
