/*
 * Turns splash show events into the caller's lambdas. A skip calls onSkipCallback directly, and a
 * show failure becomes an AdError.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError

class SplashShowCallback(
    private val onSkipCallback:()-> Unit,
    private val onFailCallback:(error:AdError)-> Unit)  : ShowCallback {
    override fun onShowFail(fail: String) {
        AdUtils.logWarnWithAd("___onNativeAdLoad___渲染异常,创建开屏View异常___："+fail,null)
        // If the enum lookup returns null, the code becomes "null" and the message starts with
        // "null".
        val codeEum=ErrorCodeEnum.get(20009)
        onFailCallback(AdError(codeEum?.code.toString(),"${codeEum?.content}："+fail))
    }

    override fun onSkip() {
        onSkipCallback()
    }
}
