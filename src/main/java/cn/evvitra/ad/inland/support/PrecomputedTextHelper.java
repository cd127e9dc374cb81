/*
 * Creates a new PrecomputedText.Params.Builder for the given TextPaint through one static call.
 */
package cn.evvitra.ad.inland.support;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedTextHelper {

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
