/*
 * Receives the x and y of a touch's down and up events.
 */
package cn.evvitra.ad.inland.support;

public interface TouchHandler {
    void onDown(int x, int y);

    void onUp(int x, int y);
}
