/*
 * Reward-video load listener that writes its results into the owning KsRewardVideoLoader. On
 * success it keeps one ad, attaches the owner's interaction listeners, records the ecpm as status
 * and reports true through mLoadCallBack. On an error or an empty result it stores an AdError and
 * reports false.
 */
package unnamed

import android.util.Pair
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class KsRewardVideoListener(private val owner: KsRewardVideoLoader, private val loadAd: LoadAd?) : KsLoadManager.RewardVideoAdListener {
    override fun onError(code: Int, msg: String?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onError__code=${code}__msg=${msg}",loadAd)
        owner.error = AdError(code.toString(),msg)
        owner.mLoadCallBack.invoke(Pair.create(false,owner))
    }

    override fun onRewardVideoAdLoad(list: List<KsRewardVideoAd?>?) {

    }

    override fun onRewardVideoResult(list: List<KsRewardVideoAd?>?) {
        // Only the first ad of a non-empty list is kept. A null or empty list takes the no-fill
        // branch, which uses the 30004 entry of ErrorCodeEnum.
        if(list != null && list!!.isNotEmpty()){
            owner.rewardVideoAd = list!![0]
            owner.rewardVideoAd?.let {
                it.setInnerAdInteractionListener(unnamed.InnerAdListener(owner))
                it.setRewardAdInteractionListener(owner.RewardVideoInteractionListener())
            }
            AdUtils.logWarnWithAd("${owner.logTag}___onRewardVideoAdLoad${if(AppConfig.testMode)"___cpm="+(owner.rewardVideoAd?.ecpm?:0)+"___" else ""}",loadAd)
            // status falls back to 0 when the ad or its ecpm is null.
            owner.status = owner.rewardVideoAd?.ecpm?:0
            owner.mLoadCallBack.invoke(Pair.create(true,owner))
        }else{
            owner.error = AdError(ErrorCodeEnum.get(30004)?.code.toString(),"onRewardVideoAdLoad___"+ ErrorCodeEnum.get(30004)?.content)
            AdUtils.logWarnWithAd("${owner.logTag}___onRewardVideoAdLoad___暂无激励视频广告填充",loadAd)
            owner.mLoadCallBack.invoke(Pair.create(false,owner))
        }
    }
}
