/*
 * A CallbackTarget that is handed a single int index through onIndex.
 */
package cn.evvitra.ad.inland.support;

public interface IndexCallback extends CallbackTarget {
    void onIndex(int index);
}
