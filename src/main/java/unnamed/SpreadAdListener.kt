/*
 * Passes AdViewSpreadListener callbacks to a KySplashAd owner. A received ad sets owner.status
 * from the spread manager's price. A failure sets owner.error. Both then call owner.loadCallback,
 * and display events go to owner.listener.
 */
package unnamed

import android.util.Pair
import com.jalnotra.open.interfaces.AdViewSpreadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SpreadAdListener(val owner: KySplashAd, val loadAd: LoadAd) : AdViewSpreadListener {
    override fun onAdClicked() {
        // The event logs use owner.loadAd, while the failure log uses the loadAd given to the
        // constructor.
        AdUtils.logWarnWithAd(owner.logTag + "___onAdClicked", owner.loadAd)
        owner.listener?.onClick()
    }

    override fun onAdDisplayed() {
        AdUtils.logWarnWithAd(owner.logTag + "___onAdDisplayed", owner.loadAd)
        owner.listener?.onShow()
    }

    override fun onAdFailedReceived(s: String?) {
        AdUtils.logWarnWithAd(owner.logTag + "___onError___error=${s}", loadAd)
        // Every failure gets the same error code, and the SDK's message is kept as the text.
        owner.error = AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), s)
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }

    override fun onAdReceived() {
        // A missing spreadManager or price sets the status to 0.
        owner.status = owner.spreadManager?.price?.toInt() ?: 0
        AdUtils.logWarnWithAd(owner.logTag + "___onAdReceived" + if (AppConfig.testMode) "___cpm=${owner.status}___" else "", owner.loadAd)
        owner.loadCallback?.invoke(Pair.create(true, owner))
    }

    override fun onAdSpreadPrepareClosed() {
        AdUtils.logWarnWithAd(owner.logTag + "___onAdSpreadPrepareClosed", owner.loadAd)
        // Closing reports close first and then reward verification, the same as the GDT splash
        // listener.
        owner.listener?.onAdClose()
        owner.listener?.onRewardVerify()
    }

    override fun onRenderSuccess() {
        AdUtils.logWarnWithAd(owner.logTag + "___onRenderSuccess", owner.loadAd)
    }
}
