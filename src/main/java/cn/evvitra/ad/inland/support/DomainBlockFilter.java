/*
 * Allow-list filter on top of EventFilter: an event or parameter counts as blocked when absent
 * from the given set.
 */
package cn.evvitra.ad.inland.support;

import java.util.HashMap;
import java.util.HashSet;

public class DomainBlockFilter  extends EventFilter{

    public DomainBlockFilter(HashSet<String> hashSet, HashMap<String, HashSet<String>> hashMap) {
        super(hashSet, hashMap);
    }

    @Override
    public boolean isEventBlocked(String str) {
        // eventSet is inherited; any name not listed there is blocked.
        return !eventSet.contains(str);
    }

    @Override
    public boolean isParamBlocked(HashSet<String> hashSet, String str) {
        // A null hashSet throws NullPointerException here.
        return !hashSet.contains(str);
    }

}
