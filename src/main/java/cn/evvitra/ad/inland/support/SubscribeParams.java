package cn.evvitra.ad.inland.support;

/**
 * A WeChat subscribe-message request.
 */
public class SubscribeParams {
    public String templateId;
    public int scene;
}
