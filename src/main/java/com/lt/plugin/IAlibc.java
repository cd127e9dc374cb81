/*
 * Plugin contract for login, logout and jump, where each of the three reports through an
 * Integer/String BiCallback. AlibcTaoke and AlibcOrder are Serializable holders of public fields
 * that are passed to jump. How jump uses the target string, order and taoke is decided by the
 * implementation.
 */
package com.lt.plugin;

import android.app.Activity;

import cn.evvitra.ad.inland.support.PluginContract;
import cn.evvitra.ad.inland.support.BiCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public interface IAlibc extends PluginContract {
    class AlibcTaoke implements Serializable {
        // 阿里pid
        public String pid;
        // 淘客id
        public String unionId;
        // 阿里百川子渠道
        public String subPid;
        // 阿里妈妈的adzoneid
        public String adzoneid;
        // 额外的参数
        public Map<String, String> extraParams;
    }
    class AlibcOrder implements Serializable {
        public boolean allOrder;
        public int status;
    }
    /**
     * TargetType selects what jump opens and LTOpenType how it is opened; both are plain enums
     * with no behaviour.
     */
    enum TargetType {Detail, Shop, Url, AddCart, Cart, Order}
    enum LTOpenType{Auto, Native, H5}
    void login(Activity activity, BiCallback<Integer,String> callback);
    void logout(Activity activity, BiCallback<Integer,String> callback);

    void jump(Activity activity, LTOpenType openType, TargetType type, String target, AlibcOrder order, AlibcTaoke taoke, HashMap<String, String> exParams, BiCallback<Integer,String> callback);
}
