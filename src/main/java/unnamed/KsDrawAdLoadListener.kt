/*
 * Handles draw-ad load results from the KsLoadManager SDK for a KsDrawAdLoader and reports them
 * through its loadCallback. An error or an empty result stores an AdError and reports false. A
 * filled result keeps every ad, attaches a KsDrawAdListener to each one, builds a NativeAdView
 * from each ad's draw view and ecpm, and then reports true once.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.kwad.sdk.api.KsDrawAd
import com.kwad.sdk.api.KsLoadManager
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class KsDrawAdLoadListener(private val manager: KsDrawAdLoader, private val loadAd: LoadAd, private val context: Context) :
    KsLoadManager.DrawAdListener {

    override fun onError(code: Int, msg: String?) {
        AdUtils.logWarnWithAd(manager.loadTag + "___onError__code=${code}__msg=$msg", loadAd)
        manager.error = AdError(code.toString(), msg)
        manager.loadCallback?.invoke(Pair.create(false, manager))
    }

    override fun onDrawAdLoad(content: MutableList<KsDrawAd>?) {
        AdUtils.logWarnWithAd(manager.loadTag + "___onFeedAdLoad___adCount=" + content?.size, loadAd)
        if (content == null || content.isEmpty()) {
            val errorEnum = ErrorCodeEnum.get(30004)
            manager.error = AdError(errorEnum?.code.toString(), "onDrawAdLoad___" + errorEnum?.content)
            AdUtils.logWarnWithAd(manager.loadTag + "___onDrawAdLoad___暂无广告填充", loadAd)
            manager.loadCallback?.invoke(Pair.create(false, manager))
        } else {
            // Views from an earlier load are cleared so the list holds only this batch; if
            // nativeAdViews is null, nothing is cleared or added.
            manager.nativeAdViews?.clear()
            manager.drawAds = content
            for (ad in content) {
                // status is not reset here, so it grows by each ad's ecpm: starting at 0 with
                // ecpms 100 and 250, it ends at 350.
                manager.status = manager.status + ad.ecpm
                ad.setAdInteractionListener(KsDrawAdListener(manager))
                manager.nativeAdViews?.add(NativeAdView(ad.getDrawView(context), ad.ecpm))
            }
            // Success is reported once, after every ad has its listener and view.
            manager.loadCallback?.invoke(Pair.create(true, manager))
        }
    }
}
