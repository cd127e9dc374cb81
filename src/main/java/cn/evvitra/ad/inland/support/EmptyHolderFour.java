/*
 * Declares a final class with no members, state or behavior.
 */
package cn.evvitra.ad.inland.support;

public final class EmptyHolderFour {
}
