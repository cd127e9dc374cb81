/*
 * Relays reward video SDK events to the shared MagicRewardVideoAdapter, logging each one with the
 * LoadAd context. Load success and load errors go to the holder's loadCallback, which is told true
 * or false. Click, close, exposure, finish and playback errors reach the holder's listener. Show,
 * hidden, video start and video end events are only logged, and the data event only writes its map
 * to the log.
 */
package unnamed

import android.util.Pair
import com.google.gson.Gson
import com.teltalor.magic.mgc.ad.reward.MagicRewardAd
import com.teltalor.magic.mgc.ad.reward.MagicRewardAdListener
import com.teltalor.magic.mgc.manage.MagicAdError
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 激励视频广告回调实现
 */
class RewardAdCallback(private val rewardAdHolder: MagicRewardVideoAdapter, private val loadAd: LoadAd) :
    MagicRewardAdListener {

    override fun onMgcRewardAdClick(ad: MagicRewardAd?) {
        // 记录点击日志
        logWarnWithAd("${rewardAdHolder.tag}___onMgcRewardAdClick", loadAd)
        // 通知外部监听器广告被点击
        rewardAdHolder.listener?.onClick()
    }

    override fun onMgcRewardAdClose(ad: MagicRewardAd?) {
        // 记录关闭日志
        logWarnWithAd("${rewardAdHolder.tag}___onMgcRewardAdClose", loadAd)
        // 通知外部监听器广告被关闭
        rewardAdHolder.listener?.onAdClose()
    }

    /**
     * Gson serializes the whole map into the log line, and a null map is written as null.
     */
    override fun onMgcRewardAdData(ad: MagicRewardAd?, data: MutableMap<Any?, Any?>?) {
        // 记录数据回调日志（带完整数据）
        logWarnWithAd(
            "${rewardAdHolder.tag}___onMgcSplashAdData___data=${
                Gson().toJson(data)
            }",
            loadAd
        )
    }

    /**
     * Exposure, not onMgcRewardAdShow, is what tells the listener the ad was shown.
     */
    override fun onMgcRewardAdDidExposure(ad: MagicRewardAd?) {
        logWarnWithAd("${rewardAdHolder.tag}___onMgcRewardAdDidExposure", loadAd)
        rewardAdHolder.listener?.onShow()
    }

    override fun onMgcRewardAdDidFinish(ad: MagicRewardAd?) {
        // Finishing tells the listener onAdClose first and onRewardVerify second. Listeners that
        // depend on the reward must not assume it arrives before the close.
        logWarnWithAd("${rewardAdHolder.tag}___onMgcSplashAdDidFinish", loadAd)
        rewardAdHolder.listener?.onAdClose()
        rewardAdHolder.listener?.onRewardVerify()

    }

    /**
     * Any SDK error is handled as a load failure. The AdError is stored before loadCallback
     * receives false, and a null error gives the code string "null".
     */
    override fun onMgcRewardAdError(ad: MagicRewardAd?, error: MagicAdError?) {
        // 记录错误日志
        logWarnWithAd(
            "${rewardAdHolder.tag}___onMgcRewardAdError___code=${error?.code},msg=${error?.msg}",
            loadAd
        )
        // 设置错误信息到holder
        rewardAdHolder.error = AdError(error?.code.toString(), error?.msg)
        // 调用加载失败回调
        rewardAdHolder.loadCallback?.invoke(Pair.create(false, rewardAdHolder))
    }

    /**
     * Hiding is only logged, and the listener is not notified.
     */
    override fun onMgcRewardAdHidden(ad: MagicRewardAd?) {
        // 记录广告隐藏日志
        logWarnWithAd("${rewardAdHolder.tag}___onMgcSplashAdHidden", loadAd)
    }

    override fun onMgcRewardAdLoaded(ad: MagicRewardAd?) {
        // 记录加载成功日志
        logWarnWithAd("${rewardAdHolder.tag}___onMgcRewardAdLoaded", loadAd)
        // 获取广告出价并设置到holder
        val bidPrice = rewardAdHolder.rewardAd?.bidPrice ?: 0
        // The bid is read from the holder's rewardAd, not from the ad argument. A null rewardAd or
        // null bidPrice gives a status of 0.
        rewardAdHolder.status = bidPrice
        // 调用加载成功回调
        rewardAdHolder.loadCallback?.invoke(Pair.create(true, rewardAdHolder))
    }

    override fun onMgcRewardAdShow(ad: MagicRewardAd?) {
        // 记录广告展示日志
        logWarnWithAd("${rewardAdHolder.tag}___onMgcRewardAdShow", loadAd)
    }

    override fun onMgcRewardAdVideoEnd(ad: MagicRewardAd?) {
        // 记录视频播放完成日志
        logWarnWithAd("${rewardAdHolder.tag}___onMgcRewardAdVideoEnd", loadAd)
    }

    override fun onMgcRewardAdVideoError(ad: MagicRewardAd?, code: String?, msg: String?) {
        // 记录视频播放错误日志
        logWarnWithAd(
            "${rewardAdHolder.tag}___onMgcRewardAdVideoError",
            loadAd
        )
        // Playback errors go to the listener as a show failure, not to loadCallback. The code and
        // msg appear only in this message and not in the log line above.
        rewardAdHolder.listener?.onShowFail("onMgcRewardAdVideoError___code=$code,msg=$msg")
    }

    override fun onMgcRewardAdVideoStart(ad: MagicRewardAd?) {
        // 记录视频播放开始日志
        logWarnWithAd("${rewardAdHolder.tag}___onMgcRewardAdVideoStart", loadAd)
    }
}
