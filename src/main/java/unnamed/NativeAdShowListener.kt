/*
 * Adapts ShowCallback to two lambdas. A skip goes to skipCallback. A show failure is logged and
 * turned into an AdError with the code and content of ErrorCodeEnum entry 20009, followed by the
 * failure text.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError

class NativeAdShowListener(
    private val skipCallback: () -> Unit,
    private val failCallback: (AdError) -> Unit,
) : ShowCallback {
    override fun onShowFail(fail: String) {
        logWarnWithAd("___onNativeAdLoad___渲染异常,创建开屏View异常___：$fail", null)
        val codeError = ErrorCodeEnum.get(20009)
        val contentError = ErrorCodeEnum.get(20009)
        failCallback.invoke(
            AdError(
                codeError?.code.toString(),
                "${contentError?.content}：$fail",
            )
        )
    }

    override fun onSkip() {
        skipCallback.invoke()
    }
}
