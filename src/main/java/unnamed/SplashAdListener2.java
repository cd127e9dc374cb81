/*
 * Handles Meishu splash load callbacks for one MeishuSplashAdapter. A successful load stores the
 * ad, sets the adapter's status to the ad's price and sends the adapter's manager Pair(TRUE,
 * adapter). A failed load stores an AdError and sends it Pair(FALSE, adapter). After rendering, a
 * MeishuSplashListener built on this listener takes over interaction events, and a later ad
 * failure goes to the adapter's listener through FailureReporter.
 */
package unnamed;

import android.util.Pair;

import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdLoadListener;
import com.meishu.sdk.core.utils.AdError;

public final class SplashAdListener2 implements SplashAdLoadListener {

    public final MeishuSplashAdapter controller;


    public SplashAdListener2(MeishuSplashAdapter splashAdapter) {
        this.controller = splashAdapter;
    }


    @Override
    public final void onAdFail(Object o, AdError adError, int i) {
        AdError adError2 = adError;
        // A null error logs an empty code and message, not the text null.
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getLogTag(controller) + "___onAdFail___code=" + (adError2 != null ? Integer.valueOf(adError2.getCode()) : "") + ",msg=" + (adError2 != null ? adError2.getMessage() : ""), controller.getLoadAd());
        AdEventListener splashAdListener = controller.getListener();
        if (splashAdListener != null) {
            FailureReporter.reportFailure(new StringBuilder().append(MeishuSplashAdapter.getLogTag(controller)).append("___onAdFail___code=").append(adError2 != null ? Integer.valueOf(adError2.getCode()) : "").append(",msg="), adError2 != null ? adError2.getMessage() : "", splashAdListener);
        }
    }


    @Override
    public final void onLoadFail(AdError adError) {
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getLogTag(controller) + "___onLoadFail___code=" + (adError != null ? Integer.valueOf(adError.getCode()) : "") + ",msg=" + (adError != null ? adError.getMessage() : ""), controller.getLoadAd());
        // The code is turned into a string, so code 404 is stored as "404"; a null error stores
        // two empty strings.
        controller.setError(new com.teltalor.sdk.loadAd.model.AdError(adError != null ? String.valueOf(adError.getCode()) : "", adError != null ? adError.getMessage() : ""));
        // Without a manager, the result is recorded on the adapter but no one is told.
        if (MeishuSplashAdapter.getManager(controller) != null) {
            MeishuSplashAdapter.getManager(controller).onResult(Pair.create(Boolean.FALSE, controller));
        }
    }


    @Override
    public final void onLoadSuccess(Object o) {
        ISplashAd iSplashAd = (ISplashAd) o;
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getLogTag(controller) + "___onLoadSuccess", controller.getLoadAd());
        MeishuSplashAdapter.setSplashAd(controller, iSplashAd);
        // A price of 0 is used when the ad or its data is missing; an ad priced 120 sets the
        // status to 120.
        controller.setStatus(MeishuSplashAdapter.getSplashAd(controller) != null && MeishuSplashAdapter.getSplashAd(controller).getData() != null ? MeishuSplashAdapter.getSplashAd(controller).getData().getPrice() : 0);
        if (MeishuSplashAdapter.getManager(controller) != null) {
            MeishuSplashAdapter.getManager(controller).onResult(Pair.create(Boolean.TRUE, controller));
        }
    }


    @Override
    public final void onRenderSuccess(Object o) {
        ISplashAd iSplashAd = (ISplashAd) o;
        AdUtils.logWarnWithAd(MeishuSplashAdapter.getLogTag(controller) + "___onRenderSuccess", controller.getLoadAd());
        // Reads the ad stored by onLoadSuccess rather than the argument, so it depends on that
        // call coming first.
        MeishuSplashAdapter.getSplashAd(controller).setInteractionListener(new MeishuSplashListener(this));
    }
}
