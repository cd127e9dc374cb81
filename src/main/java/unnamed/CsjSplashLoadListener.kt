/*
 * Turns CSJ splash load events into the loader's result. A load failure stores an AdError and
 * reports false; a load success stores the splash ad and reports true. Render success and failure
 * only log, so the result is reported when loading ends, not after rendering.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class CsjSplashLoadListener constructor(private val loader: CsjSplash, private val loadAd: LoadAd) :
    TTAdNative.CSJSplashAdListener {
    override fun onSplashLoadFail(error: CSJAdError?) {
        AdUtils.logWarnWithAd("${loader.tag}___onSplashLoadFail___code=${error?.code},message=${error?.msg}", loadAd)
        // A null error yields the code string "null" and a null message.
        loader.error = AdError(error?.code.toString(), error?.msg)
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }

    override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
        AdUtils.logWarnWithAd("${loader.tag}___onSplashLoadSuccess", loadAd)
        // Stored before the callback so the receiver can read loader.ad at once.
        loader.ad = splashAd
        loader.loadCallback?.invoke(Pair.create(true, loader))
    }

    override fun onSplashRenderFail(splashAd: CSJSplashAd?, error: CSJAdError?) {
        AdUtils.logWarnWithAd("${loader.tag}___onSplashRenderFail___code=${error?.code},message=${error?.msg}", loadAd)
    }

    override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
        AdUtils.logWarnWithAd("${loader.tag}___onSplashRenderSuccess", loadAd)
    }

}
