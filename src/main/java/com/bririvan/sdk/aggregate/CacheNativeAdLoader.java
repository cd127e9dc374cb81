/*
 * Loads self-rendered feed native ads for one ad slot by bidding across a waterfall of channels,
 * backed by a process-wide pool of prefetched ads. loadNativeAd first serves a matching pooled ad
 * that passes isValid, then starts a background refill; otherwise it runs a foreground load. Each
 * load asks every channel in parallel, collects their ads in a per-request ChannelState, and
 * resolves when every channel has reported back or when the timeout fires. A foreground load hands
 * the best candidate to the listener and then queues a background load, whose candidates go to the
 * pool instead of the listener.
 */
package com.bririvan.sdk.aggregate;

import android.content.Context;

import com.bririvan.sdk.bid.AdBidInfo;
import com.bririvan.sdk.bid.CachedAd;
import com.bririvan.sdk.callback.ChannelRequestCallback;
import com.bririvan.sdk.channel.AdChannel;
import com.bririvan.sdk.channel.AdSource;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.settings.AdConfigConstants;
import com.bririvan.sdk.executor.AppExecutors;
import com.bririvan.sdk.log.AdLogger;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.report.AdReporter;
import com.bririvan.sdk.stats.AdStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 信息流自渲染广告加载器
 * 负责信息流自渲染广告的加载流程实现
 */
public class CacheNativeAdLoader extends AdChannel {
    /**
     * Static, so one pool is shared by every loader instance and every slot, with entries told
     * apart by code id. Iterating it must hold the list's own lock, as loadNativeAd does, because
     * the synchronized wrapper only guards single calls. Background loads fill it through
     * handleCachedAds.
     */
    public static final List<CachedAd> cachePool =
            Collections.synchronizedList(new ArrayList<CachedAd>());

    /**
     * Hands back a matching cached ad at once if one exists, then starts a background refill.
     * Otherwise it loads from the waterfall in the foreground. Any throw before a cached ad is
     * handed back ends in onFailed(-6001).
     */
    public void loadNativeAd(final Context activity, final DMAdConfig config,
                             final List<AdSource> waterfall,
                             final DMLoadNativeAdListener listener) {
        try {
            // With either one null the call returns without any callback, so the caller hears
            // nothing back.
            if (config == null || listener == null) {
                AdLogger.info(getLogTag() + "listener为空或config为空,广告请求取消");
                return;
            }
            // codeId is an instance field that loadInternal, resolveBidding and reportFailure read
            // later; a later call on the same instance overwrites it.
            codeId = config.getCodeId();
            
            // 检查缓存池中是否存在匹配的广告位
            synchronized (cachePool) {
                // The whole scan runs under the pool's lock, so two callers cannot take the same
                // ad; listener.onSuccess below also runs while this lock is held.
                if (cachePool.size() > 0) {
                    AdLogger.debug(getLogTag() + "缓存池目前存在 " + cachePool.size() + " 条广告 : " + cachePool);
                    Iterator<CachedAd> iterator = cachePool.iterator();
                    while (iterator.hasNext()) {
                        CachedAd cachedAd = iterator.next();
                        // Entries of any slot that are null or fail isValid are dropped as the
                        // scan passes them, so each call also prunes the pool.
                        if (cachedAd == null || !cachedAd.isValid()) {
                            iterator.remove();
                            continue;
                        }
                        // The first matching entry in list order is the one served.
                        if (cachedAd.getCodeId().equals(codeId)) {
                            DMNativeAd nativeAd = cachedAd.getNativeAd();
                            // 检查广告是否存在
                            if (nativeAd != null) {
                                AdLogger.debug(getLogTag() + "缓存池存在该广告位,渠道: " + cachedAd.getChannelName()+ " ,报价: " + cachedAd.getBidPrice());
                                // Removed before the callback, so a pooled ad is handed out at
                                // most once.
                                iterator.remove();
                                // A throw from the listener or from queuing the refill is logged
                                // and swallowed here, so it never reaches the outer catch and the
                                // caller does not get onFailed after onSuccess.
                                try {
                                    listener.onSuccess(nativeAd);
                                    // 提交异步请求
                                    submitCacheLoad(activity, config, waterfall, listener);
                                } catch (Throwable throwable) {
                                    AdLogger.info(getLogTag() + "缓存广告回调或异步请求异常 : " + throwable);
                                }
                                return;
                            } else {
                                // 广告为空，移除该缓存
                                iterator.remove();
                            }
                        }
                    }
                }
            }

            // 缓存池中没有匹配的广告，直接请求广告
            AdLogger.debug(getLogTag() + "缓存池没有该广告位,重新请求广告");
            // No usable pooled ad, so this is a foreground load whose result goes to the listener;
            // its refill is queued later from resolveBidding.
            loadInternal(activity, config, waterfall, listener, false);
        } catch (Throwable throwable) {
            // 异常处理
            if (listener != null) {
                // A throw during the pool scan ends here with code -6001, the same code
                // reportFailure gives the listener.
                AdStats.recordFailure();
                listener.onFailed(-6001, getLogTag() + "广告处理出现异常 : " + throwable);
            }
        }
    }

