// Stand-in for the FunLink SDK's SpreadLoadListener.
package com.fl.saas.adx.base.interfaces;

import android.view.ViewGroup;

public interface SpreadLoadListener {
    void onADLoaded(SpreadAd ad);

    interface SpreadAd {
        boolean isAdReady();

        void show(ViewGroup container);

        int getEcpm();
    }
}
