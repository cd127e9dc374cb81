/*
 * Relays the video events of a CSJ express ad to the draw listener of the CsjDrawAdLoader it was
 * built with. Each event is first logged with that loader's tag and load data. When the draw
 * listener is null, each event produces only a log line.
 */
package unnamed

import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/** Video events of a CSJ express draw ad, passed on to the draw listener. */
class TtVideoAdListener(private val provider: CsjDrawAdLoader) : TTNativeExpressAd.ExpressVideoAdListener {
    override fun onVideoAdStartPlay() {
        AdUtils.logWarnWithAd(provider.logTag + "___onVideoAdStartPlay", provider.loadAd)
        provider.drawListener?.onVideoStart()
    }

    override fun onVideoAdPaused() {
        AdUtils.logWarnWithAd(provider.logTag + "___onVideoAdPaused", provider.loadAd)
        provider.drawListener?.onVideoPause()
    }

    override fun onVideoAdContinuePlay() {
        AdUtils.logWarnWithAd(provider.logTag + "___onVideoAdContinuePlay", provider.loadAd)
        provider.drawListener?.onVideoResume()
    }

    override fun onVideoAdComplete() {
        AdUtils.logWarnWithAd(provider.logTag + "___onVideoAdComplete", provider.loadAd)
        provider.drawListener?.onVideoCompleted()
    }

    /**
     * Errors are only logged; the draw listener is not told.
     */
    override fun onVideoError(errorCode: Int, extraCode: Int) {
        AdUtils.logWarnWithAd(provider.logTag + "___onVideoError___code=$errorCode,extra=$extraCode", provider.loadAd)
    }
}
