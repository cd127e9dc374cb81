/*
 * Turns each splash SDK callback into a log line and, where needed, updates the MagicSplashLoader
 * owner. Failure and timeout set owner.error before signalling false. A successful load sets
 * owner.status to the bid price before signalling true, so the callback sees the value.
 */
package unnamed

import android.util.Pair
import com.google.gson.Gson
import com.teltalor.magic.mgc.ad.splash.MagicSplashAd
import com.teltalor.magic.mgc.ad.splash.MagicSplashAdListener
import com.teltalor.magic.mgc.manage.MagicAdError
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Bridges splash SDK events to the owner: load outcomes go to owner.loadCallback, display events
 * go to owner.listener.
 */
class MagicSplashListener(
    private val owner: MagicSplashLoader, private val loadAd: LoadAd
) : MagicSplashAdListener {
    override fun onMgcSplashAdClick(ad: MagicSplashAd?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onMgcSplashAdClick", loadAd)
        owner.listener?.onClick()
    }

    override fun onMgcSplashAdData(ad: MagicSplashAd?, data: MutableMap<*, *>?) {
        // Serializes the raw data map for logging only; a null map becomes the JSON text "null".
        val msg = Gson().toJson(data)
        AdUtils.logWarnWithAd("${owner.logTag}___onMgcSplashAdData___data=${msg}", loadAd)
    }

    override fun onMgcSplashAdDidExposure(ad: MagicSplashAd?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onMgcSplashAdDidExposure", loadAd)
        owner.listener?.onShow()
    }

    override fun onMgcSplashAdDidFinish(ad: MagicSplashAd?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onMgcSplashAdDidFinish", loadAd)
        // Close is reported before reward verification, the same order used on skip.
        owner.listener?.onAdClose()
        //开屏广告结束时同样触发奖励事件
        owner.listener?.onRewardVerify()
    }

    override fun onMgcSplashAdError(ad: MagicSplashAd?, error: MagicAdError?) {
        AdUtils.logWarnWithAd(
            "${owner.logTag}___onMgcSplashAdError___code=${error?.code},msg=${error?.msg}", loadAd
        )
        // A null error gives the code text "null".
        owner.error = AdError(error?.code.toString(), error?.msg)
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }

    /**
     * Logged only; it changes no owner state and calls no listener.
     */
    override fun onMgcSplashAdHidden(ad: MagicSplashAd?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onMgcSplashAdHidden", loadAd)
    }

    override fun onMgcSplashAdLoaded(ad: MagicSplashAd?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onMgcSplashAdLoaded", loadAd)
        // A missing ad or bid price is stored as 0.
        owner.status = owner.magicAd?.bidPrice ?: 0
        owner.loadCallback?.invoke(Pair.create(true, owner))
    }

    /**
     * Logged only; exposure, not this event, drives owner.listener.onShow.
     */
    override fun onMgcSplashAdShow(ad: MagicSplashAd?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onMgcSplashAdShow", loadAd)
    }

    /**
     * Skipping is treated like finishing: close, then reward verification.
     */
    override fun onMgcSplashAdSkip(ad: MagicSplashAd?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onMgcSplashAdSkip", loadAd)
        owner.listener?.onAdClose()
        owner.listener?.onRewardVerify()
    }

    override fun onMgcSplashAdTimeout(ad: MagicSplashAd?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onMgcSplashAdTimeout___广告请求超时", loadAd)
        // A timeout carries no SDK error, so the code and message come from the timeout entry of
        // ErrorCodeEnum.
        owner.error = AdError(
            ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.code.toString(),
            ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR.content
        )
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }
}
