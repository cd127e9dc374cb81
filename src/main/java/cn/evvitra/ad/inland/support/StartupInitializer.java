/*
 * The static init method has an empty body, so calling it does nothing.
 */
package cn.evvitra.ad.inland.support;

public class StartupInitializer {

    public static void init() {
    }
}
