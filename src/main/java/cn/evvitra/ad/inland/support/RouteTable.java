package cn.evvitra.ad.inland.support;

/**
 * Routes of a server, looked up by host and path.
 */
public interface RouteTable {
    interface Route {
    }
}
