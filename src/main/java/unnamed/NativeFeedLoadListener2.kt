/*
 * Handles native ad load results for a MixNativeAdProvider. A failure or a null ad stores an
 * AdError and calls loadCallback with false. A loaded ad is wrapped in an SDK NativeAdView, built
 * either from the ad's own express media view or from an inflated self-render layout filled with
 * the ad material. Each successful load appends one wrapper to nativeAdViews and adds its ecpm to
 * status before loadCallback is called with true.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fl.saas.adx.api.mixNative.NativeAd
import com.fl.saas.adx.api.mixNative.NativeAdView
import com.fl.saas.adx.api.mixNative.NativeLoadListener
import com.fl.saas.adx.api.mixNative.NativePrepareInfo
import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.util.Check
import com.fl.saas.adx.util.ViewHelper
import com.teltalor.sdk.R
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class NativeFeedLoadListener2(
    private val nativeAdHolder: MixNativeAdProvider,
    private val loadAd: LoadAd,
    private val context: Context
) :
    NativeLoadListener {

    /**
     * A null error yields the code string "null" and a null message in the stored AdError.
     */
    override fun onAdFailed(error: FLError?) {
        logWarnWithAd(
            nativeAdHolder.logTag + "___onAdFailed___code=${error?.code},message=${error?.msg}",
            loadAd
        )
        nativeAdHolder.error = AdError(error?.code.toString(), error?.msg)
        nativeAdHolder.loadCallback?.invoke(Pair.create(false, nativeAdHolder))

    }

    /**
     * The holder's nativeAd, status and listener are set before the branch, so both rendering
     * paths and later callbacks see them. status is increased rather than replaced, so two loads
     * with ecpm 30 and 20 leave it 50 higher.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        // 情况1：原生广告对象nativeAd为空
        if (nativeAd == null) {
            // 记录错误日志：暂无广告填充
            logWarnWithAd(
                "${nativeAdHolder.logTag}___onNativeAdLoaded___error___code=${
                    ErrorCodeEnum.get(
                        30004
                    )?.code
                },msg=${ErrorCodeEnum.get(30004)?.content}", loadAd
            )
            // 设置广告错误对象
            nativeAdHolder.error =
                AdError(
                    ErrorCodeEnum.get(30004)?.code.toString(),
                    "onFeedAdLoad___${ErrorCodeEnum.get(30004)?.content}"
                )
            logWarnWithAd(
                "${nativeAdHolder.logTag}___onFeedAdLoad___暂无广告填充",
                loadAd
            )
            // 执行加载失败回调，传入false表示失败，nativeAdHolder作为参数
            nativeAdHolder.loadCallback?.invoke(Pair.create(false, nativeAdHolder))
            // Returning here keeps the null ad away from the rendering code below, which
            // dereferences it.
            return
        }

// 情况2：原生广告加载成功
// 赋值给持有者的原生广告对象
        nativeAdHolder.nativeAd = nativeAd
// 累加广告出价（ecpm）
        nativeAdHolder.status += nativeAd.ecpm
// 设置原生广告侦听器
        nativeAd.setNativeEventListener(NativeAdEventListener(nativeAdHolder))
// 创建原生广告视图容器
        val nativeAdView = NativeAdView(nativeAdHolder.activity)

// 分支1：原生广告是Express原生广告（模板广告）（模板渲染）
        if (nativeAd.isNativeExpress) {
            // 记录日志：模板渲染
            logWarnWithAd("${nativeAdHolder.logTag}___onNativeAdLoaded___模板渲染", loadAd)
// 获取广告媒体视图（图片、视频等主要内容）
            val adMediaView = nativeAd.getAdMaterial().adMediaView
            // Without a media view the container stays empty but is still wrapped and reported as
            // a success below. A present view is detached first because ViewGroup.addView throws
            // when the child already has a parent.
            if (adMediaView != null) {
                // 从父容器中移除广告媒体视图
                ViewHelper.removeParent(adMediaView)
                // 添加媒体视图到广告容器：MATCH_PARENT宽度，WRAP_CONTENT高度
                nativeAdView.addView(adMediaView, FrameLayout.LayoutParams(-1, -2))
                // 渲染广告容器，不传自渲染视图
                nativeAd.renderAdContainer(nativeAdView, null)
                // 创建广告准备信息并设置
                nativeAd.prepare(NativePrepareInfo().apply {
                    activity = nativeAdHolder.activity
                })
            }
            // 生成广告视图封装对象并添加到广告视图列表
            val nativeAdView2 = com.teltalor.sdk.loadAd.model.NativeAdView(nativeAdView, nativeAd.ecpm)
            // The wrapper is appended before loadCallback fires, so whoever receives the callback
            // already finds it in nativeAdViews.
            nativeAdHolder.nativeAdViews.add(nativeAdView2)
// 执行加载成功回调，传入true表示成功，nativeAdHolder作为参数
            nativeAdHolder.loadCallback?.invoke(Pair.create(true, nativeAdHolder))
        } else { // 分支2：原生广告是自渲染广告
            // 记录日志：自渲染
            logWarnWithAd("${nativeAdHolder.logTag}___onNativeAdLoaded___自渲染", loadAd)
// 创建自渲染视图容器
            val nativeSelfRenderView = View.inflate(
                nativeAdHolder.activity,
                R.layout.layout_funlink_feed_mix_native, null
            )
// 添加自渲染视图到广告容器：MATCH_PARENT宽高
            nativeAdView.addView(nativeSelfRenderView, FrameLayout.LayoutParams(-1, -1))
// 渲染广告容器，自渲染视图
            nativeAd.renderAdContainer(nativeAdView, nativeSelfRenderView)
// 查找自渲染视图中的各个元素
            val tvTitle = nativeSelfRenderView.findViewById<TextView>(R.id.title)!!
            // Every lookup here uses !!, so the inflated layout must contain all seven ids or a
            // NullPointerException is thrown.
            val tvDesc = nativeSelfRenderView.findViewById<TextView>(R.id.des)!!
            val ivImage = nativeSelfRenderView.findViewById<ImageView>(R.id.image)!!
            val mediaContainer = nativeSelfRenderView.findViewById<FrameLayout>(R.id.media_container)!!
            val ivLogo = nativeSelfRenderView.findViewById<ImageView>(R.id.iv_ad_logo)!!
            val ivClose = nativeSelfRenderView.findViewById<View>(R.id.iv_close)!!
            val btnAction = nativeSelfRenderView.findViewById<TextView>(R.id.btn_action)!!
// 关闭按钮添加点击监听，点击后不执行任何操作
            ivClose.setOnClickListener { v -> onCloseClick(v) }
// 获取广告素材并设置标题和描述
            val adMaterial = nativeAd.getAdMaterial()
            tvTitle.text = adMaterial.title
            tvDesc.text = adMaterial.description
            // 处理按钮文本
            val buttonText = adMaterial.callToAction
            if (buttonText == null || buttonText.isEmpty()) {
                // 设置默认按钮文本
                btnAction.text = "查看详情"
            } else {
                // 设置为素材提供的行动号召文本
                btnAction.text = adMaterial.callToAction
            }
            // An adType of 3 with a media view hides the static image and places the media view in
            // mediaContainer. Any other case tries to show a picture URL in ivImage instead.
            if (adMaterial.adType == 3 && adMaterial.adMediaView != null) {
                ivImage.visibility = View.GONE
                // 素材类型为3且有媒体视图时展示媒体视图
                ViewHelper.removeParent(adMaterial.adMediaView)
                mediaContainer.addView(adMaterial.adMediaView, ViewGroup.LayoutParams(-1, -1))
            } else {
                // 优先使用主图地址，为空时取图片列表首个非null值
                var imageUrl = adMaterial.mainImageUrl
                // isNullOrEmpty covers both null and "", so an empty main image URL also falls
                // back to the list.
                if (imageUrl.isNullOrEmpty()) {
                    imageUrl = Check.findFirstNonNull(adMaterial.getImageUrlList())
                }
                logWarnWithAd("TEST___$imageUrl", null)
                // When neither source gives a URL, no request is made and ivImage keeps its
                // inflated state.
                if (!imageUrl.isNullOrEmpty()) {
                    // context must be an Activity, or the cast throws ClassCastException. The
                    // drawable is set as the view's background, not its image content.
                    Glide.with(context as Activity)
                        .load(imageUrl)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                ivImage.background = resource
                            }

                            // The background is reset to the placeholder when the request is
                            // cleared.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                ivImage.background = placeholder
                            }
                        })
                }
            }

            // A bitmap logo takes priority. The URL is only tried when getAdLogo returns null, and
            // an empty URL leaves ivLogo unchanged.
            if (adMaterial.getAdLogo() != null) {
                // 直接设置Bitmap格式的Logo
                ivLogo.setImageBitmap(adMaterial.getAdLogo())
            } else {
                // 处理Logo图片地址：非空时用Glide加载
                val logoUrl = adMaterial.adLogoUrl
                if (!logoUrl.isNullOrEmpty()) {
                    Glide.with(context as Activity)
                        .load(adMaterial.getAdLogoUrl())
                        .into(ivLogo)
                }
            }
            // 创建广告准备信息并完善所有视图关联
            nativeAd.prepare(NativePrepareInfo().apply {
                // The whole self-render view is passed as the click area. The close,
                // call-to-action and image views are registered separately.
                activity = nativeAdHolder.activity
                closeView = ivClose
                clickView = nativeSelfRenderView
                ctaView = btnAction
                imageView = ivImage
            })
// 生成广告视图封装对象并添加到广告视图列表
            val nativeAdView2 = com.teltalor.sdk.loadAd.model.NativeAdView(nativeAdView, nativeAd.ecpm)
            nativeAdHolder.nativeAdViews.add(nativeAdView2)
            // As in the express branch, success is reported only after the wrapper has been
            // appended.
            nativeAdHolder.loadCallback?.invoke(Pair.create(true, nativeAdHolder))
        }
    }


    companion object {
        /**
         * This is the target of ivClose's click listener, so the listener itself takes no action.
         */
        @JvmStatic
        fun onCloseClick(view: View?) {
            // 关闭按钮的点击逻辑为空
        }
    }
}
