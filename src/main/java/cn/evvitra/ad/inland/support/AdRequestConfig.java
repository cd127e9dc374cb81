package cn.evvitra.ad.inland.support;

/**
 * A page's ad request: the code id, a timeout in ms, and for rewarded video the user id and extra
 * data that go to the reward callback.
 */
public class AdRequestConfig {
    public String codeId;
    public int timeout;
    public String userId;
    public String extraData;
}
