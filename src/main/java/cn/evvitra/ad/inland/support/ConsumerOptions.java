/*
 * Immutable holder implementing Consumer whose enabled flag, count and index are fixed once at
 * construction.
 */
package cn.evvitra.ad.inland.support;

import com.yd.saas.common.util.feature.Consumer;

public final class ConsumerOptions implements Consumer {

    public final boolean enabled;

    public final int count;

    public final int index;

    public ConsumerOptions(boolean enabled, int count, int index) {
        this.enabled = enabled;
        this.count = count;
        this.index = index;
    }

}
