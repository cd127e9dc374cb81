package cn.evvitra.ad.inland.support;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Works as a blocklist, so only what is listed is blocked.
 */
public class BlockingEventFilter extends EventFilter {

    public BlockingEventFilter(HashSet<String> hashSet, HashMap<String, HashSet<String>> hashMap) {
        super(hashSet, hashMap);
    }

    @Override
    public boolean isEventBlocked(String str) {
        return eventSet.contains(str);
    }

    @Override
    public boolean isParamBlocked(HashSet<String> hashSet, String str) {
        return hashSet.contains(str);
    }
}
