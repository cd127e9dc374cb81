/*
 * Handles a FunLink splash load result. A non-null ad is stored on the FunLinkSplashSource, its
 * ecpm becomes status, and true is reported. A null ad sets a fixed load-fail error and reports
 * false.
 */
package unnamed

import android.util.Pair
import com.fl.saas.adx.base.interfaces.SpreadLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SpreadAdLoadListener(
    private val provider: FunLinkSplashSource,
    private val loadAd: LoadAd
) : SpreadLoadListener {
    override fun onADLoaded(mAd: SpreadLoadListener.SpreadAd?){
        if (mAd != null) {
            provider.spreadAd = mAd
            // status is overwritten with the ad's ecpm, not accumulated.
            provider.status=mAd.ecpm
            AdUtils.logWarnWithAd(provider.logTag+"___onADLoaded"+
                    if(AppConfig.testMode) "___cpm=${provider.status}___" else "",loadAd)
            provider.loadCallback?.invoke(Pair.create(true, provider))
        } else {
            AdUtils.logWarnWithAd(provider.logTag + "___onADLoaded___广告请求失败",loadAd)
            ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.let {
                provider.error=  AdError(it.code.toString(),it.content)
            }
            provider.loadCallback?.invoke(Pair.create(false, provider))
        }
    }
}
