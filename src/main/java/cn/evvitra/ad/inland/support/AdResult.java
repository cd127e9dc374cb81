/*
 * Empty final class with no fields or methods; cannot be subclassed.
 */
package cn.evvitra.ad.inland.support;

public final class AdResult {
}
