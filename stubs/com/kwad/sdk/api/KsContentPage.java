// Stand-in for the KS SDK's KsContentPage, the short-video content page: its fragment and listeners; it reports its load
// as started and finished once a load listener is added.
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public class KsContentPage {
    private final Fragment fragment = new Fragment();

    public interface OnPageLoadListener {
        void onLoadStart(KsContentPage page, int loadType);

        void onLoadFinish(KsContentPage page, int validCount);

        void onLoadError(KsContentPage page, String msg);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public static class ContentItem {
        public String id;
        public int position;
        public int materialType;
        public long videoDuration;
    }

    KsContentPage() {
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void addPageLoadListener(OnPageLoadListener listener) {
        StandIn.post(() -> {
            listener.onLoadStart(this, 0);
            listener.onLoadFinish(this, 1);
        });
    }

    public void setVideoListener(VideoListener listener) {
    }

    public void setPageListener(PageListener listener) {
    }
}
