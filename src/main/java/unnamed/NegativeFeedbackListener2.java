/*
 * Negative-feedback callback for a GDT feed loader; a successful complaint is only logged, with
 * the loader's tag and load request.
 */
package unnamed;

import com.qq.e.comm.listeners.NegativeFeedbackListener;

public final class NegativeFeedbackListener2 implements NegativeFeedbackListener {

    public final GdtFeedAdLoader controller;


    public NegativeFeedbackListener2(GdtFeedAdLoader gdtFeedAdLoader) {
        this.controller = gdtFeedAdLoader;
    }


    @Override
    public final void onComplainSuccess() {
        AdUtils.logWarnWithAd(controller.getLogTag() + "___onComplainSuccess", controller.getLoadAd());
    }
}
