/*
 * A server socket that can be stopped and that reports its bound local port.
 */
package cn.evvitra.ad.inland.support;

public interface ServerSocketBase {
    void stop();

    int getLocalPort();
}
