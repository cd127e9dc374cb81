/*
 * Provides a static initialize hook taking a Context; its body is empty, so calls do nothing.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;

public class Initializer {

    public static void initialize(Context context) {
    }
}
