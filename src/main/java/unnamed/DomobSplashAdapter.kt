/*
 * Adapts Domob splash callbacks to a DomobSplashLoader. A load failure reports failure to the
 * loader's callback at once. A successful load stores the ad, records its bid price and starts
 * rendering. Success is reported only after rendering succeeds, and only then is the splash
 * listener attached. A render failure goes to the loader's show listener, not to the load
 * callback.
 */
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
        AdUtils.logWarnWithAd("${splashLoader.logTag}___onAdLoadFailure___code=$code,message=$message", loadAd)
        splashLoader.error = AdError(code.toString(), message)
        splashLoader.mLoadCallBack.invoke(Pair.create (false, splashLoader))
    }

    override fun onLoadSuccess(mDMTemplateAd: DMTemplateAd?) {
        splashLoader.splashAd = mDMTemplateAd
        mDMTemplateAd?.let {
            // status holds the bid price converted with toInt; when mDMTemplateAd is null, it
            // keeps its previous value.
            splashLoader.status = it.getBidPrice().toInt()
        }
        splashLoader.splashAd?.startRender()
        AdUtils.logWarnWithAd("${splashLoader.logTag}___onAdLoaded${if (AppConfig.testMode) "___cpm=${splashLoader.status}___" else ""}", loadAd)
    }

    override fun onRenderFail(code: Int, message: String?) {
        AdUtils.logWarnWithAd("${splashLoader.logTag}___onRenderFail___code=$code,message=$message", loadAd)
        splashLoader.listener?.onShowFail("onRenderFail___code=${code},message=$message")
    }

    override fun onRenderSuccess(mDMTemplateAd: DMTemplateAd?) {
        AdUtils.logWarnWithAd("${splashLoader.logTag}___onRenderSuccess", loadAd)
        splashLoader.mLoadCallBack.invoke(Pair.create(true, splashLoader))
        //设置开屏广告回调
        splashLoader.splashAd?.setSplashAdListener(DomobSplashAdListener(splashLoader, loadAd))
    }
}
