/*
 * Decides for each URL string whether it is accepted, returning true to accept.
 */
package cn.evvitra.ad.inland.support;

public interface UrlFilter {
    boolean accept (String url);
}
