/*
 * Wraps the loader callback as a PairResultCallback, treating a missing first value as false. The
 * second value must be a MeishuSplashAdapter or null, or the cast throws.
 */
package unnamed

import android.util.Pair

class PairCallbackAdapter2(
    private val callback: (Pair<Boolean, BaseAdLoader>) -> Unit
) : PairResultCallback {
    override fun onResult(result: Pair<*, *>?) {
        callback(
            Pair.create<Boolean, BaseAdLoader>(
                result?.first as Boolean? ?: false,
                result?.second as MeishuSplashAdapter?
            )
        )
    }
}
