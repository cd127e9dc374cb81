/*
 * Single-method callback that receives an exception and a ConnectResult together.
 */
package cn.evvitra.ad.inland.support;

public interface ConnectCallback {
    void onConnectCompleted(Exception e, ConnectResult result);
}
