/*
 * Declares static init entry points, with and without a key, whose bodies are empty.
 */
package cn.evvitra.ad.inland.support;

public class Starter {

    public static void initWithKey(String secretKey) {
    }

    public static void init() {
    }
}
