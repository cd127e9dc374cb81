/*
 * Receives splash SDK load results for HxSplashAdapter. It sets owner.error or owner.status before
 * calling owner.loadCallback with the outcome flag, so the callback can read them. On success it
 * hands later interaction events to a separate HxSplashAdListener.
 */
package unnamed

import android.util.Pair
import com.huanxiao.sdk.api.AdError
import com.huanxiao.sdk.api.splash.HXSplashAd
import com.huanxiao.sdk.api.splash.HXSplashAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

class HxSplashListener(
    private val owner: HxSplashAdapter, private val loadAd: LoadAd
) : HXSplashAdListener {

    override fun onAdLoadError(error: AdError?) {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdLoadError___code=${error?.code},message=${error?.msg}", loadAd)
        // A null error gives the code text "null".
        owner.error = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.msg)
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }

    override fun onAdLoadSuccess(hxSplashAd: HXSplashAd?) {
        // Reads the eCPM from owner.splashAd and truncates it with toInt, using 0 when either is
        // null.
        owner.status = owner.splashAd?.getECPM()?.toInt() ?: 0
        AdUtils.logWarnWithAd(
            "${owner.adTag}___onAdLoadSuccess${if (AppConfig.testMode) "___cpm=${owner.status}___" else ""}", loadAd
        )
        // Attached only when the SDK passes a non-null ad.
        hxSplashAd?.setInteractionListener(HxSplashAdListener(owner, loadAd))

        owner.loadCallback?.invoke(Pair.create(true, owner))
    }
}
