package cn.evvitra.ad.inland.support;

import java.util.Map;

/**
 * A page's HTTP request (NetRequest): method (GET when unset), url, query or body params, a raw
 * body, headers, whether a loading indicator shows, and dataType "stream" for a Base64 answer. An
 * upload also names its file part (name), the mime type to pick (chooseMime) and the chooser's
 * flags (menuItems: 1 camera).
 */
public class RequestParams {
    public String method;
    public String url;
    public Map<String, Object> params;
    public String body;
    public Map<String, Object> headers;
    public Boolean indicator;
    public String dataType;
    public String name;
    public String chooseMime;
    public int menuItems;
}
