/*
 * Forwards Sigmob rewarded-video callbacks to a SigmobRewardVideoAd adapter. A load success stores
 * the ecpm in status and reports true through loadCallBack. A load error stores an AdError and
 * reports false. Playback events map onto the adapter's listener. A reward is passed on only when
 * the SDK marks it as rewarded, and preload results are only logged.
 */
package unnamed

import android.util.Pair
import com.google.gson.Gson
import com.sigmob.windad.WindAdError
import com.sigmob.windad.rewardVideo.WindRewardInfo
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SigmobRewardListener(val adapter: SigmobRewardVideoAd, val loadAd: LoadAd) :
    WindRewardVideoAdListener {
    override fun onRewardAdLoadSuccess(id: String?) {
        // A null ad or ecpm gives a status of 0. The cpm is set before the callback below, so the
        // receiver sees it.
        adapter.status = adapter.rewardVideoAd?.ecpm?.toInt() ?: 0
        logWarnWithAd(("${adapter.adTag}___onRewardAdLoadSuccess" +
                (if (AppConfig.testMode) "___cpm=${adapter.status}___" else "")), loadAd)
        adapter.loadCallBack?.invoke(Pair.create(true, adapter))
    }

    override fun onRewardAdPreLoadSuccess(id: String?) {
        logWarnWithAd("${adapter.adTag}___onRewardAdPreLoadSuccess", loadAd)
    }

    override fun onRewardAdPreLoadFail(id: String?) {
        logWarnWithAd("${adapter.adTag}___onRewardAdPreLoadFail", loadAd)
    }

    override fun onRewardAdPlayStart(id: String?) {
        logWarnWithAd("${adapter.adTag}___onRewardAdPlayStart", loadAd)
        adapter.listener?.onShow()
    }

    override fun onRewardAdClosed(id: String?) {
        logWarnWithAd("${adapter.adTag}___onRewardAdClosed", loadAd)
        adapter.listener?.onAdClose()
    }

    override fun onRewardAdClicked(id: String?) {
        logWarnWithAd("${adapter.adTag}___onRewardAdClicked", loadAd)
        adapter.listener?.onClick()
    }

    override fun onRewardAdPlayError(error: WindAdError?, id: String?) {
        logWarnWithAd("${adapter.adTag}___onRewardAdPlayError___code=${error?.errorCode}___msg=${error?.message}", loadAd)
        adapter.listener?.onShowFail("onRewardAdPlayError___code=${error?.errorCode}___msg=${error?.message}")
    }

    override fun onRewardAdPlayEnd(id: String?) {
        logWarnWithAd("${adapter.adTag}___onRewardAdPlayEnd", loadAd)
        adapter.listener?.onVideoComplete()
    }

    override fun onRewardAdLoadError(error: WindAdError?, id: String?) {
        logWarnWithAd("${adapter.adTag}___onRewardAdLoadErrorr___code=${error?.errorCode}___msg=${error?.message}", loadAd)
        // A null error gives the code string "null" and a null message.
        adapter.error = AdError(
            error?.errorCode.toString(), error?.message
        )
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onRewardAdRewarded(info: WindRewardInfo?, id: String?) {
        logWarnWithAd("${adapter.adTag}___onRewardAdRewarded___${
            Gson().toJson(info)
        }", loadAd)
        // A null info or an isReward of false grants nothing; the JSON log above still records it.
        if (info?.isReward == true) {
            adapter.listener?.onRewardVerify()
        }
    }
}
