/*
 * Maps a host and path pair to a RouteTable.Route entry.
 */
package cn.evvitra.ad.inland.support;

public interface Router {
    RouteTable.Route route(String host, String path);
}
