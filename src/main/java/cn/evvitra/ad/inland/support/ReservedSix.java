package cn.evvitra.ad.inland.support;

/**
 * Declares no fields or methods, so it carries no state.
 */
public final class ReservedSix {
}
