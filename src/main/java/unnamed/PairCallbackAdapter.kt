package unnamed

import android.util.Pair

/**
 * 简单回调适配器
 */
class PairCallbackAdapter(
    private val callback: (Pair<Boolean, BaseAdAdapter?>) -> Unit
) : PairResultCallback {

    /**
     * A null pair or a null first item gives false, and a null pair also gives a null adapter.
     */
    override fun onResult(pair: Pair<Boolean, MeishuSplashAdapter?>?) {
        // 首项为空时按 false 处理，次项原样转交
        callback.invoke(
            Pair.create(
                if (pair != null&&pair.first!=null) pair.first else false,


                pair?.second
            )
        )
    }
}
