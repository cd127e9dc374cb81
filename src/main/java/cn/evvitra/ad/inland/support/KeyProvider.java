package cn.evvitra.ad.inland.support;

/**
 * Key text for a named local store; AESGCM derives the cipher key from it.
 */
public final class KeyProvider {
    public static String getKey(String alias) {
        return alias;
    }
}
