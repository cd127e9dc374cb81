/*
 * Android display helpers convert between dp and pixels using the current DisplayMetrics. Log
 * wrappers prefix the process id and stay silent unless an AppConfig flag allows them. AdUtils
 * repeats each function as a static member.
 */
package unnamed

import android.content.Context
import android.os.Process
import android.util.Log
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 将dp的尺寸值转换为px的尺寸值
 *
 * @param dpValue dp的尺寸值
 * @return px的尺寸值
 */
fun dpToPx(context: Context, dpValue: Float): Int {
    //获取屏幕密度
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before the Int truncation rounds positive values to the nearest whole number: 10
    // dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * 获取手机屏幕宽度
 */
fun getScreenWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
}

/**
 * 获取手机屏幕宽度dp
 */
fun getScreenWidthDp(context: Context): Float {
    val density = context.resources.displayMetrics.density
    // A density of zero or below is treated as 1 so the division stays defined. The 0.5 is added
    // but the result stays a Float, so 1080 px at density 2.75 returns about 393.2, not a rounded
    // value.
    return (context.resources.displayMetrics.widthPixels / if (density <= 0f) 1f else density) + 0.5f
}

/**
 * 获取手机屏幕高度dp
 */
fun getScreenHeightDp(context: Context): Float {
    val density = context.resources.displayMetrics.density
    return (context.resources.displayMetrics.heightPixels / if (density <= 0f) 1f else density) + 0.5f
}

fun logDebug(msg: String) {
    if (AppConfig.sdkEnabled) {
        Log.d("Acme_Ad", "___" + Process.myPid() + "___" + msg + "___")
    }
}

fun logError(msg: String) {
    // Unlike the other log helpers, errors are gated by AppConfig.logEnabled rather than
    // sdkEnabled.
    if (AppConfig.logEnabled) {
        Log.e("Acme_Ad", "___" + Process.myPid() + "___" + msg + "___")
    }
}


fun logWarn(msg: String) {
    if (AppConfig.sdkEnabled) {
        Log.w("Acme_CSJ_Vido", "___" + Process.myPid() + "___" + msg + "___")
    }
}


fun logWarnWithAd(msg: String, loadAd: LoadAd?) {
    if (AppConfig.sdkEnabled) {
        Log.w(
            "Acme_Ad",
            "___" + Process.myPid() + "___" + msg + "___biddingType=" + loadAd?.bindingType + ",codeId=" + loadAd?.codeId
        )
    }
}

/**
 * The same helpers as a class, for callers that name it (AdUtils.logDebug(..)).
 */
object AdUtils {
    /**
     * Each call is qualified with the package so it reaches the top-level function instead of
     * recursing into this member.
     */
    @JvmStatic fun dpToPx(context: Context, dpValue: Float): Int = unnamed.dpToPx(context, dpValue)
    @JvmStatic fun getScreenWidth(context: Context): Int = unnamed.getScreenWidth(context)
    @JvmStatic fun getScreenWidthDp(context: Context): Float = unnamed.getScreenWidthDp(context)
    @JvmStatic fun getScreenHeightDp(context: Context): Float = unnamed.getScreenHeightDp(context)
    @JvmStatic fun logDebug(msg: String) = unnamed.logDebug(msg)
    @JvmStatic fun logError(msg: String) = unnamed.logError(msg)
    @JvmStatic fun logWarn(msg: String) = unnamed.logWarn(msg)
    @JvmStatic fun logWarnWithAd(msg: String, loadAd: LoadAd?) = unnamed.logWarnWithAd(msg, loadAd)
}
