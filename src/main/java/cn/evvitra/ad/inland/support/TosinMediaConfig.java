package cn.evvitra.ad.inland.support;

/**
 * The Tosin plugin's media config: app id, splash code id, debug and personal-ad switches, and
 * the SDK's init result.
 */
public class TosinMediaConfig {
    public Long appId;
    public String splashCodeId;
    public Boolean debug;
    public Boolean personalAd;
    public boolean initSuccess;
    public String initErrMsg;
}
