/*
 * Receives the ByteDance SDK's full-screen video load result for a CsjInterstitialAd and passes it
 * on through that wrapper's loadCallback. onError stores the SDK code and message as the wrapper's
 * error and reports false. onFullScreenVideoAdLoad stores the ad in fullScreenAd, logs the best
 * eCPM and each bidding entry, then reports true.
 */
package unnamed

import android.util.Pair
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class CsjFullScreenAdListener(val adWrapper: CsjInterstitialAd
    , val loadAd: LoadAd): TTAdNative.FullScreenVideoAdListener {
    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {

    }

    override fun onError(code: Int, message: String?) {
        logWarnWithAd("${adWrapper.logTag}___onError___code=${code},message=${message}", loadAd)
        adWrapper.error = AdError(code.toString(), message)
        adWrapper.loadCallback?.invoke(Pair(false, adWrapper))
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        logWarnWithAd("${adWrapper.logTag}___onFullScreenVideoAdLoad", loadAd)
        adWrapper.fullScreenAd = ad
        logWarnWithAd("${adWrapper.logTag}____onFullScreenVideoAdLoad___bestEcpm=${adWrapper.fullScreenAd?.mediationManager?.bestEcpm?.ecpm}", loadAd)
        // Bidding entries are only logged; when the mediation manager or its list is null the loop
        // is skipped.
        adWrapper.fullScreenAd?.mediationManager?.multiBiddingEcpm?.forEach {
            logWarnWithAd(adWrapper.logTag + "____onFullScreenVideoAdLoad___SDkName=${it.sdkName}", loadAd)
            logWarnWithAd(adWrapper.logTag + "____onFullScreenVideoAdLoad___Ecpm=${it.ecpm}", loadAd)
        }
        adWrapper.loadCallback?.invoke(Pair(true, adWrapper))
    }

    override fun onFullScreenVideoCached() {
    }
}
