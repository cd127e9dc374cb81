// Stand-in for the FunLink SDK's Check.
package com.fl.saas.adx.util;

import java.util.List;

public final class Check {
    private Check() {
    }

    public static <T> T findFirstNonNull(List<T> list) {
        if (list != null) for (T t : list) if (t != null) return t;
        return null;
    }
}
