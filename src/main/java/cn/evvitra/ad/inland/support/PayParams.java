/*
 * Plain string fields of one pay request, each null until assigned.
 */
package cn.evvitra.ad.inland.support;

/**
 * A WeChat pay request.
 */
public class PayParams {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String packageValue;
    public String timeStamp;
    public String sign;
}
