/*
 * Adapts a PairResultCallback to a Kotlin function by converting the untyped pair; a null result
 * or a null first element becomes false.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.InitAdInfoData

internal class PairResultAdapter(private val callback: (Pair<Boolean, BaseAdLoader>) -> Unit) : PairResultCallback {
    override fun onResult(result: Pair<*, *>?) {
            callback.invoke(Pair.create<Boolean, BaseAdLoader>((result?.first as Boolean?) ?: false, result?.second as MeishuSplashAdapter?))
    }
}
typealias InitInfoCallback = (InitAdInfoData) -> Unit
