/*
 * Forwards native ad events from the GDT SDK to the owning NativeAdLoader. Clicks, exposures and
 * errors are logged and passed to the owner's optional callbacks, which are skipped when null. A
 * status change rewrites the shared text view from the ad data.
 */
package unnamed

import android.widget.TextView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import kotlin.jvm.internal.Ref

class GdtNativeAdListener(
    private val owner: NativeAdLoader,
    private val textViewRef: Ref.ObjectRef<TextView>,
    private val adData: NativeUnifiedADData
) : NativeADEventListener {
    override fun onADClicked() {
        AdUtils.logWarnWithAd("___onNativeAdLoad___onADClicked", null)
        owner.onAdClick?.invoke()
    }

    override fun onADError(error: AdError?) {
        AdUtils.logWarnWithAd("___onNativeAdLoad___onADExposeonADError:code=${error?.errorCode}__msg=${error?.errorMsg}", null)
        owner.onAdShowFail?.invoke("开屏展示异常：code=${error?.errorCode}__msg=${error?.errorMsg}")
    }

    override fun onADExposed() {
        AdUtils.logWarnWithAd("___onNativeAdLoad___onADExposed", null)
        owner.onAdShow?.invoke()
    }

    override fun onADStatusChanged() {
        AdUtils.logWarnWithAd("___onNativeAdLoad___onADStatusChanged", null)
        // The text view reference must hold a view before any status change, or the !! throws
        // NullPointerException.
        textViewRef.element!!.text = adData.buttonText
        NativeAdLoader.updateDownloadText(textViewRef.element!!, adData)
    }
}
