/*
 * Plugin contract for sharing text, images, video, stories and web pages, plus login and an
 * installed check. Every share method reports a String through a UnaryCallback.
 */
package com.lt.plugin;

import cn.evvitra.ad.inland.support.PluginContract;
import cn.evvitra.ad.inland.support.BiCallback;
import cn.evvitra.ad.inland.support.UnaryCallback;

public interface IWeibo extends PluginContract {
    void shareText(ActivityBase activityBase, String content, UnaryCallback<String> callback);

    /**
     * data is a single image argument; shareImages takes an array of strings instead.
     */
    void shareImage(ActivityBase activityBase, String content, String data, UnaryCallback<String> callback);

    void shareImages(ActivityBase activityBase, String content, String[] images, UnaryCallback<String> callback);

    void shareVideo(ActivityBase activityBase, String content, String url, UnaryCallback<String> callback);

    void shareStory(ActivityBase content, String text, String contentUrl, UnaryCallback<String> callback);

    void shareWebPage(ActivityBase activityBase, String title, String text, String description, String iconSrc, String contentUrl, UnaryCallback<String> callback);

    /**
     * The success value of login is an untyped Object, so callers must cast it.
     */
    void login(ActivityBase activityBase, BiCallback<Object, String> callback);

    boolean installed(ActivityBase activityBase);

}
