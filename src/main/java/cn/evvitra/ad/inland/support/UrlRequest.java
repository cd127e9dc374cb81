package cn.evvitra.ad.inland.support;

/**
 * A navigation the page asks for: its URL and how it came about.
 */
public class UrlRequest {
    public String url;
    public boolean isRedirect;
    public boolean hasGesture;
    public boolean isReloadErrorUrl;

    public UrlRequest(String url, boolean isRedirect, boolean hasGesture) {
        this.url = url;
        this.isRedirect = isRedirect;
        this.hasGesture = hasGesture;
    }
}
