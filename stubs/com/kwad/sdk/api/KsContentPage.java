// Stand-in for the KS SDK's KsContentPage, the short-video content page: its fragment and listeners. Its scene's pos id
// fills or not by the shared rule; once a load listener is added it reports the load as started, then finished or failed.
// The fragment is a plain text page; when filled, its one video plays while it is resumed and pauses with it.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import standin.AdNetworkRule;

/**
 * The listener is dropped in this stub, so no page callback ever fires, unlike the SDK, which
 * reports page enter, resume, pause and leave to it.
 */
public class KsContentPage {
    public static class Page extends Fragment {
        KsContentPage page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText(page.fills ? StandIn.NETWORK + " content page" : AdNetworkRule.noFillMessage(page.posId()));
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            // Each resume reports a play start here, never a play resume, and completion or error
            // never fires.
            if (page.fills && page.videoListener != null) page.videoListener.onVideoPlayStart(page.item);
        }

        @Override
        public void onPause() {
            if (page.fills && page.videoListener != null) page.videoListener.onVideoPlayPaused(page.item);
            super.onPause();
        }
    }

    private final KsScene scene;
    private final boolean fills;
    private final Page fragment = new Page();
    private final ContentItem item = new ContentItem();
    private VideoListener videoListener;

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

    KsContentPage(KsScene scene) {
        this.scene = scene;
        fills = AdNetworkRule.fills(posId());
        fragment.page = this;
        item.id = "1";
        item.materialType = 1;
        item.videoDuration = 15000;
    }

    private String posId() {
        return String.valueOf(scene.getPosId());
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void addPageLoadListener(OnPageLoadListener listener) {
        StandIn.load(scene, ecpm -> {
            listener.onLoadStart(this, 0);
            listener.onLoadFinish(this, 1);
        }, (code, msg) -> {
            listener.onLoadStart(this, 0);
            listener.onLoadError(this, msg);
        });
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void setPageListener(PageListener listener) {
    }
}
