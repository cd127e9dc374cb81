/*
 * Receives the result of a banner load request and copies it onto the KsBannerLoader that issued
 * it. It then reports success or failure through the loader's loadCallback, paired with the loader
 * itself.
 */
package unnamed

import android.util.Pair
import com.kwad.sdk.api.KsBannerAd
import com.kwad.sdk.api.KsLoadManager
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerLoadListener(private val loader: KsBannerLoader, private val loadAd: LoadAd) :
    KsLoadManager.BannerAdListener {
    override fun onBannerAdLoad(ad: KsBannerAd) {
        loader.banner = ad
        AdUtils.logWarnWithAd(loader.tag + "___onBannerLoad", loadAd)
        // The loaded banner's ecpm becomes the loader's status, with 0 as the fallback.
        loader.status = loader.banner?.ecpm ?: 0
        loader.loadCallback?.invoke(Pair.create(true, loader))
    }

    override fun onError(code: Int, msg: String?) {
        AdUtils.logWarnWithAd(loader.tag + "___onError__code=" + code + "__msg=" + msg, loadAd)
        loader.error = AdError(code.toString(), msg)
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }
}
