/*
 * Handles the load result of an interstitial ad for a YtInterstitialAd. A delivered ad is stored,
 * its ecpm becomes status, and success is reported through loadCallback. An SDK error or a null ad
 * sets the adapter's error and reports failure instead.
 */
package unnamed

import android.util.Pair
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAd
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SaInterstitialLoadListener(private val adapter: YtInterstitialAd, private val loadAd: LoadAd) :
    SAInterstitialAdLoadListener {

    /**
     * Resource loading needs no action here; the outcome is settled only in onError or
     * onInterstitialAdLoad.
     */
    override fun onResourceLoad() {
    }

    override fun onError(code: Int, s: String?) {
        AdUtils.logWarnWithAd("${adapter.loadTag}___onError___code=$code,message=$s",loadAd)
        adapter.error = AdError(code.toString(), s)
       adapter.loadCallback?.invoke(Pair.create(false, adapter))
    }

    override fun onInterstitialAdLoad(ad: SAInterstitialAd?) {
        if (ad != null) {
            adapter.interstitialAd = ad
            // A missing or non-numeric ecpm counts as 0; a decimal ecpm is truncated.
            adapter.status = ad.ecpm?.toDoubleOrNull()?.toInt() ?: 0
            AdUtils.logWarnWithAd(adapter.loadTag + "___onInterstitialAdLoad${if (AppConfig.testMode) "___cpm=${adapter.status}___" else ""}",loadAd)
            adapter.loadCallback?.invoke(Pair.create(true, adapter))
        } else {
            AdUtils.logWarnWithAd(adapter.loadTag + "___onInterstitialAdLoad___广告加载失败",loadAd)
            // A null ad comes with no SDK error, so a fixed ErrorCodeEnum entry supplies both the
            // code and the message.
            val errorCodeEnum = ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR
            adapter.error = AdError(errorCodeEnum.code.toString(), errorCodeEnum.content)
           adapter.loadCallback?.invoke(Pair.create(false, adapter))
        }
    }
}
