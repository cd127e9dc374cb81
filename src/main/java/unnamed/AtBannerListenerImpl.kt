/*
 * Forwards TopOn banner events to the owning TopOnBannerLoader, logging each one with the loadAd.
 * A successful load copies the eCPM in RMB cents into owner.status and then calls mLoadCallBack
 * with (true, owner). A failed load stores a converted AdError on owner.error and calls back with
 * (false, owner). Click, show and close are relayed to owner.listener, while auto-refresh events
 * are only logged.
 */
package unnamed

import android.util.Pair
import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * TopOn Banner 广告监听实现。
 */
class AtBannerListenerImpl(
    private val owner: TopOnBannerLoader,
    private val loadAd: LoadAd
) : ATBannerListener {

    override fun onBannerLoaded() {
        AdUtils.logWarnWithAd("${owner.logTag}___onBannerLoaded", loadAd)
        // 获取 ecpm(单位分) 并赋值
        val banner = owner.bannerView
        banner?.checkAdStatus()?.let {
            // The eCPM is truncated, so 123.7 cents becomes 123, and a missing eCPM gives 0. If
            // bannerView or checkAdStatus() is null, status keeps its previous value.
            owner.status = it.atTopAdInfo?.getEcpm(ATAdConst.CURRENCY.RMB_CENT)?.toInt() ?: 0
        }
        // The success callback fires even when bannerView is null, and only after status is set so
        // the receiver can read it.
        owner.mLoadCallBack?.invoke(Pair.create(true, owner))
    }

    override fun onBannerFailed(adError: AdError?) {
        AdUtils.logWarnWithAd(
            "${owner.logTag}___onBannerFailed___code=${adError?.getCode()},msg=${adError?.getDesc()}",
            loadAd
        )
        // A null adError turns into the code string "null", because Kotlin's toString on a null
        // value yields that text.
        owner.error = com.teltalor.sdk.loadAd.model.AdError(adError?.getCode().toString(), adError?.getDesc())
        owner.mLoadCallBack?.invoke(Pair.create(false, owner))
    }

    override fun onBannerClicked(atAdInfo: ATAdInfo?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onBannerClicked", loadAd)
        owner.listener?.onClick()
    }

    override fun onBannerShow(atAdInfo: ATAdInfo?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onBannerShow", loadAd)
        owner.listener?.onShow()
    }

    override fun onBannerClose(atAdInfo: ATAdInfo?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onBannerClose", loadAd)
        owner.listener?.onAdClose()
    }

    /**
     * Only logging happens here, so status keeps the eCPM from the first load after a refresh.
     */
    override fun onBannerAutoRefreshed(atAdInfo: ATAdInfo?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onBannerAutoRefreshed", loadAd)
    }

    override fun onBannerAutoRefreshFail(adError: AdError?) {
        AdUtils.logWarnWithAd("${owner.logTag}___onBannerAutoRefreshFail", loadAd)
    }
}
