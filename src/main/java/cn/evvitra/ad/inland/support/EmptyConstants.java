/*
 * Final class that declares no constants, fields or methods.
 */
package cn.evvitra.ad.inland.support;

public final class EmptyConstants {
}
