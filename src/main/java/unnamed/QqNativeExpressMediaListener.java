/*
 * Logs the video lifecycle of native express ads loaded by a GdtFeedAdLoader: init, loading,
 * ready, start, pause, completion, caching, error, and page open and close. Each line joins the
 * loader's log tag with the event name and is attached to the loader's LoadAd. Nothing is
 * forwarded to any listener. Every method ignores its NativeExpressADView argument, so one
 * instance can serve every view the loader creates.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

public final class QqNativeExpressMediaListener implements NativeExpressMediaListener {
    public final GdtFeedAdLoader adWrapper;

    /**
     * Only the loader is kept; the tag and LoadAd are read from it per event.
     */
    public QqNativeExpressMediaListener(GdtFeedAdLoader gdtFeedAdLoader) {
        this.adWrapper = gdtFeedAdLoader;
    }

    @Override // com.qq.e.ads.nativ.NativeExpressMediaListener
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        String logTag = this.adWrapper.getLogTag();
        String str = logTag + "___onVideoCached";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
    }

    @Override // com.qq.e.ads.nativ.NativeExpressMediaListener
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        String logTag = this.adWrapper.getLogTag();
        String str = logTag + "___onVideoComplete";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
    }

    @Override // com.qq.e.ads.nativ.NativeExpressMediaListener
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // The code and message are each null when adError is null, giving
        // "errorCode=null___errorMsg=null" in the log. Otherwise, code 5 with message "x" logs as
        // "errorCode=5___errorMsg=x".
        Integer errorCode = adError != null ? Integer.valueOf(adError.getErrorCode()) : null;
        String errorMsg = adError != null ? adError.getErrorMsg() : null;
        String str = this.adWrapper.getLogTag() + "___onVideoError___errorCode=" + errorCode + "___errorMsg=" + errorMsg;
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
    }

    @Override // com.qq.e.ads.nativ.NativeExpressMediaListener
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        String logTag = this.adWrapper.getLogTag();
        String str = logTag + "___onVideoInit";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
    }

    @Override // com.qq.e.ads.nativ.NativeExpressMediaListener
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        String logTag = this.adWrapper.getLogTag();
        String str = logTag + "___onVideoLoading";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
    }

    /**
     * Page open and close are only logged, like the playback events, and change no state.
     */
    @Override // com.qq.e.ads.nativ.NativeExpressMediaListener
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        String logTag = this.adWrapper.getLogTag();
        String str = logTag + "___onVideoPageClose";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
    }

    @Override // com.qq.e.ads.nativ.NativeExpressMediaListener
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        String logTag = this.adWrapper.getLogTag();
        String str = logTag + "___onVideoPageOpen";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
    }

    @Override // com.qq.e.ads.nativ.NativeExpressMediaListener
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        String logTag = this.adWrapper.getLogTag();
        String str = logTag + "___onVideoPause";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
    }

    @Override // com.qq.e.ads.nativ.NativeExpressMediaListener
    public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
        // The duration is appended exactly as the SDK passes it, without conversion.
        String str = this.adWrapper.getLogTag() + "___onVideoReady___videoDuration=" + videoDuration;
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
    }

    @Override // com.qq.e.ads.nativ.NativeExpressMediaListener
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        String logTag = this.adWrapper.getLogTag();
        String str = logTag + "___onVideoStart";
        AdUtils.logWarnWithAd(str, this.adWrapper.getLoadAd());
    }
}
