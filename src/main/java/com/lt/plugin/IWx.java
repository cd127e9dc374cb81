/*
 * Plugin contract in which login and each action taking a parameter object receive a Context as
 * well. installed and getOpenLaunchAppExtInfo answer synchronously, and neither uses a callback.
 */
package com.lt.plugin;

import android.content.Context;

import cn.evvitra.ad.inland.support.SubscribeParams;
import cn.evvitra.ad.inland.support.ShareParams;
import cn.evvitra.ad.inland.support.PayParams;
import cn.evvitra.ad.inland.support.PluginContract;
import cn.evvitra.ad.inland.support.MiniProgramInfo;
import cn.evvitra.ad.inland.support.BiCallback;
import cn.evvitra.ad.inland.support.BusinessViewParams;
import cn.evvitra.ad.inland.support.CustomerServiceParams;

public interface IWx extends PluginContract {
    /**
     * This method takes no arguments, so the String it returns can come only from state that the
     * implementation holds.
     */
    String getOpenLaunchAppExtInfo();
    boolean installed(Context context);
    /**
     * Every action below reports through the same BiCallback<Integer, String> callback shape.
     */
    void login(Context context, BiCallback<Integer, String> callback);
    void share(ShareParams shareParams, Context context, BiCallback<Integer, String> callback);
    void pay(PayParams payParams, Context context, BiCallback<Integer, String> callback);
    void launchMiniProgram(MiniProgramInfo miniProgramInfo, Context context, BiCallback<Integer, String> callback);
    void subscribeMsg(SubscribeParams subscribeParams, Context context, BiCallback<Integer, String> callback);
    void openBusinessView(BusinessViewParams businessViewParams, Context context, BiCallback<Integer, String> callback);
    void openCustomerServiceChat(CustomerServiceParams customerServiceParams, Context context, BiCallback<Integer, String> callback);
}
