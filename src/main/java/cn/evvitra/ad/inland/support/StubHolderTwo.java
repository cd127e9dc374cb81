/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package cn.evvitra.ad.inland.support;

public final class StubHolderTwo {
}
