/*
 * Forwards the start, pause and completion events of a GDT express ad to the DrawAdLoader's draw
 * listener, logging each one under the loader's tag. The events are handled the same way whichever
 * ad view they name. This class never calls onVideoResume, so the draw listener gets no resume
 * event from it.
 */
package unnamed

import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError

/** Video events of a GDT express draw ad, passed on to the draw listener. */
class VideoListener2(private val loader: DrawAdLoader) : NativeExpressMediaListener {
    /**
     * These preparation events are accepted and dropped.
     */
    override fun onVideoInit(view: NativeExpressADView?) {}
    override fun onVideoLoading(view: NativeExpressADView?) {}
    override fun onVideoCached(view: NativeExpressADView?) {}
    override fun onVideoReady(view: NativeExpressADView?, videoDuration: Long) {}

    override fun onVideoStart(view: NativeExpressADView?) {
        AdUtils.logWarnWithAd(loader.logTag + "___onVideoStart", loader.loadAd)
        loader.drawListener?.onVideoStart()
    }

    override fun onVideoPause(view: NativeExpressADView?) {
        AdUtils.logWarnWithAd(loader.logTag + "___onVideoPause", loader.loadAd)
        loader.drawListener?.onVideoPause()
    }

    override fun onVideoComplete(view: NativeExpressADView?) {
        AdUtils.logWarnWithAd(loader.logTag + "___onVideoComplete", loader.loadAd)
        loader.drawListener?.onVideoCompleted()
    }

    /**
     * Both codes are read null-safely, so a null error logs null values instead of throwing.
     */
    override fun onVideoError(view: NativeExpressADView?, error: AdError?) {
        AdUtils.logWarnWithAd(loader.logTag + "___onVideoError___errorCode=${error?.errorCode}___errorMsg=${error?.errorMsg}", loader.loadAd)
    }

    /**
     * Landing-page events are dropped as well.
     */
    override fun onVideoPageOpen(view: NativeExpressADView?) {}
    override fun onVideoPageClose(view: NativeExpressADView?) {}
}
