package cn.evvitra.ad.inland.support;

import java.util.List;

/**
 * String list query interface.
 */
public interface KeyedListSource {
    /**
     * Declares no checked exceptions, so implementations cannot throw checked ones.
     */
    List<String> query(String first, String second, long value);
}
