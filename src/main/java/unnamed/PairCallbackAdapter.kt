/*
 * Turns an untyped Pair result into the typed Pair the Kotlin callback expects. A null pair or a
 * null first element becomes false.
 */
package unnamed

import android.util.Pair

/**
 * 简单回调适配器
 */
class PairCallbackAdapter(
    private val callback: (Pair<Boolean, BaseAdLoader>) -> Unit
) : PairResultCallback {

    override fun onResult(pair: Pair<*, *>?) {
        // 首项为空时按 false 处理，次项原样转交
        callback.invoke(
            Pair.create<Boolean, BaseAdLoader>(
                if (pair != null&&pair.first!=null) pair.first as Boolean else false,


                pair?.second as MeishuSplashAdapter?
            )
        )
    }
}
