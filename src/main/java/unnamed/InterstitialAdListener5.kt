/*
 * Turns Baidu express interstitial callbacks into adapter state and two outward channels. Load
 * outcomes go to adapter.loadCallback as a (success, adapter) pair, while exposure, click and
 * close events go to adapter.listener. A load succeeds only at onAdCacheSuccess, after the price
 * is stored in adapter.status; onADLoaded only logs. Failures set adapter.error before the
 * callback fires, so the receiver can read it.
 */
package unnamed

import android.util.Pair
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class InterstitialAdListener5(private val adapter: BaiduInterstitialAdapter,
                              private val loadAd: LoadAd
): ExpressInterstitialListener {
    override fun onAdCacheSuccess() {
        // A null or empty ecpmLevel gives status 0; otherwise the string is parsed, so "120" gives
        // 120.
        adapter.status = if(adapter.interstitialAd?.ecpmLevel.isNullOrEmpty()){
            0
        }else{
            (adapter.interstitialAd?.ecpmLevel?:"0").toInt()
        }
        // The price appears in the log only in test mode.
        AdUtils.logWarnWithAd("${adapter.logTag}___onAdCacheSuccess${if(AppConfig.testMode) "___cpm=${adapter.status}___" else ""}"
            ,loadAd
        )
        adapter.loadCallback?.invoke(Pair.create(true,adapter))
    }

    override fun onAdFailed(code: Int, error: String?) {
        AdUtils.logWarnWithAd("${adapter.logTag}__onAdFailed___code=${code},message=${error}",loadAd)
        // onAdFailed, onNoAd and onAdCacheFailed all store the error and report a load failure.
        adapter.error = AdError(code.toString(),error)
        adapter.loadCallback?.invoke(Pair.create(false,adapter))
    }

    override fun onAdCacheFailed() {
        AdUtils.logWarnWithAd("${adapter.logTag}___onAdCacheFailed",loadAd)
        // Cache failure comes with no SDK code, so the error carries an empty code.
        adapter.error = AdError("", "onAdCacheFailed")
        adapter.loadCallback?.invoke(Pair.create(false,adapter))
    }

    override fun onADLoaded() {
        AdUtils.logWarnWithAd("${adapter.logTag}___onADLoaded",loadAd)
    }

    override fun onADExposureFailed() {
        AdUtils.logWarnWithAd("${adapter.logTag}__onADExposureFailed",loadAd)
        // The show listener gets the text for error code 20006, or nothing after the equals sign
        // if that code is not found.
        adapter.listener?.onShowFail("onADExposureFailed=${ErrorCodeEnum.get(20006)?.content?:""}")
    }

    override fun onADExposed() {
        AdUtils.logWarnWithAd("${adapter.logTag}__onADExposed",loadAd)
        adapter.listener?.onShow()
    }

    override fun onAdClick() {
        AdUtils.logWarnWithAd("${adapter.logTag}___onAdClick",loadAd)
        adapter.listener?.onClick()
    }

    override fun onLpClosed() {
        AdUtils.logWarnWithAd("${adapter.logTag}___onLpClosed",loadAd)
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd("${adapter.logTag}___onAdClose",loadAd)
        adapter.listener?.onAdClose()
        adapter.listener?.onRewardVerify()
    }

    override fun onNoAd(code: Int, error: String?) {
        AdUtils.logWarnWithAd("${adapter.logTag}__onNoAd___code=${code},message=${error}",loadAd)
        adapter.error = AdError(code.toString(),error)
        adapter.loadCallback?.invoke(Pair.create(false,adapter))
    }

}
