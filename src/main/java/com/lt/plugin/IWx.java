package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.d02;
import cn.evvitra.ad.inland.support.js1;
import cn.evvitra.ad.inland.support.pc1;
import cn.evvitra.ad.inland.support.sf0;
import cn.evvitra.ad.inland.support.tt0;
import cn.evvitra.ad.inland.support.wl;
import cn.evvitra.ad.inland.support.y81;
import cn.evvitra.ad.inland.support.z81;

public interface IWx extends sf0 {
    /**
     * The only method here with neither a Context nor a callback.
     */
    String getOpenLaunchAppExtInfo();
    boolean installed(Context context);
    /**
     * Every action below reports through the same wl<Integer, String> callback shape.
     */
    void login(Context context, wl<Integer, String> callback);
    void share(js1 shareParams, Context context, wl<Integer, String> callback);
    void pay(pc1 payParams, Context context, wl<Integer, String> callback);
    void launchMiniProgram(tt0 miniProgramInfo, Context context, wl<Integer, String> callback);
    void subscribeMsg(d02 subscribeParams, Context context, wl<Integer, String> callback);
    void openBusinessView(y81 businessViewParams, Context context, wl<Integer, String> callback);
    void openCustomerServiceChat(z81 customerServiceParams, Context context, wl<Integer, String> callback);
}
