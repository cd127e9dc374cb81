/*
 * Relays playback events from a content page feed to the content page ad's VideoContentListener.
 * Each of the five callbacks logs the content item serialised to JSON with Gson. If the ad has a
 * listener, the callback then wraps the item in a VideoData and calls the matching method. Errors
 * also carry a text message built from the SDK's two numeric values.
 */
package unnamed;

import com.google.gson.Gson;
import com.kwad.sdk.api.KsContentPage;
import com.teltalor.sdk.loadAd.model.VideoData;

public final class ContentVideoPlayListener implements KsContentPage.VideoListener {
    /**
     * The ad whose tag and video listener every callback reads at event time.
     */
    public final KsContentPageAd contentPageAd;

    @Override
    public final void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
        // A new Gson instance serialises the whole content item into the log line. No load record
        // is passed, so these logs carry no ad context.
        AdUtils.logWarnWithAd(this.contentPageAd.getTag() + "___onVideoPlayPaused___contentItem=" + new Gson().toJson(contentItem), null);
        VideoContentListener listener = this.contentPageAd.getVideoListener();
        if (listener != null) {
            // A fresh VideoData is built for each event, so a listener never receives the same
            // wrapper object twice.
            listener.onVideoPlayPaused(new VideoData(contentItem));
        }
    }

    @Override
    public final void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarnWithAd(this.contentPageAd.getTag() + "___onVideoPlayResume___contentItem=" + new Gson().toJson(contentItem), null);
        VideoContentListener listener = this.contentPageAd.getVideoListener();
        if (listener != null) {
            listener.onVideoPlayResume(new VideoData(contentItem));
        }
    }

    public ContentVideoPlayListener(KsContentPageAd ksContentPageAd) {
        this.contentPageAd = ksContentPageAd;
    }

    @Override
    public final void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarnWithAd(this.contentPageAd.getTag() + "___onVideoPlayStart___contentItem=" + new Gson().toJson(contentItem), null);
        VideoContentListener listener = this.contentPageAd.getVideoListener();
        if (listener != null) {
            listener.onVideoPlayStart(new VideoData(contentItem));
        }
    }

    @Override
    public final void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
        AdUtils.logWarnWithAd(this.contentPageAd.getTag() + "___onVideoPlayCompleted___contentItem=" + new Gson().toJson(contentItem), null);
        VideoContentListener listener = this.contentPageAd.getVideoListener();
        if (listener != null) {
            listener.onVideoPlayCompleted(new VideoData(contentItem));
        }
    }

    @Override
    public final void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i2) {
        AdUtils.logWarnWithAd(this.contentPageAd.getTag() + "___onVideoPlayError___contentItem=" + new Gson().toJson(contentItem), null);
        VideoContentListener listener = this.contentPageAd.getVideoListener();
        if (listener != null) {
            // The text is Chinese for "video playback failed" followed by the two numbers; code 1
            // and extra 2 give ...code=1,extra=2.
            listener.onVideoPlayError(new VideoData(contentItem), "视频播放失败：code=" + i + ",extra=" + i2);
        }
    }
}
