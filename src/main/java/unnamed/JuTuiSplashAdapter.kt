package unnamed

import android.content.Context
import android.util.Pair
import com.jutui.ads.core.modle.IJuTuiBiddingAdData
import com.jutui.ads.core.splash.JuTuiSplashAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 巨推 (JuTui) 开屏广告 Adapter。
 *
 * 负责向 [com.jutui.ads.core.splash.JuTuiSplashAd] 发起加载，
 * 在 [isAdReady] 中确认素材有效后，由 [show] 渲染到容器中。
 *
 * 参数说明：
 *  - mLoadCallBack: 加载结果的回调
 */
class JuTuiSplashAdapter(
    mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {

    /** 当前持有的巨推开屏广告实例，由 [loadSplash] 创建 */
    private var jutuiSplashAd: JuTuiSplashAd? = null

    /** 加载结果回调，由构造器注入 */
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack

    /** 日志标签 */
    var logTag = "loadSplash___JuT"

    /** Context 引用，由 [loadSplash] 注入 */
    private lateinit var context: Context

    /** 竞价数据，用于向巨推 SDK 发送竞胜/竞败通知 */
    var biddingData: IJuTuiBiddingAdData? = null

    /**
     * 初始化巨推开屏广告并开始加载。
     * 负责构建 [JuTuiSplashAd] 实例、填充广告位参数并触发素材拉取。
     *
     * @param context 上下文
     * @param loadAd 包含初始化所需参数的对象
     */
    fun loadSplash(context: Context, loadAd: LoadAd) {
        // Both the context and loadAd must be set before the slot is built, because the builder
        // reads loadAd.
        this.context = context
        this.loadAd = loadAd

        // Width comes from AdUtils.getScreenWidth and height from the full display metrics.
        val adSlot = com.jutui.ads.core.JuTuiAdSlot.Builder()
            .setSlotId(loadAd.codeId)
            .setAdType(5)
            .setWidth(AdUtils.getScreenWidth(context))
            .setHeight(context.resources.displayMetrics.heightPixels)
            .setMuted(this.loadAd?.videoMuted == 1)
            .build()

        jutuiSplashAd = JuTuiSplashAd(context, adSlot, JuTuiSplashAdListener(this, loadAd))
        jutuiSplashAd?.loadAd()
    }

    /**
     * 判断当前开屏广告是否有效可展示。
     */
    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${jutuiSplashAd?.isValid}", loadAd)
        return (jutuiSplashAd?.isValid ?: false) && jutuiSplashAd != null
    }

    /**
     * 清空容器后将开屏广告渲染进容器；容器为空时不做任何操作。
     */
    override fun show() {
        val parent = container ?: return
        // Clearing first leaves this splash as the only view in the container.
        parent.removeAllViews()
        jutuiSplashAd?.show(parent)
    }

    /**
     * 向巨推 SDK 发送竞败通知（价格过滤）。
     */
    override fun sendLossNotification(bindingData: BinddingData?) {
        // The loss reason is always PRICE_FILTER, whatever the bidding outcome.
        biddingData?.notifyLoss(
            getBiddingPrice(bindingData),
            IJuTuiBiddingAdData.LOSS_REASON.PRICE_FILTER,
            ""
        )
    }

    /**
     * 向巨推 SDK 发送竞胜通知。
     */
    override fun sendWinNotification(bindingData: BinddingData?, nextBindingData: BinddingData?) {
        biddingData?.notifyWin(getBiddingPrice(bindingData))
    }

    /**
     * 释放巨推开屏广告实例。
     */
    override fun destroy2() {
        jutuiSplashAd?.destroy()
        // Dropping the reference makes isAdReady return false after destroy.
        jutuiSplashAd = null
    }
}
