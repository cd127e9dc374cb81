/*
 * Turns splash ad load events into a result on a YouTSplashAd, reported through loadCallBack; the
 * flag is true only when a non-null ad arrives. Failures and timeouts first set loader.error,
 * while success first stores the ad in loader.splashAd and its eCPM in loader.status. The receiver
 * of the callback can therefore read those fields once it is invoked.
 */
package unnamed

import android.util.Pair
import com.alliance.ssp.ad.api.splash.SASplashAd
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SplashAdLoadCallback(
    private val loader: YouTSplashAd,
    private val loadAd: LoadAd
) : SASplashAdLoadListener {

    override fun onError(code: Int, message: String?) {
        AdUtils.logWarnWithAd(msg = "${loader.tag}___onError___code=${code},message=${message}", loadAd = loadAd)
        // The SDK's numeric code is kept as text in the AdError.
        loader.error = AdError(code.toString(), message)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }

    /**
     * This never calls loadCallBack; the result comes only from onSplashAdLoad, onError or
     * onTimeOut.
     */
    override fun onResourceLoad() {
        //资源加载回调  资源加载完毕以后回调
    }

    override fun onSplashAdLoad(splashAd: SASplashAd?) {
        // A null ad counts as a failure and gets the generic load-fail code.
        if (null == splashAd) {
            AdUtils.logWarnWithAd(msg = "${loader.tag}___onSplashAdLoad___广告加载失败", loadAd = loadAd)
            val errorCode = ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR
            loader.error = AdError(errorCode.code.toString(), errorCode.content)
            loader.loadCallBack?.invoke(Pair.create(false, loader))
        } else {
            loader.splashAd = splashAd
            // A missing or non-numeric eCPM becomes 0; a decimal one is truncated.
            loader.status = splashAd.eCPM?.toDoubleOrNull()?.toInt() ?: 0

            // The eCPM appears in the log only in test mode.
            AdUtils.logWarnWithAd(
                msg = "${loader.tag}___onSplashAdLoad${if (AppConfig.testMode) "___cpm=${loader.status}___" else ""}",
                loadAd = loadAd
            )

            // Both fields are set before this call, so the receiver sees the ad and its price.
            loader.loadCallBack?.invoke(Pair.create(true, loader))
        }
    }

    override fun onTimeOut() {
        AdUtils.logWarnWithAd(msg = "${loader.tag}___onTimeOut", loadAd = loadAd)
        val time = ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR
        loader.error = AdError(time.code.toString(), time.content)
        loader.loadCallBack?.invoke(Pair.create(false, loader))
    }
}
