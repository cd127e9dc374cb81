/*
 * Relays interstitial events from AdViewInstlListener to a KyInterstitialAd and logs each one
 * under the loader's adTag. Display, click and close go to loader.listener. The load outcome goes
 * to loader.loadCallback as a (success, loader) pair: success comes from onAdReady and failure
 * from onAdFailedReceived.
 */
package unnamed

import android.util.Pair
import com.jalnotra.open.interfaces.AdViewInstlListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class JalnotraInterstitialListener(val loader: KyInterstitialAd, val loadAd: LoadAd?) : AdViewInstlListener {

    override fun onAdClicked() {
        AdUtils.logWarnWithAd("${loader.adTag}___onAdClicked", loader.loadAd)
        loader.listener?.onClick()
    }

    override fun onAdClosed() {
        AdUtils.logWarnWithAd("${loader.adTag}___onAdClosed", loader.loadAd)
        loader.listener?.onAdClose()
        // Every close is followed at once by a reward-verify callback, so listeners get
        // onRewardVerify after onAdClose.
        loader.listener?.onRewardVerify()
    }

    override fun onAdDisplayed() {
        AdUtils.logWarnWithAd("${loader.adTag}___onAdDisplayed", loader.loadAd)
        loader.listener?.onShow()
    }

    override fun onAdFailedReceived(error: String?) {
        AdUtils.logWarnWithAd("${loader.adTag}___onAdFailedReceived___error=${error}", loadAd)
        // The error is stored on the loader before the callback fires, so the callback can read it
        // from the loader it receives.
        loader.error = AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), error)
        loader.loadCallback?.let { it(Pair.create(false, loader)) }
    }

    override fun onAdReady() {
        // The price is 0 when interstitialManager or its price is null; the Long is narrowed with
        // toInt.
        loader.status = (loader.interstitialManager?.price ?: 0L).toInt()
        // The cpm appears in the log only when AppConfig.testMode is on.
        AdUtils.logWarnWithAd("${loader.adTag}___onAdReady${if (AppConfig.testMode) "___cpm=${loader.status}___" else ""}", loader.loadAd)
        loader.loadCallback?.let { it(Pair.create(true, loader)) }
    }

    override fun onAdReceived() {
        // Receipt is only logged; completion is signalled by onAdReady.
        AdUtils.logWarnWithAd("${loader.adTag}___onAdReceived", loader.loadAd)
    }
}
