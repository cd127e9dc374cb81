/*
 * Holds one int constant, NONE, set to zero in a static initializer.
 */
package cn.evvitra.ad.inland.support;

public abstract class ConstantsHolder {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
