/*
 * Turns splash listener events into calls on SigmobSplashLoader. Load outcomes set error or
 * status, then report a success flag with the loader through mLoadCallBack. Show, click and close
 * go to the loader's optional listener, and skip is only logged. Each close calls onAdClose and
 * then onRewardVerify.
 */
package unnamed

import com.sigmob.windad.Splash.WindSplashADListener
import com.sigmob.windad.WindAdError
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import android.util.Pair

class SplashAdListener3(
    private val splashAd: SigmobSplashLoader,
    private val loadAd: LoadAd
) : WindSplashADListener {
    override fun onSplashAdShow(placementId: String?) {
        logWarnWithAd(splashAd.logTag + "___onSplashAdShow", loadAd)
        splashAd.listener?.onShow()
    }

    override fun onSplashAdShowError(windAdError: WindAdError?, placementId: String?) {
        logWarnWithAd(splashAd.logTag + "___onSplashAdShowError", loadAd)
        // Show failures reach the listener as text built from the error's code and message, not as
        // an error object.
        splashAd.listener?.onShowFail(
            "onSplashAdShowError___code=${windAdError?.errorCode},message=${windAdError?.message}"
        )
    }

    override fun onSplashAdClick(placementId: String?) {
        logWarnWithAd(splashAd.logTag + "___onSplashAdClick", loadAd)
        splashAd.listener?.onClick()
    }

    override fun onSplashAdSkip(placementId: String?) {
        logWarnWithAd(splashAd.logTag + "___onSplashAdSkip", loadAd)
    }

    override fun onSplashAdClose(placementId: String?) {
        logWarnWithAd(splashAd.logTag + "___onSplashAdClose", loadAd)

        splashAd.listener?.onAdClose()
        //激励验证回调
        splashAd.listener?.onRewardVerify()
    }

    override fun onSplashAdLoadFail(windAdError: WindAdError?, placementId: String?) {
        logWarnWithAd(
            splashAd.logTag + "___onSplashAdLoadFail___code=" + windAdError?.errorCode + ",message=" + windAdError?.message, loadAd
        )
        splashAd.error = AdError(
            windAdError?.errorCode.toString(), windAdError?.message
        )
        splashAd.mLoadCallBack?.invoke(Pair.create(false, splashAd))
    }

    override fun onSplashAdLoadSuccess(placementId: String?) {
        // ecpm is handled as a string: null becomes "0" and so status 0, while non-numeric text
        // makes toInt throw before the success callback runs.
        splashAd.status = (splashAd.splashAd?.ecpm ?: "0").toInt()
        // The cpm is added to the log only when AppConfig.testMode is on.
        logWarnWithAd(
            splashAd.logTag + "___onSplashAdLoadSuccess" + (if (AppConfig.testMode) "___cpm=${splashAd.status}___" else ""),
            loadAd
        )

        splashAd.mLoadCallBack?.invoke(Pair.create(true, splashAd))
    }


}
