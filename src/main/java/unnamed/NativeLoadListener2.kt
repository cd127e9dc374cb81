/*
 * Handles TopOn native load results for a ToponFeedAd. A failure is converted into the SDK's own
 * AdError and reported as false. A load fetches the ad with a fixed show config, replaces and
 * renders it, and reports whether rendering succeeded. A missing ad reports false.
 */
package unnamed

import android.util.Pair
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.teltalor.sdk.loadAd.model.LoadAd

class NativeLoadListener2(val nativeAdLoader: ToponFeedAd, val loadAd: LoadAd) : ATNativeNetworkListener {
    override fun onNativeAdLoadFail(e: AdError?) {
        AdUtils.logWarnWithAd(nativeAdLoader.tag + "___onNativeAdLoadFail___code=${e?.code},msg=${e?.desc}", loadAd)
        // With a null error, e?.code.toString() yields the string "null" and the description is
        // null.
        nativeAdLoader.error = com.teltalor.sdk.loadAd.model.AdError(e?.code.toString(), e?.desc)
        nativeAdLoader.loadCallback?.invoke(Pair.create(false, nativeAdLoader))
    }

    override fun onNativeAdLoaded() {
        AdUtils.logWarnWithAd(nativeAdLoader.tag + "___onNativeAdLoaded", loadAd)
        val build = ATShowConfig.Builder()
            .scenarioId("native_ad_show_1")
            .showCustomExt("native_ad_show_custom_ext")
            .build()
        // Returns null when atNative is null or has no ad to give. That case takes the else
        // branch.
        val nativeAd = nativeAdLoader.atNative?.getNativeAd(build)
        if (nativeAd != null) {
            // Destroys the previously held ad before replacing it, so only one native ad is kept.
            // Rendering happens before the result is reported; a failed render reports false.
            nativeAdLoader.nativeAd?.destory()
            nativeAdLoader.nativeAd = nativeAd
            val rendered = ToponFeedAd.renderAd(nativeAdLoader)
            nativeAdLoader.loadCallback?.invoke(Pair.create(rendered, nativeAdLoader))
        } else {
            // No error is assigned on this path, so error keeps any value it held before.
            nativeAdLoader.loadCallback?.invoke(Pair.create(false, nativeAdLoader))
        }
    }
}
