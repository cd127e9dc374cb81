/*
 * Plugin contract that shows photos described by a PhotoConfig, in which each PhotoItem pairs a
 * url with text.
 */
package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.PluginModelBase;
import cn.evvitra.ad.inland.support.PluginContract;

import java.util.List;

public interface IPhotoView extends PluginContract {
    class PhotoItem implements IPluginModel {
        public String url;
        public String text;
    }

    class PhotoConfig extends PluginModelBase implements IPluginModel {
        public int startIndex;
        public List<PhotoItem> items;
        public boolean save;
        public boolean share;
        public String share_text;
        /**
         * screenOrientation and autoScrollInterval are plain ints; their units and ranges are left
         * to the implementation.
         */
        public int screenOrientation;
        public int autoScrollInterval;
    }
    void show(Context context, PhotoConfig photoConfig);
}
