/*
 * Declares a final class with no members, so it carries no behavior.
 */
package cn.evvitra.ad.inland.support;

public final class EmptyMarker {
}
