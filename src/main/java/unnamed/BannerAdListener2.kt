/*
 * Relays banner SDK events to the owning ZcBannerLoader, logging each one against loadAd. Display
 * events go to the loader's optional listener. Load results first set error or status on the
 * loader, then report a Pair of success flag and loader through loadCallBack.
 */
package unnamed

import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.core.bean.StarsAdError
import com.teltalor.zhongcheng.sa.api.SAAdBanner
import android.util.Pair

class BannerAdListener2(
    private val bannerAd: ZcBannerLoader,
    private val loadAd: LoadAd
) : SAAdBanner.SABannerListener {

    override fun onAdClicked() {
        logWarnWithAd(bannerAd.logTag + "___onAdClicked", loadAd)
        bannerAd.listener?.onClick()
    }

    override fun onAdClose() {
        logWarnWithAd(bannerAd.logTag + "___onAdClose", loadAd)
        bannerAd.listener?.onAdClose()
    }

    override fun onAdExposure() {
        logWarnWithAd(bannerAd.logTag + "___onAdExposure", loadAd)
        bannerAd.listener?.onShow()
    }

    override fun onAdFailed(starsAdError: StarsAdError?) {
        logWarnWithAd(
            bannerAd.logTag + "___onAdFailed___code=" + starsAdError?.code + ",message=" + starsAdError?.msg,
            loadAd
        )
        // A missing error or code becomes the code text "null", because toString is called on a
        // nullable value.
        bannerAd.error = AdError(starsAdError?.code.toString(), starsAdError?.msg)
        bannerAd.loadCallBack?.invoke(Pair.create(false, bannerAd))
    }

    override fun onAdSucceed() {
        logWarnWithAd(bannerAd.logTag + "___onAdSucceed", loadAd)

        // status takes the banner's ecpm, or 0 when banner or ecpm is null, before the success
        // callback hands the loader on.
        bannerAd.status = bannerAd.banner?.ecpm ?: 0
        bannerAd.loadCallBack?.invoke(Pair.create(true, bannerAd))
    }

}
