/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package cn.evvitra.ad.inland.support;

public final class ProxyStub {
}
