/*
 * Two holders: FactoryParams carries the activity, container and optional switches a page
 * controller is built from; WebBundle pairs the built root view with its web engine.
 */
package cn.evvitra.ad.inland.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lt.plugin.ActivityBase;

/**
 * What a WebPageController is built from, and what it hands back.
 */
public class WebFactoryHelper {
    public static class FactoryParams {
        public final ActivityBase activity;
        public final ViewGroup container;
        public ProgressBar progressBar;
        /**
         * These Boolean fields may be null as a third state beside true and false; this class sets
         * no defaults for them.
         */
        public Boolean enableSwipeRefresh;
        public Boolean enableProgress;
        public Boolean enableLongClick;
        public Boolean singleWindow;

        public FactoryParams(ActivityBase activity, ViewGroup container) {
            this.activity = activity;
            this.container = container;
        }
    }

    /**
     * view is the root to add to the layout; web is the engine inside it.
     */
    public static class WebBundle {
        public final View view;
        public final WebEngine web;

        public WebBundle(View view, WebEngine web) {
            this.view = view;
            this.web = web;
        }
    }
}
