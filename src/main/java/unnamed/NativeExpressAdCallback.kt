/*
 * Handles load results for a native express ad. On load it stores the ad and its ecpm on the
 * loader, attaches an interaction listener holding the ad's express view, then renders the ad.
 * Errors and self-render ads report failure through loader.loadCallback.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd
import com.tuoxin.adsdk.lib.model.AdError
import com.tuoxin.adsdk.lib.provider.PtgAdNative
import kotlin.jvm.internal.Ref

class NativeExpressAdCallback(val loader: FanweiNativeExpressAd, val loadAd: LoadAd) :
    PtgAdNative.NativeExpressAdListener {
    override fun onError(e: AdError?) {
        logWarnWithAd(
            loader.tag + "___" + "onError___" + "code=" + e?.errorCode + ",message=" + e?.message,
            loadAd
        )
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }


    override fun onNativeExpressAdLoad(ad: PtgNativeExpressAd?) {
        loader.ad = ad
        // A null ad or ecpm gives status 0.
        loader.status = (loader.ad?.ecpm ?: 0).toInt()
        logWarnWithAd(
            loader.tag + "___" + "onNativeExpressAdLoad" +
                    if (AppConfig.testMode) "___cpm=" + loader.status + "___" else "",
            loadAd
        )

        val binExpress = loader.ad ?.expressAdView
        loader.ad ?.setExpressInteractionListener(
            NativeExpressInteractionListener(
                loader,
                loadAd,
                Ref.ObjectRef<View>().apply { element = binExpress }
            )
        )
        // Only non-self-render ads are rendered; a self-render ad is logged and reported as a
        // failed load, even though its interaction listener is already attached.
        if (loader.ad?.isSelfRender == true) {
            logWarnWithAd(loader.tag + "___" + "不支持自渲染", loadAd)
            loader.loadCallback?.invoke(Pair.create(false, loader))
        } else {
            loader.ad ?.render()
        }
    }

}
