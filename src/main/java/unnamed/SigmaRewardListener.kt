package unnamed

import android.util.Pair
import com.alliance.ssp.ad.api.reward.SARewardVideoAd
import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SigmaRewardListener(val loader: RewardVideoAd2, val loadAd: LoadAd?) : SARewardVideoAdLoadListener {

    override fun onError(code: Int, message: String?) {
        AdUtils.logWarnWithAd("${RewardVideoAd2.getTag(loader)}___onError___code=${code},message=${message}", loadAd)
        loader.setError(AdError(code.toString(), message))
        loader.loadCallback?.let { it(Pair.create(false, loader)) }
    }

    override fun onResourceLoad() {
    }

    override fun onRewardVideoAdLoad(ad: SARewardVideoAd?) {
        if (null != ad) {
            RewardVideoAd2.setRewardVideoAd(loader, ad)
            // A null ecpm counts as 0. A non-integer string such as "1.5" throws
            // NumberFormatException before the callback runs.
            loader.setStatus((ad.ecpm ?: "0").toInt())
            AdUtils.logWarnWithAd("${RewardVideoAd2.getTag(loader)}___onRewardVideoAdLoad${if (AppConfig.testMode) "___cpm=${loader.status}___" else ""}", loadAd)
            loader.loadCallback?.let { it(Pair.create(true, loader)) }
        } else {
            // A null ad is handled as a load failure with the generic fail code, so the callback
            // still receives false.
            AdUtils.logWarnWithAd("${RewardVideoAd2.getTag(loader)}___onRewardVideoAdLoad___广告加载失败", loadAd)
            loader.setError(AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content))
            loader.loadCallback?.let { it(Pair.create(false, loader)) }
        }
    }
}
