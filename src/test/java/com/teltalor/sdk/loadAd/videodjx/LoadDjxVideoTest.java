package com.teltalor.sdk.loadAd.videodjx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.teltalor.sdk.loadAd.model.DjxVideoData;
import com.teltalor.sdk.loadAd.videodjx.config.VideoConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class LoadDjxVideoTest {
    private final List<String> events = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drama home, then a drama's episodes: the first locked one asks the host for an unlock ad, and plays once rewarded. */
    @Test
    public void lockedEpisodeAsksHostForRewardThenPlays() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment[] page = new Fragment[1];
        VideoConfig config = new VideoConfig.Builder().configJson("plugin_tosin_djx.json")
                .setDraw(false).setFreeSet(1).setShowReward(true).build();
        new LoadDjxVideo(activity, config).loadVideo(new VideoDjxListener() {
            public void loadAdCallBack(int type, @NonNull AdCallBackListener listener) {
                events.add("ad" + type);
                listener.adShow();
                listener.rewardCallBack(type, true);
            }
            public void loadDjxVideoSuccess(@NonNull androidx.fragment.app.Fragment fragment) {
                page[0] = fragment;
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, fragment).commitAllowingStateLoss();
            }
            public void loadDjxVideoError(@NonNull String error) { events.add("error " + error); }
            public void onVideoPageChange(@NonNull DjxVideoData data) { events.add("page" + data.getContenItem().get("index")); }
            public void onVideoPlayStart(@NonNull DjxVideoData data) { events.add("play" + data.getContenItem().get("index")); }
            public void onVideoPlayPaused(@NonNull DjxVideoData data) { }
            public void onVideoPlayResume(@NonNull DjxVideoData data) { }
            public void onVideoPlayCompleted(@NonNull DjxVideoData data) { events.add("done" + data.getContenItem().get("index")); }
            public void onVideoPlayError(@NonNull DjxVideoData data, @NonNull String error) { events.add("error " + error); }
        });
        idle();

        page[0].getView().findViewWithTag("drama1").performClick();
        idle();
        DialogFragment detail = (DialogFragment) page[0].getChildFragmentManager().findFragmentByTag("VideoDetailDialog");
        assertTrue(detail.getDialog().isShowing());
        View next = detail.getView().findViewWithTag("next");
        next.performClick();
        idle();

        assertEquals(List.of("page1", "play1", "done1", "page2", "ad1", "page2", "play2"), events);
    }
}
