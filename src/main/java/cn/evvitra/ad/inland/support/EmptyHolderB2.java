/*
 * Final class with no fields or methods; it holds no state.
 */
package cn.evvitra.ad.inland.support;

public final class EmptyHolderB2 {
}