    /**
     * 异步请求广告缓存
     *
     * @param activity 上下文环境
     * @param config   广告配置
     * @param waterfall  渠道瀑布流
     * @param listener   广告加载监听器
     */
    public final void submitCacheLoad(final Context activity, final DMAdConfig config,
                                 final List<AdSource> waterfall, final DMLoadNativeAdListener listener) {
        // Runs on the shared executor, so the caller returns at once. With isCacheRequest true, this
        // load's outcome never reaches the listener.
        AppExecutors.getExecutor().execute(() -> {
            AdLogger.info(getLogTag() + "===========开始异步请求缓存广告===========");
            loadInternal(activity, config, waterfall, listener, true);
        });
    }

    /**
     * 执行广告请求的核心内部方法
     *
     * @param activity      上下文环境
     * @param config        广告配置
     * @param waterfall       渠道瀑布流列表
     * @param listener      广告加载监听器
     * @param isCacheRequest 是否为缓存请求
     */
    public final void loadInternal(final Context activity, final DMAdConfig config,
                              final List<AdSource> waterfall,
                              final DMLoadNativeAdListener listener,
                              final boolean isCacheRequest) {
        // One reporter per request, shared by the timeout, every channel and the resolution, so
        // every report of this request goes through it.
        final AdReporter reporter = new AdReporter(activity, waterfall, getLogTag());
        try {
            // 2001 marks the start of a request; 2002 and 2003 later mark success and failure.
            reporter.report(2001, codeId,
                    getLogTag() + "发起广告请求->");
            // The timeout and all channel callbacks share this state. Whichever comes first, the
            // timeout or the last channel finishing, resolves bidding, and state.tryStartBidding turns the
            // other into a no-op. The timeout is scheduled before any channel is asked, so a
            // request cannot be left unresolved.
            final ChannelState state = new ChannelState();
            // The count that onChannelDone compares against. With an empty waterfall no channel
            // ever reports, so only the timeout resolves the request.
            final int totalChannels = waterfall.size();
            // 设置超时任务
            state.timeoutTask = scheduler.schedule(() -> handleTimeout(activity,
                    config, waterfall, isCacheRequest, state, reporter, listener),
                    AdConfigConstants.TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            
            reporter.start();
            // Each channel runs as its own executor task, so channels are asked in parallel and
            // their completions may race; ChannelState's counter and bidding guard absorb that.
            for (final AdSource channel : waterfall) {
                // 遍历所有渠道进行请求
                AppExecutors.getExecutor().execute(() -> requestFromChannel(channel, activity, config,
                        reporter, isCacheRequest, state, totalChannels, waterfall, listener));
            }
        } catch (Throwable throwable) {
            // 异常处理
            reportFailure(reporter, isCacheRequest, listener, getLogTag() + "广告load异常 : " + throwable);
        }
    }

    /**
     * 处理超时逻辑
     */
    private void handleTimeout(final Context activity, final DMAdConfig config,
                               final List<AdSource> waterfall,
                               final boolean isCacheRequest, final ChannelState state,
                               final AdReporter reporter, final DMLoadNativeAdListener listener) {
        // Takes the same resolution path as normal completion: candidates gathered so far are bid
        // on, and channels still loading are ignored. If all channels already finished, the guard
        // in resolveBidding makes this a logged no-op.
        resolveBidding(activity, config, waterfall, isCacheRequest, state, reporter, listener, "超时触发");
    }

    /**
     * 从单个渠道请求广告
     *
     * @param channel       广告渠道
     * @param activity      上下文环境
     * @param config        广告配置
     * @param reporter      上报管理器
     * @param isCacheRequest 是否为缓存请求
     * @param state         渠道状态
     * @param totalChannels 渠道总数
     * @param waterfall     渠道瀑布流列表
     * @param listener      广告加载监听器
     */
    private void requestFromChannel(AdSource channel, Context activity, DMAdConfig config,
                                    AdReporter reporter, boolean isCacheRequest,
                                    ChannelState state, int totalChannels,
                                    List<AdSource> waterfall, DMLoadNativeAdListener listener) {
        final String channelName = channel.getChannelName();
        try {
            channel.load(activity, config, reporter, isCacheRequest, new ChannelRequestCallback() {
                @Override
                public void onSuccess(DMNativeAd nativeAd, AdBidInfo bidInfo) {
                    try {
                        // A price below 2 is dropped only when checkAvailable passes for this
                        // channel: a price of 1 is dropped when it does and kept when it does not,
                        // and a price of 2 or more is always kept.
                        if (checkAvailable(channelName) && nativeAd.getBidPrice() < 2) {
                            AdLogger.info(channelName + getLogTag() + "广告原价低于2分钱,不参与竞价,广告请求失败, price = " + nativeAd.getBidPrice());
                        } else {
                            state.candidates.add(new CachedAd(channel, nativeAd, bidInfo));
                        }
                    } catch (Throwable throwable) {
                        AdLogger.info(channelName + getLogTag() + "onLoadSuccess处理异常: " + throwable);
                    } finally {
                        // The finally counts this channel as done even if building the candidate
                        // throws; without it the counter would fall short and the request would
                        // wait for the timeout.
                        onChannelDone(activity, config, totalChannels, waterfall, isCacheRequest, state, reporter, listener);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    AdLogger.info(getLogTag() + "请求失败的渠道: " + channelName + " , 是否是请求缓存广告 : " + isCacheRequest);
                    // Failed and cancelled channels count as done too, so one bad channel cannot
                    // hold back resolution.
                    onChannelDone(activity, config, totalChannels, waterfall, isCacheRequest, state, reporter, listener);
                }

                @Override
                public void onCancel(String msg) {
                    AdLogger.info(getLogTag() + "请求取消的渠道: " + channelName + ", msg : " + msg);
                    onChannelDone(activity, config, totalChannels, waterfall, isCacheRequest, state, reporter, listener);
                }
            });
        } catch (Throwable throwable) {
            AdLogger.info(channelName + getLogTag() + "请求异常: " + throwable);
            // A synchronous throw from load is counted as that channel finishing.
            onChannelDone(activity, config, totalChannels, waterfall, isCacheRequest, state, reporter, listener);
        }
    }

    /**
     * 渠道回调处理
     *
     * @param activity      上下文环境
     * @param config        广告配置
     * @param totalChannels 渠道总数
     * @param waterfall     渠道瀑布流列表
     * @param isCacheRequest 是否为缓存请求
     * @param state         渠道状态
     * @param reporter      上报管理器
     * @param listener      广告加载监听器
     */
    public final void onChannelDone(Context activity, DMAdConfig config, int totalChannels,
                             List<AdSource> waterfall, boolean isCacheRequest, ChannelState state, 
                             AdReporter reporter, DMLoadNativeAdListener listener) {
        // With 3 channels the third completion returns 3 and triggers resolution. The check is >=
        // rather than ==, so any extra completion also reaches resolveBidding, where
        // tryStartBidding turns it away.
        final int finished = state.completed.incrementAndGet();
        if (finished >= totalChannels) {
            resolveBidding(activity, config, waterfall, isCacheRequest, state, reporter, listener, "所有渠道都请求完成");
        }
    }

    /**
     * 解析竞价结果
     */
    public final void resolveBidding(final Context activity, final DMAdConfig config,
                                final List<AdSource> waterfall,
                                final boolean isCacheRequest, final ChannelState state,
                                final AdReporter reporter,
                                final DMLoadNativeAdListener listener, final String source) {
        try {
            // The timeout and the last channel can both arrive here; only a caller for which
            // tryStartBidding returns true goes on to bid, and the other logs and returns.
            if (!state.tryStartBidding()) {
                AdLogger.info(getLogTag() + source + "竞价逻辑已执行过,跳过");
                return;
            }
            AdLogger.debug(getLogTag() + source + ",开始处理竞价");
            state.markBiddingStarted();

            // 如果是缓存请求，处理缓存逻辑
            if (isCacheRequest) {
                // Background loads stop here: their candidates go to handleCachedAds with the
                // shared pool, the listener is not called, and no further refill is queued, so
                // refills do not chain.
                handleCachedAds(state.candidates, cachePool, config, reporter, getLogTag() + "缓存广告");
                return;
            }

            // 处理广告加载成功或失败的回调
            if (listener != null) {
                if (state.candidates.size() > 0) {
                    CachedAd bestAd = selectBest(state.candidates, getLogTag());
                    // selectBest can return null even when candidates exist, and that is reported
                    // as a failure just like an empty list.
                    if (bestAd == null) {
                        // 处理广告加载失败的逻辑
                        reportFailure(reporter, isCacheRequest, listener, "未请求到有效广告");
                    } else {
                        listener.onSuccess(bestAd.getNativeAd());
                        if (reporter != null) {
                            // Reported only after the listener has the ad.
                            reporter.report(2002, codeId, bestAd, getLogTag() + "广告请求成功->");
                        }
                    }
                } else {
                    // 处理广告加载失败的逻辑
                    reportFailure(reporter, isCacheRequest, listener, "所有渠道都未请求到有效广告");
                }
            } else {
                // 回调为空时上报失败
                reportFailure(reporter, isCacheRequest, null, getLogTag() + "无法回调,callback为空");
            }
            // 提交异步请求，尝试重新加载缓存
            submitCacheLoad(activity, config, waterfall, listener);
        } catch (Throwable throwable) {
            reportFailure(reporter, isCacheRequest, listener, "广告请求完成后处理异常: " + throwable);
        }
    }

    /**
     * 处理广告加载失败的逻辑
     */
    public final void reportFailure(AdReporter reporter, boolean isCacheRequest, DMLoadNativeAdListener listener, String errorMsg) {
        // Background failures are only logged because no listener waits on them; foreground
        // failures reach the listener as -6001 and are counted in AdStats.
        if (isCacheRequest) {
            AdLogger.info(getLogTag() + errorMsg);
        } else if (listener != null) {
            AdStats.recordFailure();
            listener.onFailed(-6001, errorMsg);
        }
        // Failure code 2003 is reported for both kinds of request whenever a reporter exists.
        if (reporter != null) {
            reporter.report(2003, codeId, getLogTag() + "广告请求失败->");
        }
    }

    /**
     * This prefix starts every log line and error message from this loader, and it is also passed
     * to AdReporter and selectBest.
     */
    @Override
    public String getLogTag() {
        return "自渲染信息流->";
    }
}
