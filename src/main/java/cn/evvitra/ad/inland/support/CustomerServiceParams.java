package cn.evvitra.ad.inland.support;

/**
 * A WeChat customer-service chat request.
 */
public class CustomerServiceParams {
    public String corpId;
    public String url;
}
