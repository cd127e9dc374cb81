package cn.evvitra.ad.inland.support;

/**
 * Puts the page side of the JS bridge into the page once: window.lt.call(plugin, method, data, fn)
 * and the window.__ltCallback that BridgeHelper answers through.
 */
public class ScriptInjector {
    public static final String SCRIPT = "(function(){if(window.lt||!window." + BridgeHelper.NAME + ")return;"
            + "var cbs={},n=0;window.lt={call:function(p,m,d,f){var id='cb'+(++n);cbs[id]=f;"
            + BridgeHelper.NAME + ".call(p,m,JSON.stringify(d||{}),id);}};"
            + "window.__ltCallback=function(id,r,keep){var f=cbs[id];if(!keep)delete cbs[id];if(f)f(r);};})()";

    public static void inject(WebEngine web) {
        web.evaluateJavascript(SCRIPT, null);
    }
}
