/*
 * Static front end to the IWx plugin from PluginRegistry.wx(), looked up again on every call. Each
 * action copies its arguments into a parameter object, hands it to the plugin, and forwards the
 * plugin's result to the optional Callback as a status and text pair. With no plugin registered,
 * the callback gets a failure status, and every action except pay also shows a toast. login and
 * pay are further gated by App.inX and report status 100 when it returns false.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;

import com.bide.haoyoukan.buhaokan.coi.R;
import com.lt.app.App;
import com.lt.plugin.IWx;
import com.lt.plugin.Tools;

/**
 * 微信模块辅助封装类
 */
public class WxHelper {

    /**
     * Receives an integer status and a text; the early exits in this class send 100 or 1.
     */
    public interface Callback {
        void onComplete(int status, String info);
    }

    /**
     * Login needs both the plugin and App.inX(11, true); otherwise the user sees a toast and the
     * callback gets status 100 with the same string resource text.
     */
    public static void login(Context context, Callback callback) {
        IWx iwx = com.lt.plugin.PluginRegistry.wx();
        if (iwx == null) {
            ToastHelper.toast(context, R.string.login_wx_not_config);
            if (callback != null) {
                callback.onComplete(100, context.getString(R.string.login_wx_not_config));
            }
            return;
        }
        if (App.inX(11, true)) {
            // A null callback is passed as null, not as a method reference, because binding
            // callback::onComplete on a null receiver would throw.
            iwx.login(context, callback != null ? callback::onComplete : null);
        } else {
            ToastHelper.toast(context, R.string.m_n);
            if (callback != null) {
                callback.onComplete(100, context.getString(R.string.m_n));
            }
        }
    }

    /**
     * Returns true without asking the plugin; appInstalled is the method that checks it.
     */
    public static boolean hasWx() {
        return true;
    }

    public static boolean appInstalled() {
        IWx iwx = com.lt.plugin.PluginRegistry.wx();
        // False when no plugin is registered; otherwise the plugin's installed check against the
        // App instance decides.
        return iwx != null && iwx.installed(App.getInstance());
    }

    public static void launchMiniProgram(Context context, String username, String path, int miniprogramType, Callback callback) {
        // Status 1 is what the callback gets when no plugin is registered; unlike login, no
        // App.inX gate applies here.
        int ret = 1;
        IWx iwx = com.lt.plugin.PluginRegistry.wx();
        if (iwx == null) {
            String msg = "No Configuration";
            Tools.toast(context, msg);
            if (callback != null) {
                callback.onComplete(ret, msg);
            }
            return;
        }
        // Username, path and type are copied as given, with no checks.
        MiniProgramInfo info = new MiniProgramInfo();
        info.userName = username;
        info.path = path;
        info.miniProgramType = miniprogramType;
        iwx.launchMiniProgram(info, context, callback != null ? callback::onComplete : null);
    }

    public static void openCustomerServiceChat(Context context, String corpId, String url, Callback callback) {
        IWx iwx = com.lt.plugin.PluginRegistry.wx();
        if (iwx == null) {
            int ret = 1;
            String msg = "No Configuration";
            Tools.toast(context, msg);
            if (callback != null) {
                callback.onComplete(ret, msg);
            }
            return;
        }
        CustomerServiceParams info = new CustomerServiceParams();
        info.corpId = corpId;
        info.url = url;
        iwx.openCustomerServiceChat(info, context, callback != null ? callback::onComplete : null);
    }

    /**
     * Template id and scene go to the plugin unchanged in a SubscribeParams, and a missing plugin
     * reports status 1.
     */
    public static void subscribeMsg(Context context, String templateId, int scene, Callback callback) {
        IWx iwx = com.lt.plugin.PluginRegistry.wx();
        if (iwx == null) {
            int ret = 1;
            String msg = "No Configuration";
            Tools.toast(context, msg);
            if (callback != null) {
                callback.onComplete(ret, msg);
            }
            return;
        }
        SubscribeParams params = new SubscribeParams();
        params.templateId = templateId;
        params.scene = scene;
        iwx.subscribeMsg(params, context, callback != null ? callback::onComplete : null);
    }

    /**
     * With no plugin, pay reports status 100 and plain "No Configuration" text without showing a
     * toast.
     */
    public static void pay(String appId, String partnerId, String prepayId, String nonceStr, String packageValue, String timeStamp, String sign, Context context, Callback callback) {
        IWx iwx = com.lt.plugin.PluginRegistry.wx();
        if (iwx == null) {
            if (callback != null) {
                callback.onComplete(100, "No Configuration");
            }
            return;
        }
        // The payment parameters are built and sent only after App.inX(38, true) passes; otherwise
        // the callback gets status 100 with the string resource text.
        if (App.inX(38, true)) {
            PayParams params = new PayParams();
            params.appId = appId;
            params.partnerId = partnerId;
            params.prepayId = prepayId;
            params.nonceStr = nonceStr;
            params.packageValue = packageValue;
            params.timeStamp = timeStamp;
            params.sign = sign;
            iwx.pay(params, context, callback != null ? callback::onComplete : null);
        } else {
            ToastHelper.toast(context, R.string.m_n);
            if (callback != null) {
                callback.onComplete(100, context.getString(R.string.m_n));
            }
        }
    }

    /**
     * 打开业务视图
     */
    public static void openBusinessView(Context context, BusinessViewParams params, Callback callback) {
        IWx iwx = com.lt.plugin.PluginRegistry.wx();
        if (iwx == null) {
            int ret = 1;
            String msg = "No Configuration";
            Tools.toast(context, msg);
            if (callback != null) {
                callback.onComplete(ret, msg);
            }
            return;
        }
        // The caller's params object goes to the plugin unchanged.
        iwx.openBusinessView(params, context, callback != null ? callback::onComplete : null);
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void free() {
    }

    /**
     * Returns null when no plugin is registered; otherwise it returns whatever the plugin reports.
     */
    public static String getWxOpenLaunchAppExtinfo() {
        String info = null;
        IWx iwx = com.lt.plugin.PluginRegistry.wx();
        if (iwx != null) {
            info = iwx.getOpenLaunchAppExtInfo();
        }
        return info;
    }
}
