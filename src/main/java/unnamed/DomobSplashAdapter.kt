package unnamed

import android.util.Pair

import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Domob开屏广告适配器
 */
class DomobSplashAdapter(val splashLoader: DomobSplashLoader, val loadAd: LoadAd) : DMSplashAdListener {
    override fun onLoadFail(code: Int, message: String?) {
        AdUtils.logWarnWithAd("${DomobSplashLoader.getLogTag(splashLoader)}___onAdLoadFailure___code=$code,message=$message", loadAd)
        splashLoader.setError(AdError(code.toString(), message))
        splashLoader.loadCallback?.invoke(Pair.create (false, splashLoader))
    }

    /**
     * The ad is stored before startRender because rendering reads it back from the loader. A null
     * ad leaves status unchanged, skips rendering and fires no callback.
     */
    override fun onLoadSuccess(mDMTemplateAd: DMTemplateAd?) {
        DomobSplashLoader.setSplashAd(splashLoader, mDMTemplateAd)
        mDMTemplateAd?.let {
            // Bid price is truncated to an Int, e.g. 8.7 becomes 8.
            splashLoader.setStatus(it.getBidPrice().toInt())
        }
        DomobSplashLoader.getSplashAd(splashLoader)?.startRender()
        AdUtils.logWarnWithAd("${DomobSplashLoader.getLogTag(splashLoader)}___onAdLoaded${if (AppConfig.testMode) "___cpm=${splashLoader.getStatus()}___" else ""}", loadAd)
    }

    /**
     * A render failure reaches the show listener as onShowFail, not loadCallback.
     */
    override fun onRenderFail(code: Int, message: String?) {
        AdUtils.logWarnWithAd("${DomobSplashLoader.getLogTag(splashLoader)}___onRenderFail___code=$code,message=$message", loadAd)
        splashLoader.getListener()?.onShowFail("onRenderFail___code=${code},message=$message")
    }

    override fun onRenderSuccess(mDMTemplateAd: DMTemplateAd?) {
        AdUtils.logWarnWithAd("${DomobSplashLoader.getLogTag(splashLoader)}___onRenderSuccess", loadAd)
        splashLoader.loadCallback?.invoke(Pair.create(true, splashLoader))
        //设置开屏广告回调
        DomobSplashLoader.getSplashAd(splashLoader)?.setSplashAdListener(DomobSplashAdListener(splashLoader, loadAd))
    }
}
