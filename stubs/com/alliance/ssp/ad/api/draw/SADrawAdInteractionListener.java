// Stand-in for the YouT (Alliance SSP) SDK's SADrawAdInteractionListener.
package com.alliance.ssp.ad.api.draw;

import android.view.View;

public interface SADrawAdInteractionListener {
    void onRenderSuccess(View view);

    void onRenderFail(int code, String message);

    void onAdShow();

    void onAdClick();
}
