/*
 * Plugin contract whose iifPlay takes a Context and an info String and returns a boolean; the K_
 * strings and ACTION_ ints are constants shared with callers.
 */
package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.PluginContract;

public interface IVideo extends PluginContract {
    String K_URL = "v_url", K_TITLE = "v_title", K_COVER = "v_cover";
    String K_PLAYER_ID = "v_player_id";
    String K_THEME = "v_theme";
    String K_AUTOPLAY = "v_autoplay";
    String K_FULLSCREEN = "v_fullscreen";
    String K_ACTION = "v_action";
    int ACTION_RESOURCE = 1;
    int ACTION_START = 5;
    int ACTION_PAUSE = 6;
    int ACTION_STOP = 7;
    int ACTION_FULLSCREEN = 8;
    boolean iifPlay(Context context, String info);
}
