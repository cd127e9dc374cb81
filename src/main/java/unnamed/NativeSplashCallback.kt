/*
 * Adapts splash show events to two lambdas. A skip goes to skipAction. A show failure is logged
 * and turned into an AdError built from error code 20009's code and content, followed by the
 * failure text.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError

class NativeSplashCallback(
    val skipAction: () -> Unit,
    val errorAction: (AdError) -> Unit,
) :
    ShowCallback {
    override fun onShowFail(fail: String) {
        logWarnWithAd("___onNativeAdLoad___渲染异常,创建开屏View异常___：$fail", null)
        // If code 20009 is not found, the error code becomes "null".
        errorAction.invoke(
            AdError(
                ErrorCodeEnum.get(20009)?.code.toString(),
                "${ErrorCodeEnum.get(20009)?.content}：$fail",
            ),
        )
    }

    override fun onSkip() {
        skipAction.invoke()
    }
}
