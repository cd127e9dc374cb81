/*
 * Single-method contract that is handed an Android Context through init.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;

public interface Initializer2 {
    void init(Context context);
}
