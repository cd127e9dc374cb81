/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package cn.evvitra.ad.inland.support;

public interface MarkerInterface {
}
