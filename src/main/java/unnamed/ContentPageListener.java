/*
 * Logs each page event of a content page and neither forwards nor stores anything. Each line holds
 * the owning KsContentPageAd's tag, the event name, and the content item serialized to JSON with
 * Gson. These log calls pass null where other callbacks pass a LoadAd.
 */
package unnamed;

import com.google.gson.Gson;
import com.kwad.sdk.api.KsContentPage;

/**
 * Logs the content page's page events; the content listener has no page callbacks.
 */
public final class ContentPageListener implements KsContentPage.PageListener {
    public final KsContentPageAd contentPageAd;

    public ContentPageListener(KsContentPageAd ksContentPageAd) {
        this.contentPageAd = ksContentPageAd;
    }

    @Override
    public void onPageEnter(KsContentPage.ContentItem contentItem) {
        // A new Gson is built for every event, and a null contentItem is written as the text
        // "null".
        AdUtils.logWarnWithAd(contentPageAd.getTag() + "___onPageEnter___contentItem=" + new Gson().toJson(contentItem), null);
    }

    @Override
    public void onPageResume(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarnWithAd(contentPageAd.getTag() + "___onPageResume___contentItem=" + new Gson().toJson(contentItem), null);
    }

    @Override
    public void onPagePause(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarnWithAd(contentPageAd.getTag() + "___onPagePause___contentItem=" + new Gson().toJson(contentItem), null);
    }

    @Override
    public void onPageLeave(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarnWithAd(contentPageAd.getTag() + "___onPageLeave___contentItem=" + new Gson().toJson(contentItem), null);
    }
}
