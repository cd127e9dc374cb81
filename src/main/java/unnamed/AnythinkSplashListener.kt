/*
 * Adapts splash ad SDK callbacks onto a TopOnSplashAd. Load outcomes first set outer.error or
 * outer.status, then call outer.loadCallBack with a Pair of the success flag and the outer ad.
 * Click, show and dismiss events go to outer.listener. Every callback first passes an event tag
 * built from outer.tag, together with loadAd, to AdUtils.logWarnWithAd. onAdLoaded reads
 * outer.splashAd, so that field must already hold the ad when the SDK reports the load.
 */
package unnamed

import android.util.Pair
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATAdInfo
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Implements [ATSplashAdListener] and forwards TopOn splash ad events
 * to the outer [TopOnSplashAd] and records load results via [AdLog] + [AdError].
 */
class AnythinkSplashListener(
    private val outer: TopOnSplashAd,
    private val loadAd: LoadAd?
) : ATSplashAdListener {
    override fun onAdClick(adInfo: ATAdInfo?) {
        AdUtils.logWarnWithAd("${outer.tag}___onAdClick", loadAd)
        outer.listener?.onClick()
    }

    /**
     * Each dismiss triggers onAdClose and then onRewardVerify on outer.listener, in that order.
     */
    override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
        AdUtils.logWarnWithAd("${outer.tag}___onAdDismiss", loadAd)
        outer.listener?.onAdClose()
        outer.listener?.onRewardVerify()
    }

    override fun onAdLoadTimeout() {
        AdUtils.logWarnWithAd("${outer.tag}___onAdLoadTimeout___广告请求超时", loadAd)
        // The fixed timeout entry's code, as a string, and its content go into outer.error before
        // the false result is delivered, so the callback can read the error.
        val erroCodeEnum = ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR
        outer.error = AdError(
            "${erroCodeEnum.code}",
            erroCodeEnum.content
        )
        outer.loadCallBack?.invoke(Pair.create(false, outer))

    }

    override fun onAdLoaded(isTimeout: Boolean) {
        // A load reported with isTimeout true is handled like onAdLoadTimeout: the timeout error
        // is set and false is delivered.
        if (!isTimeout) {
            val ad: ATSplashAd? = outer.splashAd
            if (ad != null) {
                val info = ad.checkAdStatus()
                if (info != null) {
                    // The eCPM is read in RMB cents from checkAdStatus, and missing top ad info
                    // gives 0. If splashAd or its status is null, outer.status keeps whatever
                    // value it already held.
                    outer.status = (info.atTopAdInfo?.getEcpm(ATAdConst.CURRENCY.RMB_CENT) ?: 0).toInt()

                }
            }



            // The cpm suffix is added to the logged tag only while AppConfig.testMode is on.
            AdUtils.logWarnWithAd("${outer.tag}___onAdLoaded${if (AppConfig.testMode) {
                "___cpm=${outer.status}___"
            } else ""}", loadAd)
            outer.loadCallBack?.invoke(Pair.create(true, outer))
        } else {
            AdUtils.logWarnWithAd("${outer.tag}___onAdLoaded___广告请求超时", loadAd)
            val erroCodeEnum = ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR
            outer.error = AdError(
                "${erroCodeEnum.code}",
                erroCodeEnum.content
            )
            outer.loadCallBack?.invoke(Pair.create(false, outer))
        }

    }

    override fun onAdShow(adInfo: ATAdInfo?) {
        AdUtils.logWarnWithAd("${outer.tag}___onAdShow", loadAd)
        outer.listener?.onShow()
    }

    override fun onNoAdError(adError: com.anythink.core.api.AdError?) {
        AdUtils.logWarnWithAd("${outer.tag}___onNoAdError___code=${adError?.code},msg=${adError?.desc}", loadAd)
        // A null adError makes the code the string "null" and the message null, and false is still
        // delivered.
        outer.error = AdError(
            "${adError?.code}",
            adError?.desc
        )
        outer.loadCallBack?.invoke(Pair.create(false, outer))
    }
}
