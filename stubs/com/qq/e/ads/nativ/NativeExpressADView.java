// Stand-in for the GDT SDK's NativeExpressADView: an express ad view; render() puts the placeholder (with a close control) in it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.AdData;

import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final String posId;
    private final int ecpm;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, int ecpm, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.ecpm = ecpm;
        this.listener = listener;
    }

    public void render() {
        StandIn.post(() -> {
            removeAllViews();
            addView(StandIn.view(getContext(), "feed", () -> listener.onADExposure(this), () -> listener.onADClicked(this), () -> {
                StandIn.detach(this);
                listener.onADClosed(this);
            }), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onRenderSuccess(this);
        });
    }

    public int getECPM() {
        return ecpm;
    }

    /**
     * Gives a fixed two-image pattern in this stub; the SDK gives the loaded ad's own data.
     */
    public AdData getBoundData() {
        return new AdData(AdPatternType.NATIVE_2IMAGE_2TEXT);
    }

    /**
     * Ignored in this stub, so no complaint callback ever comes; the SDK keeps and calls the
     * listener.
     */
    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public void sendWinNotification(Map<String, Object> info) {
        StandIn.notice(posId, true, info);
    }

    public void sendLossNotification(Map<String, Object> info) {
        StandIn.notice(posId, false, info);
    }

    public void destroy() {
        StandIn.detach(this);
    }
}
