/*
 * A callback with no arguments that signals success.
 */
package cn.evvitra.ad.inland.support;

public interface SuccessListener {
    void onSuccess();
}
