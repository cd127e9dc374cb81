package cn.evvitra.ad.inland.support;

/**
 * A WeChat business-view request, handed to the WeChat plugin as the page gave it.
 */
public class BusinessViewParams {
}
