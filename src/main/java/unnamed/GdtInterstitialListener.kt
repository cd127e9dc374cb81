/*
 * Maps GDT unified interstitial events onto a GdtInterstitialAdapter. onADReceive prices the ad
 * into status, marks biddingWon and reports success through loadCallback. onNoAD stores the
 * converted error, clears biddingWon and reports failure. Display events go to the adapter's
 * listener: open as onShow, click as onClick, close as onAdClose followed by onRewardVerify, and
 * render failure as onShowFail.
 */
package unnamed

import android.util.Pair
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.LoadAd

class GdtInterstitialListener(private val adHolder: GdtInterstitialAdapter, private val loadAd: LoadAd) :
    UnifiedInterstitialADListener {
    @Override
    override fun onADReceive() {
        var costPrice: Int
        // Binding type 3 falls back to loadAd.targetPrice when no positive ecpm is returned, while
        // other types use 0. For example, ecpm -1 with targetPrice 500 gives 500 for type 3 and 0
        // otherwise, and ecpm 300 gives 300 for both.
        costPrice = if (adHolder?.loadAd?.bindingType == 3) {
            if ((adHolder?.interstitialAd?.ecpm ?: 0) <= 0) {
                //没有返回ecpm时使用目标价
                adHolder?.loadAd?.targetPrice ?: 0
            } else {
                adHolder?.interstitialAd?.ecpm ?: 0
            }
        } else {
            if ((adHolder?.interstitialAd?.ecpm ?: 0) <= 0) {
                0
            } else {
                adHolder?.interstitialAd?.ecpm ?: 0
            }
        }
        adHolder?.status = costPrice
        // The price is added to the log only in test mode.
        AdUtils.logWarnWithAd(adHolder?.tag + "___onADReceive" + if (AppConfig.testMode) "___cpm=" + adHolder?.status + "___" else "", loadAd)
        adHolder?.biddingWon = true
        adHolder?.loadCallback?.invoke(Pair.create(true, adHolder))
    }

    @Override
    override fun onVideoCached() {
        AdUtils.logWarnWithAd(adHolder?.tag + "___onVideoCached", loadAd)
    }

    @Override
    override fun onNoAD(adError: AdError?) {
        AdUtils.logWarnWithAd(adHolder?.tag + "___onNoAD__errorCode=${adError?.errorCode}__errorMsg=${adError?.errorMsg}", loadAd)
        // This is written fully qualified because the GDT AdError is imported under the same name.
        // A null errorCode becomes the string "null".
        adHolder?.error = com.teltalor.sdk.loadAd.model.AdError(
            errorCode = adError?.errorCode.toString(),
            errorMsg = adError?.errorMsg
        )
        adHolder?.biddingWon = false
        adHolder?.loadCallback?.invoke(Pair.create(false, adHolder))
    }

    @Override
    override fun onADOpened() {
        AdUtils.logWarnWithAd(adHolder?.tag + "___onADOpened", loadAd)
        adHolder?.listener?.onShow()
    }

    @Override
    override fun onADExposure() {
        AdUtils.logWarnWithAd(adHolder?.tag + "___onADExposure", loadAd)
    }

    @Override
    override fun onADClicked() {
        AdUtils.logWarnWithAd(adHolder?.tag + "___onADClicked", loadAd)
        adHolder?.listener?.onClick()
    }

    @Override
    override fun onADLeftApplication() {
        AdUtils.logWarnWithAd(adHolder?.tag + "___onADLeftApplication", loadAd)
    }

    @Override
    override fun onADClosed() {
        AdUtils.logWarnWithAd(adHolder?.tag + "___onADClosed", loadAd)
        adHolder?.listener?.onAdClose()
        adHolder?.listener?.onRewardVerify()
    }

    @Override
    override fun onRenderSuccess() {
        AdUtils.logWarnWithAd(adHolder?.tag + "___onRenderSuccess", loadAd)
    }

    @Override
    override fun onRenderFail() {
        AdUtils.logWarnWithAd(adHolder?.tag + "___onRenderFail" + (ErrorCodeEnum.get(20006)?.content ?: ""), loadAd)
        adHolder?.listener?.onShowFail("onRenderFail=" + (ErrorCodeEnum.get(20006)?.content ?: ""))
    }

}
