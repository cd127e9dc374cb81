/*
 * Adapts ShowCallback to two lambdas: a skip runs skipCallback, and a show failure is logged and
 * then passed to failCallback.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError

class SplashCallbackAdapter(
    private val skipCallback: () -> Unit,
    private val failCallback: (AdError) -> Unit
) : ShowCallback {
    override fun onShowFail(fail: String) {
        logWarnWithAd(
            "___onNativeAdLoad___" + "渲染异常,创建开屏View异常" + "___：" + fail,
            null
        )
        // The error message joins the content of ErrorCodeEnum entry 20009 with the failure text.
        failCallback.invoke(
            AdError(
                ErrorCodeEnum.get(20009)?.code.toString(),
                "${ErrorCodeEnum.get(20009)?.content}：$fail"
            ))
    }

    override fun onSkip() {
        skipCallback()
    }


}
