// Stand-in support for the drama SDK, not a class of the real SDK: its widgets as plain views. A page shows the drama's
// placeholder cover (a colour), its title and episode; tapping the text pauses or resumes, "Next" (tag "next") moves
// on, and the host's custom view lies over the page. The drama home lists the dramas (tags "drama<id>").
package com.bytedance.sdk.djx;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

import java.util.Collections;
import java.util.Map;

abstract class StandInWidget implements IDJXWidget {
    public static class Page extends Fragment {
        StandInWidget widget;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return widget.createView(inflater.getContext());
        }
    }

    private final Page page = new Page();
    TextView label;
    FrameLayout overlay;
    boolean paused;

    StandInWidget() {
        page.widget = this;
    }

    @Override
    public Fragment getFragment() {
        return page;
    }

    @Override
    public void setCurrentDramaIndex(int index) {
    }

    abstract View createView(Context context);

    void next() {
    }

    void pause(boolean pause) {
    }

    View custom(ViewGroup parent, Map<String, Object> map) {
        return null;
    }

    View pageView(Context context) {
        FrameLayout root = new FrameLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setOnClickListener(v -> {
            paused = !paused;
            pause(paused);
        });
        Button next = new Button(context);
        next.setText("Next");
        next.setTag("next");
        next.setOnClickListener(v -> next());
        column.addView(label);
        column.addView(next);
        root.addView(column);
        overlay = new FrameLayout(context);
        root.addView(overlay);
        return root;
    }

    void show(DJXDrama drama, Map<String, Object> map, boolean locked) {
        paused = false;
        try {
            ((View) label.getParent().getParent()).setBackgroundColor(Color.parseColor(drama.coverImage));
        } catch (IllegalArgumentException e) {
            ((View) label.getParent().getParent()).setBackgroundColor(Color.DKGRAY);
        }
        label.setText(drama.title + "  " + map.get("index") + "/" + drama.total + (locked ? "  (locked)" : ""));
        overlay.removeAllViews();
        View custom = custom(overlay, map);
        if (custom != null) overlay.addView(custom);
    }

    /** The draw feed: each drama's first episode, one page after another. */
    static final class Feed extends StandInWidget {
        private final IDJXDrawListener listener;
        private int position;
        private Map<String, Object> map;

        Feed(IDJXDrawListener listener) {
            this.listener = listener;
        }

        @Override
        View createView(Context context) {
            View v = pageView(context);
            listener.onDJXRequestStart(null);
            play(0);
            return v;
        }

        private void play(int position) {
            this.position = position;
            DJXDrama drama = DJXSdk.DRAMAS.get(position);
            map = drama.toMap(1, false);
            show(drama, map, false);
            listener.onDJXPageChange(position, map);
            listener.onDJXVideoPlay(map);
        }

        @Override
        void next() {
            listener.onDJXVideoCompletion(map);
            play((position + 1) % DJXSdk.DRAMAS.size());
        }

        @Override
        void pause(boolean pause) {
            if (pause) listener.onDJXVideoPause(map);
            else listener.onDJXVideoContinue(map);
        }

        @Override
        View custom(ViewGroup parent, Map<String, Object> map) {
            return listener.createCustomView(parent, map);
        }
    }

    /** The drama home: a list of the dramas; picking one tells the listener and enters it through the delegate. */
    static final class Home extends StandInWidget {
        private final DJXWidgetDramaHomeParams params;

        Home(DJXWidgetDramaHomeParams params) {
            this.params = params;
        }

        @Override
        View createView(Context context) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (DJXDrama d : DJXSdk.DRAMAS) {
                Button item = new Button(context);
                item.setText(d.title + " (" + d.total + ")");
                item.setTag("drama" + d.id);
                item.setOnClickListener(v -> {
                    DJXDrama drama = new DJXDrama(d.id, d.title, d.coverImage, d.total);
                    if (params.listener != null) params.listener.onItemClick(drama, drama.toMap(1, false));
                    if (params.enterDelegate != null) params.enterDelegate.onEnter(v.getContext(), drama, 0);
                });
                list.addView(item);
            }
            return list;
        }
    }

    /**
     * A drama's episodes: the first freeSet are open; moving onto a locked one starts the unlock flow, which in SPECIFIC
     * mode asks the host for its rewarded ad and opens lockSet episodes when the ad is verified.
     */
    static final class Detail extends StandInWidget {
        private final DJXDramaDetailConfig config;
        private final DJXDrama drama;
        private int index;
        private int unlocked;
        private Map<String, Object> map;

        Detail(DJXWidgetDramaDetailParams params) {
            config = params.config;
            DJXDrama found = DJXSdk.DRAMAS.get(0);
            for (DJXDrama d : DJXSdk.DRAMAS) if (d.id == params.dramaId) found = d;
            drama = found;
            index = params.index;
            unlocked = config.freeSet;
        }

        @Override
        View createView(Context context) {
            View v = pageView(context);
            if (config.listener != null) {
                config.listener.onDJXRequestStart(null);
                config.listener.onDJXRequestSuccess(Collections.singletonList(drama.toMap(index, index > unlocked)));
            }
            setCurrentDramaIndex(index);
            return v;
        }

        @Override
        public void setCurrentDramaIndex(int index) {
            this.index = Math.max(1, Math.min(index, drama.total));
            boolean locked = this.index > unlocked;
            map = drama.toMap(this.index, locked);
            show(drama, map, locked);
            if (config.listener != null) config.listener.onDJXPageChange(this.index, map);
            if (locked) unlock(this.index);
            else if (config.listener != null) config.listener.onDJXVideoPlay(map);
        }

        private void unlock(int at) {
            IDJXDramaUnlockListener unlock = config.unlockListener;
            unlock.unlockFlowStart(drama, info -> {
                // In MODE_COMMON this stub unlocks at once without showing any ad, whereas the
                // real SDK plays its own rewarded ad first.
                if (config.mode == DJXDramaUnlockAdMode.MODE_COMMON) {
                    end(at, info, true);
                    return;
                }
                unlock.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
                    @Override
                    public void onShow(String msg) {
                    }

                    @Override
                    public void onRewardVerify(DJXRewardAdResult result) {
                        end(at, info, result.verified);
                    }
                });
            }, map);
        }

        private void end(int at, DJXDramaUnlockInfo info, boolean verified) {
            if (verified && !info.cancelled) {
                unlocked = Math.max(unlocked, at + info.lockSet - 1);
                config.unlockListener.unlockFlowEnd(drama, null, drama.toMap(at, false));
            } else {
                config.unlockListener.unlockFlowEnd(drama, IDJXDramaUnlockListener.UnlockErrorStatus.END_NO_REWARD, null);
            }
        }

        @Override
        void next() {
            if (index <= unlocked && config.listener != null) config.listener.onDJXVideoCompletion(map);
            if (index < drama.total) setCurrentDramaIndex(index + 1);
            else if (config.listener != null) config.listener.onDJXVideoOver(map);
        }

        @Override
        void pause(boolean pause) {
            if (config.listener == null || index > unlocked) return;
            if (pause) config.listener.onDJXVideoPause(map);
            else config.listener.onDJXVideoContinue(map);
        }

        @Override
        View custom(ViewGroup parent, Map<String, Object> map) {
            return config.listener == null ? null : config.listener.createCustomView(parent, map);
        }
    }
}
