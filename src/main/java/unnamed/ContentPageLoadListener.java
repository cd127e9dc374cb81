/*
 * Relays content page load events for one KsContentPageAd. Start and finish are only logged with
 * the page count, while a load error is logged and then passed to the ad's video content listener
 * when one is set.
 */
package unnamed;

import com.kwad.sdk.api.KsContentPage;

public final class ContentPageLoadListener implements KsContentPage.OnPageLoadListener {

    public final KsContentPageAd controller;


    public ContentPageLoadListener(KsContentPageAd ksContentPageAd) {
        this.controller = ksContentPageAd;
    }


    @Override 
    public final void onLoadError(KsContentPage ksContentPage, String str) {
        AdUtils.logWarnWithAd(controller.getTag() + "___onLoadError___pageCount=" + str, null);
        VideoContentListener mVideoContentListener = controller.getVideoListener();
        if (mVideoContentListener != null) {
            // A null error text is replaced with a fixed fallback message, so the listener always
            // receives a non-null string.
            if (str == null) {
                str = "加载失败";
            }
            mVideoContentListener.getContentPageError(str);
        }
    }


    @Override 
    public final void onLoadFinish(KsContentPage ksContentPage, int i) {
        AdUtils.logWarnWithAd(controller.getTag() + "___onLoadFinish___pageCount=" + i, null);
    }


    @Override // com.kwad.sdk.api.KsContentPage.OnPageLoadListener
    public final void onLoadStart(KsContentPage ksContentPage, int i) {
        AdUtils.logWarnWithAd(controller.getTag() + "___onLoadStart___pageCount=" + i, null);
    }
}
