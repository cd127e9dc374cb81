/*
 * Maps reward video callbacks onto RewardVideoAd3. Two callbacks settle the load through
 * mLoadCallBack: onFailedReceivedVideo stores an error and reports failure, and onVideoReady sets
 * status from the video price and reports success. onReceivedVideo only logs. Playback events go
 * to owner.listener: start, click, reward, completion, close and play errors. onSkipped only logs.
 */
package unnamed

import android.util.Pair
import com.jalnotra.open.interfaces.AdViewVideoListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 快友激励视频回调
 */
internal class RewardVideoListener3(
    private val owner: RewardVideoAd3,
    private val loadAd: LoadAd,
) : AdViewVideoListener {


    override fun onFailedReceivedVideo(error: String?) {
        AdUtils.logWarnWithAd("${owner.tag}___onFailedReceivedVideo___error=$error",loadAd)
        // The error code is always the fixed load-failure code, and the message is the SDK's error
        // string.
        owner.error=AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(),error)
        owner.mLoadCallBack.invoke(Pair.create(false, owner))
    }
    public override fun  onPlayedError(error : String? ){
        AdUtils.logWarnWithAd("${owner.tag}___onPlayedError=$error",owner.loadAd)
        // A play error is passed on as a show failure and does not touch the load callback.
        owner.listener?.onShowFail("onPlayedError=$error")
    }

    override fun onReceivedVideo() {
        AdUtils.logWarnWithAd("${owner.tag}___onReceivedVideo",owner.loadAd)
    }

    override fun onRewarded(errorInfo: String?) {
        AdUtils.logWarnWithAd("${owner.tag}___onRewarded",owner.loadAd)
        owner.listener?.onRewardVerify()
    }

    override fun onSkipped(abString: String?) {
        AdUtils.logWarnWithAd("${owner.tag}___onSkipped___$abString",owner.loadAd)
    }

    override fun onVideoClicked() {
        AdUtils.logWarnWithAd("${owner.tag}___onVideoClicked",owner.loadAd)
        owner.listener?.onClick()
    }

    override fun onVideoClosed() {
        AdUtils.logWarnWithAd("${owner.tag}___onVideoClosed",owner.loadAd)
        owner.listener?.onAdClose()
    }

    override fun onVideoFinished() {
        AdUtils.logWarnWithAd("${owner.tag}___onVideoFinished",owner.loadAd)
        owner.listener?.onVideoComplete()
    }

    override fun onVideoReady() {
        // A missing videoManager or price gives status 0. A Long price is truncated to Int.
        owner.status = (owner.videoManager?.price ?: 0L).toInt()
        AdUtils.logWarnWithAd("${owner.tag}___onVideoReady${if (AppConfig.testMode) "___cpm=${owner.status}___" else ""}",owner.loadAd)
        // Load success is reported only here, after the price is read, and not in onReceivedVideo.
        owner.mLoadCallBack.invoke(Pair.create(true, owner))
    }

    override fun onVideoStartPlayed() {
        AdUtils.logWarnWithAd("${owner.tag}___onVideoStartPlayed",owner.loadAd)
        owner.listener?.onShow()
    }

}
