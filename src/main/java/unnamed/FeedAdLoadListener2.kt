/*
 * Handles the outcome of a feed ad request for a FeedAdLoader and turns the first returned ad into
 * a view that matches the request's target position type. SDK errors, empty results and express
 * ads set loader.error and report false through loadCallback. For other ads, a NativeAdRenderer
 * builds a splash, interaction or banner view. Its success and error callbacks report to
 * loadCallback, while click, show, close and show-fail events go to the loader's listener. Every
 * result is written directly onto the shared loader, which the loadCallback receiver then reads.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class FeedAdLoadListener2(private val loader: FeedAdLoader, private val loadAd: LoadAd, private val context: Context) :
    TTAdNative.FeedAdListener {

    /**
     * The SDK's numeric code is stored as a string inside AdError, next to the raw message.
     */
    override fun onError(code: Int, msg: String?) {
        AdUtils.logWarnWithAd(loader.logPrefix + "___onError__code=" + code + "__msg=" + msg, loadAd)
        loader.error = AdError(code.toString(), msg)
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }

    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
        // When the SDK passes a null list, ads?.size logs as null.
        AdUtils.logWarnWithAd(loader.logPrefix + "___onFeedAdLoad___adCount=" + ads?.size, loadAd)
        // A null or empty list counts as no fill. Error 30004 is looked up from ErrorCodeEnum, and
        // if that lookup returns null, both the code and the content read as the text null.
        if (ads.isNullOrEmpty()) {
            val error = ErrorCodeEnum.get(30004)
            loader.error = AdError(error?.code.toString(), "onFeedAdLoad___${error?.content}")
            loader.loadCallback?.invoke(Pair.create(false, loader))
            // Returning here means the block below only ever sees a list with at least one ad.
            return
        }
        ads?.let {

            if (it.isNotEmpty()) {
                // Only the first ad is kept, and any further ads in the list are dropped.
                loader.feedAd = it[0]
                //表示的是模板承接类型
                if (loader.feedAd?.mediationManager?.isExpress == true) {
                    val error = ErrorCodeEnum.get(30004)
                            loader.error = AdError(error?.code.toString(), "onFeedAdLoad___${error?.content}")
                            AdUtils.logWarnWithAd(loader.logPrefix + "___onADLoaded___暂无广告填充" , loadAd)
                            loader.loadCallback?.invoke(Pair.create(false, loader))

                } else {
                    // Each load creates a fresh renderer and stores it on the loader, replacing
                    // any renderer from an earlier load.
                    loader.adRender = NativeAdRenderer()
                    // The branch is chosen by comparing targetPositionType with the PostionEnum
                    // codes in order. A type matching none of the three leaves the renderer
                    // created but calls no view builder and no loadCallback.
                    when {
                        loadAd.targetPositionType == PostionEnum.TYPE_splash.code -> {
                            // In each branch, the view is stored before loadCallback reports true,
                            // so the receiver finds it already set. adClose empties the
                            // container before reporting close.
                            loader.adRender?.loadAd(
                                context = this.context,
                                mFeedAd = loader.feedAd,
                                loadViewSuccess = { splashView ->
                                    loader.splashView = splashView
                                    loader.loadCallback?.invoke(Pair.create(true, loader))
                                },
                                loadViewError = { adError ->
                                    loader.error = adError
                                    loader.loadCallback?.invoke(Pair.create(false, loader))
                                },
                                adClick = {
                                    loader.listener?.onClick()
                                },
                                adShow = {
                                    loader.listener?.onShow()
                                },
                                adClose = {
                                    loader.container?.removeAllViews()
                                    loader.listener?.onAdClose()
                                },
                                adShowFail = {
                                    loader.listener?.onShowFail(it)
                                }
                            )
                        }

                        // For the interaction position, createInteractionView's result goes to
                        // interactionView. Its callbacks mirror the splash branch.
                        loadAd.targetPositionType == PostionEnum.TYPE_interaction.code -> {
                            loader.adRender?.createInteractionView(
                                context = this.context,
                                mFeedAd = loader.feedAd,
                                loadViewSuccess = { adView ->
                                    loader.interactionView = adView
                                    loader.loadCallback?.invoke(Pair.create(true, loader))
                                },
                                loadViewError = { adError ->
                                    loader.error = adError
                                    loader.loadCallback?.invoke(Pair.create(false, loader))
                                },
                                adClick = {
                                    loader.listener?.onClick()
                                },
                                adShow = {
                                    loader.listener?.onShow()
                                },
                                adClose = {
                                    loader.container?.removeAllViews()
                                    loader.listener?.onAdClose()
                                },
                                adShowFail = {
                                    loader.listener?.onShowFail(it)
                                }
                            )

                        }

                        // For the banner position, the view from createBannerView is stored in
                        // bannerView before success is reported.
                        loadAd.targetPositionType == PostionEnum.TYPE_banner.code -> {
                            loader.adRender?.createBannerView(
                                context = this.context,
                                mFeedAd = loader.feedAd,
                                loadViewSuccess = { bannerView ->
                                    loader.bannerView = bannerView
                                    loader.loadCallback?.invoke(Pair.create(true, loader))
                                },
                                loadViewError = { adError ->
                                    loader.error = adError
                                    loader.loadCallback?.invoke(Pair.create(false, loader))
                                },
                                adClick = {
                                    loader.listener?.onClick()
                                },
                                adShow = {
                                    loader.listener?.onShow()
                                },
                                adClose = {
                                    loader.container?.removeAllViews()
                                    loader.listener?.onAdClose()
                                },
                                adShowFail = {
                                    loader.listener?.onShowFail(it)
                                }
                            )
                        }
                        else -> {}
                    }

                }

            }

        }
    }

}
