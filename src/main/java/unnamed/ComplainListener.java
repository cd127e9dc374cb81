/*
 * When a negative-feedback complaint succeeds, logs a warning with the draw ad loader's log tag
 * and its LoadAd. No other listener is notified.
 */
package unnamed;

import com.qq.e.comm.listeners.NegativeFeedbackListener;

public final class ComplainListener implements NegativeFeedbackListener {
    public final DrawAdLoader loader;

    public ComplainListener(DrawAdLoader drawAdLoader) {
        this.loader = drawAdLoader;
    }

    @Override // com.qq.e.comm.listeners.NegativeFeedbackListener
    public final void onComplainSuccess() {
        AdUtils.logWarnWithAd(this.loader.getLogTag() + "___onComplainSuccess", this.loader.getLoadAd());
    }
}
