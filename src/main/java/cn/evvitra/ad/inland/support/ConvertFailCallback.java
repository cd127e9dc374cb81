/*
 * Declares no methods, so any class can implement it as a marker.
 */
package cn.evvitra.ad.inland.support;

public interface ConvertFailCallback {
}
