// Stand-in for the TopOn (AnyThink) SDK's ATAdConst.
package com.anythink.core.api;

public final class ATAdConst {
    private ATAdConst() {
    }

    public enum CURRENCY {
        RMB_CENT
    }
}
