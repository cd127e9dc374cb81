/*
 * Turns SARewardVideoAdLoadListener events into a load result for a RewardVideoAd2. Before firing
 * mLoadCallBack with a (success, loader) pair, it writes the outcome onto the loader: the ad and
 * its ecpm-based status on success, or an AdError on failure. The callback can therefore read
 * these fields from the loader it receives.
 */
package unnamed

import android.util.Pair
import com.alliance.ssp.ad.api.reward.SARewardVideoAd
import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SigmaRewardListener(val loader: RewardVideoAd2, val loadAd: LoadAd?) : SARewardVideoAdLoadListener {

    override fun onError(code: Int, message: String?) {
        AdUtils.logWarnWithAd("${loader.tag}___onError___code=${code},message=${message}", loadAd)
        // The SDK's numeric code is kept as its string form, not mapped to an ErrorCodeEnum code.
        loader.error = AdError(code.toString(), message)
        loader.mLoadCallBack?.let { it(Pair.create(false, loader)) }
    }

    /**
     * Resource-load progress is ignored; only onRewardVideoAdLoad and onError end a load.
     */
    override fun onResourceLoad() {
    }

    override fun onRewardVideoAdLoad(ad: SARewardVideoAd?) {
        // A null ad counts as a failed load, with the fixed TYPE_ALLPision_LOAD_FAIL_ERROR code
        // and content, even though the load callback itself fired.
        if (null != ad) {
            // The ad is stored before the success callback, so whatever reacts to it can use the
            // ad right away.
            loader.rewardVideoAd = ad
            // A missing or non-numeric ecpm counts as 0; a decimal ecpm such as "1.5" is truncated.
            loader.status = ad.ecpm?.toDoubleOrNull()?.toInt() ?: 0
            AdUtils.logWarnWithAd("${loader.tag}___onRewardVideoAdLoad${if (AppConfig.testMode) "___cpm=${loader.status}___" else ""}", loadAd)
            loader.mLoadCallBack?.let { it(Pair.create(true, loader)) }
        } else {
            AdUtils.logWarnWithAd("${loader.tag}___onRewardVideoAdLoad___广告加载失败", loadAd)
            loader.error = AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content)
            loader.mLoadCallBack?.let { it(Pair.create(false, loader)) }
        }
    }
}
