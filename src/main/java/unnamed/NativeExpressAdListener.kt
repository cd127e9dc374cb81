/*
 * Receives express native ad callbacks for a FeedAdapter and writes results into it. On success it
 * clears the old views and adds the ad's eCPM to status. It then renders the ad into a fresh
 * FrameLayout, records it as a NativeAdView and reports true through loadCallback. Load or render
 * failures report false. Exposure, click and close are forwarded to feedListener with the current
 * container.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.widget.FrameLayout
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView
import com.teltalor.zhongcheng.core.bean.StarsAdError
import com.teltalor.zhongcheng.sa.api.SAAdNativeExpress

internal class NativeExpressAdListener(
    private val owner: FeedAdapter,
    private val loadAd: LoadAd,
    private val context: Context
) : SAAdNativeExpress.SANativeExpressListener{
    override fun onAdSucceed() {
        AdUtils.logWarnWithAd(owner.tag+"___onAdSucceed",loadAd)
        owner.nativeAdViews.clear()
        // The eCPM is added, not assigned: a status of 0 and an eCPM of 150 give 150, and a second
        // success adds again.
        owner.status += owner.nativeExpressAd?.eCPM ?: 0
        owner.let {owner->
            owner.container=FrameLayout(context)
            owner.nativeExpressAd?.setAdContainer(owner.container)
            owner.nativeExpressAd?.show()
            owner.nativeAdViews.add(NativeAdView(owner.container,owner.nativeExpressAd?.eCPM ?: 0))
            owner.loadCallback?.invoke(Pair.create(true,owner))

        }
    }

    override fun onAdFailed(starsAdError: StarsAdError?) {
        AdUtils.logWarnWithAd(owner.tag+"___onAdFailed___code=${starsAdError?.code},message=${starsAdError?.msg}",loadAd)
        // A null error turns the code into the text "null" through toString.
        owner.error =  AdError(starsAdError?.code.toString(),starsAdError?.msg)
        owner.loadCallback?.invoke(Pair.create(false,owner))
    }
    override fun onAdExposure() {
        AdUtils.logWarnWithAd(owner.tag+"___onAdExposure",loadAd)
        owner.feedListener?.onADShow(owner.container)
    }

    override fun onAdRenderFailed() {
        AdUtils.logWarnWithAd(owner.tag+"___onAdRenderFailed",loadAd)
        // An empty NativeAdView is recorded before the failure is reported.
        owner.nativeAdViews.add(NativeAdView())
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }

    override fun onAdRenderSuccess() {
        AdUtils.logWarnWithAd(owner.tag+"___onAdRenderSuccess",loadAd)
    }

    override fun onAdClicked() {
        AdUtils.logWarnWithAd(owner.tag+"___onAdClicked",loadAd)
        owner.feedListener?.onClick(owner.container)
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd(owner.tag+"___onAdClose",loadAd)
        owner.feedListener?.onAdClose(owner.container)
    }

}
