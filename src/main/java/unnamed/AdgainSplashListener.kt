/*
 * Receives the splash SDK's callbacks for one AdgainSplashAd and passes them on. Cache success and
 * load failure settle the load through loadCallback with a true or false pair. Click, close, show
 * and show-error events go to the adapter's listener. Every event is logged against the LoadAd
 * given at construction.
 */
package unnamed

import android.util.Pair
import com.adgain.sdk.api.AdError
import com.adgain.sdk.api.SplashAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

internal class AdgainSplashListener(
    private val adapter: AdgainSplashAd,
    private val loadAd: LoadAd
) : SplashAdListener {
    override fun onAdCacheSuccess() {
        // The bid price becomes the adapter's status, which the bidding code reads; a missing ad
        // or price gives 0. In test mode the log line also carries this value.
        adapter.status = adapter.splashAd?.bidPrice ?: 0
        AdUtils.logWarnWithAd(
            adapter.tag + "___onAdCacheSuccess${if (AppConfig.testMode) "___cpm=${adapter.status}___" else ""}",
            loadAd
        )
        adapter.loadCallback?.invoke(Pair.create(true, adapter))
    }

    override fun onAdLoadSuccess() {
        AdUtils.logWarnWithAd(adapter.tag + "___onAdLoadSuccess", loadAd)
    }

    override fun onSplashAdClick() {
        AdUtils.logWarnWithAd(adapter.tag + "___onSplashAdClick", loadAd)
     adapter.listener?.onClick()
    }

    override fun onSplashAdClose(flag: Boolean) {
        AdUtils.logWarnWithAd(adapter.tag + "___onSplashAdClose", loadAd)
        adapter.listener?.onAdClose()
        adapter.listener?.onRewardVerify()
    }

    override fun onSplashAdLoadFail(error: AdError?) {
        AdUtils.logWarnWithAd(
            adapter.tag + "___onSplashLoadFail___" + "code=${error?.errorCode}," + "message=${error?.message}",
            loadAd
        )
        // The SDK error is copied into the app's own error type; a null error gives the code
        // string "null" and a null message.
        adapter.error = com.teltalor.sdk.loadAd.model.AdError(
            error?.errorCode.toString(),
            error?.message
        )
        adapter.loadCallback?.invoke(Pair.create(false, adapter))
    }

    override fun onSplashAdShow() {
        AdUtils.logWarnWithAd(adapter.tag + "___onSplashAdShow", loadAd)
      adapter.listener?.onShow()
    }

    override fun onSplashAdShowError(error: AdError?) {
        AdUtils.logWarnWithAd(
            adapter.tag + "___onSplashAdShowError___code=${error?.errorCode} msg=${error?.message}",
            loadAd
        )
        adapter.listener?.let {
            FailureReporter.reportFailure(
                StringBuilder("code=").append(error?.errorCode).append(" msg="),
                error?.message,
                it
            )
        }
    }
}
