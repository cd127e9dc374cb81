/*
 * Declares an empty final class with no fields or methods.
 */
package cn.evvitra.ad.inland.support;

public final class ConfigHolder {
}
