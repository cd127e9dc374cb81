/*
 * Serves template feed ads for an ad slot, first from a shared pool of prefetched ads and
 * otherwise by querying all ad sources in parallel and picking a winner. loadTemplateAd scans the
 * pool for a valid entry with the same code id. On a hit it hands that ad to the callback and
 * refills the pool in the background; on a miss it calls requestAds. requestAds schedules a
 * timeout and loads every source on the executor, and each source outcome goes through
 * onChannelDone. Either the last completion or the timeout calls finishBidding, whose
 * tryStartBidding guard lets only the first caller proceed. codeId is an instance field set by
 * loadTemplateAd and read by every report, so overlapping loads on one instance share it.
 */
package com.bririvan.sdk.aggregate;

import android.content.Context;

import com.bririvan.sdk.bid.AdBidInfo;
import com.bririvan.sdk.bid.CachedAd;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.channel.AdChannel;
import com.bririvan.sdk.channel.AdSource;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.executor.AppExecutors;
import com.bririvan.sdk.log.AdLogger;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.report.AdReporter;
import com.bririvan.sdk.settings.AdConfigConstants;
import com.bririvan.sdk.stats.AdStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TemplateAdLoader extends AdChannel {

    /**
     * Static, so every loader instance and every code id shares one pool. The synchronized wrapper
     * covers single calls, but iteration must hold the list's own lock, as loadTemplateAd does.
     */
    public static final List<CachedAd> cachePool = Collections.synchronizedList(new ArrayList<>());

    /**
     * 请求缓存广告
     *
     * @param context  上下文
     * @param config   配置
     * @param channels 渠道
     */
    private void requestCachedAds(Context context, DMAdConfig config, List<AdSource> channels, DMLoadTemplateAdListener callback) {
        AdLogger.info(getLogTag() + "===========开始异步请求缓存广告===========");
        // The true flag makes this a cache round: finishBidding passes its candidates to
        // handleCachedAds instead of the callback, and reportFailure only logs.
        requestAds(context, config, channels, callback, true);
    }

    public final void requestCachedAsync(Context context, DMAdConfig config, List<AdSource> channels, DMLoadTemplateAdListener callback) {
        // Submitting to the executor returns at once, so a caller holding the pool lock or
        // delivering a result is not held up by network work.
        AppExecutors.getExecutor().execute(() -> requestCachedAds(context, config, channels, callback));
    }

    /**
     * 请求模版广告
     *
     * @param context  上下文
     * @param config   配置
     * @param channels 渠道
     * @param callback 回调
     */
    public void loadTemplateAd(Context context, DMAdConfig config, List<AdSource> channels, DMLoadTemplateAdListener callback) {
        try {
            // Without a callback no failure can be delivered, so this case only logs and returns.
            if (config == null || callback == null) {
                AdLogger.info(getLogTag() + "listener为空或config为空,广告请求取消");
                return;
            }
            // Set before any report is sent, because requestAds, finishBidding and reportFailure
            // all read codeId.
            codeId = config.getCodeId();
            // The lock is held for the whole scan, and entries are removed through the iterator so
            // the synchronized list is not modified mid-iteration.
            synchronized (cachePool) {
                if (cachePool.size() > 0) {
                    AdLogger.debug(getLogTag() + "缓存池目前存在 " + cachePool.size() + " 条广告 : " + cachePool);
                    Iterator<CachedAd> iterator = cachePool.iterator();
                    while (iterator.hasNext()) {
                        CachedAd cached = iterator.next();
                        // Null or expired entries are dropped for any code id as the scan passes
                        // them, not only for this slot.
                        if (cached == null || !cached.isValid()) {
                            iterator.remove();
                            continue;
                        }
                        // The first matching entry in pool order is served, not the highest bid. A
                        // match is removed whether or not it holds an ad, so each cached entry is
                        // used at most once.
                        if (cached.getCodeId().equals(codeId)) {
                            DMTemplateAd cap = cached.getAd();
                            if (cap != null) {
                                AdLogger.debug(getLogTag() + "缓存池存在该广告位,渠道: " + cached.getChannelName() + " ,报价: " + cached.getBidPrice());
                                iterator.remove();
                                try {
                                    // The callback runs while the pool lock is held; the refill
                                    // call only queues a task, so no request runs under the lock.
                                    callback.onSuccess(cap);
                                    requestCachedAsync(context, config, channels, callback);
                                } catch (Throwable e) {
                                    AdLogger.info(getLogTag() + "缓存广告回调或异步请求异常 : " + e);
                                }
                                // Returning even after a caught exception keeps a live request
                                // from also calling back for the same load.
                                return;
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                }
            }
            AdLogger.debug(getLogTag() + "缓存池没有该广告位,重新请求广告");
            // false marks a live round: the chosen ad or a failure is delivered to the callback.
            requestAds(context, config, channels, callback, false);
        } catch (Throwable e) {
            if (callback != null) {
                AdStats.recordFailure();
                // -6001 is the same code reportFailure uses for every delivered failure.
                callback.onFailed(-6001, getLogTag() + "广告处理出现异常 : " + e);
            }
        }
    }

    /**
     * DM广告请求
     */
    public final void requestAds(Context context, DMAdConfig config, List<AdSource> channels, DMLoadTemplateAdListener callback, boolean isRequestCachedAd) {
        // One reporter is shared by every source in this round and by the final success or failure
        // report.
        AdReporter reporter = new AdReporter(context, channels, getLogTag());
        try {
            reporter.report(2001, codeId, getLogTag() + "发起广告请求->");
            ChannelState state = new ChannelState();
            // Fixed before dispatch and compared with the completion count. With an empty list no
            // task runs and only the timeout ends the round, which then reports that no channel
            // returned an ad.
            int total = channels.size();
            // The timeout and the last completion both go through finishBidding, so whichever
            // arrives first does the selection and the other is skipped.
            state.timeoutTask = scheduler.schedule(() -> {
                triggerOnTimeout(context, config, channels, isRequestCachedAd, state, reporter, callback);
            }, AdConfigConstants.TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            reporter.start();
            for (AdSource source : channels) {
                // Each source loads on its own executor task, so its callbacks and the shared
                // state can be reached from several threads.
                AppExecutors.getExecutor().execute(() -> requestChannel(source, context, config, reporter, isRequestCachedAd, state, total, channels, callback));
            }
        } catch (Throwable e) {
            reportFailure(reporter, isRequestCachedAd, callback, getLogTag() + "广告load异常 : " + e);
        }
    }

    private void triggerOnTimeout(Context context,
                                  DMAdConfig config,
                                  List<AdSource> channels,
                                  boolean isRequestCachedAd,
                                  ChannelState state,
                                  AdReporter reporter,
                                  DMLoadTemplateAdListener callback) {
        finishBidding(context, config, channels, isRequestCachedAd, state, reporter, callback, "超时触发");
    }

    private void requestChannel(AdSource source,
                                Context context,
                                DMAdConfig config,
                                AdReporter reporter,
                                boolean isRequestCachedAd,
                                ChannelState state,
                                int total,
                                List<AdSource> channels,
                                DMLoadTemplateAdListener callback) {
        String channel = source.getChannelName();
        try {
            // Success, cancel, failure and an exception thrown by load all end in onChannelDone,
            // which is how the round knows every source has answered.
            source.load(context, config, reporter, isRequestCachedAd, new AdLoadCallback() {
                @Override
                public void onSuccess(DMTemplateAd ad, AdBidInfo bidInfo) {
                    try {
                        // ads priced below 2 cents do not take part in bidding for such channels
                        if (checkAvailable(channel)) {
                            if (ad.getBidPrice() < 2) {
                                AdLogger.info(channel + "->" + getLogTag() + "原价低于2分钱,不参与竞价,广告请求失败, price = " + ad.getBidPrice());
                                // The return still runs the finally block, so a rejected ad counts
                                // as a finished channel without becoming a candidate.
                                return;
                            }
                        }
                        // Keeps the source and bid info with the ad, for selection or for storing
                        // in the pool.
                        state.candidates.add(new CachedAd(source, ad, bidInfo));
                    } catch (Throwable e) {
                        AdLogger.info(channel + getLogTag() + "onLoadSuccess处理异常: " + e);
                    } finally {
                        // In finally so a source whose result handling throws still counts toward
                        // the total.
                        onChannelDone(context, config, total, channels, isRequestCachedAd, state, reporter, callback);
                    }
                }

                @Override
                public void onCancel(String msg) {
                    AdLogger.info(getLogTag() + "请求取消的渠道: " + channel + ", msg : " + msg);
                    onChannelDone(context, config, total, channels, isRequestCachedAd, state, reporter, callback);
                }

                @Override
                public void onFailed(String msg) {
                    AdLogger.info(getLogTag() + "请求失败的渠道: " + channel + " , 是否是请求缓存广告 : " + isRequestCachedAd);
                    onChannelDone(context, config, total, channels, isRequestCachedAd, state, reporter, callback);
                }
            });
        } catch (Throwable e) {
            AdLogger.info(channel + "->" + getLogTag() + "请求异常: " + e);
            onChannelDone(context, config, total, channels, isRequestCachedAd, state, reporter, callback);
        }
    }

    public final void onChannelDone(Context context,
                                    DMAdConfig config,
                                    int total,
                                    List<AdSource> channels,
                                    boolean isRequestCachedAd,
                                    ChannelState state,
                                    AdReporter reporter,
                                    DMLoadTemplateAdListener callback) {
        // Example: with 3 channels, the third completion reads 3 and starts bidding. Any later
        // count is also at least total, but finishBidding's guard stops a second run.
        if (state.completed.incrementAndGet() >= total) {
            finishBidding(context, config, channels, isRequestCachedAd, state, reporter, callback, "所有渠道都请求完成");
        }
    }

    public final void finishBidding(Context context,
                                    DMAdConfig config,
                                    List<AdSource> channels,
                                    boolean isRequestCachedAd,
                                    ChannelState state,
                                    AdReporter reporter,
                                    DMLoadTemplateAdListener callback,
                                    String triggerSource) {
        try {
            // Only the first trigger gets past this. Candidates added after selection are not
            // delivered by this round.
            if (!state.tryStartBidding()) {
                AdLogger.info(getLogTag() + triggerSource + "竞价逻辑已执行过,跳过");
                return;
            }
            AdLogger.debug(getLogTag() + triggerSource + ",开始处理竞价");
            state.markBiddingStarted();
            if (isRequestCachedAd) {
                // Cache round: candidates go to handleCachedAds with the shared pool, and the
                // callback is never invoked.
                handleCachedAds(state.candidates, cachePool, config, reporter, getLogTag() + "缓存广告");
            } else {
                if (callback != null) {
                    if (state.candidates.size() > 0) {
                        // selectBest can return null even when candidates exist, which is reported
                        // as a failure below.
                        CachedAd ca = selectBest(state.candidates, getLogTag());
                        if (ca != null) {
                            DMTemplateAd dmBaseAd = ca.getAd();
                            callback.onSuccess(dmBaseAd);
                            if (reporter != null) {
                                reporter.report(2002, codeId, ca, getLogTag() + "广告请求成功->");
                            }
                        } else {
                            reportFailure(reporter, false, callback, "未请求到有效广告");
                        }
                    } else {
                        reportFailure(reporter, false, callback, "所有渠道都未请求到有效广告");
                    }
                } else {
                    reportFailure(reporter, false, null, getLogTag() + "无法回调,callback为空");
                }
                // After every live round, whether it succeeded, failed or had no callback, a
                // background cache request refills the pool unless an exception skipped this line.
                requestCachedAsync(context, config, channels, callback);
            }
        } catch (Throwable e) {
            reportFailure(reporter, isRequestCachedAd, callback, "广告请求完成后处理异常: " + e);
        }
    }

    /**
     * Cache rounds only log. Live rounds record the failure in AdStats and call onFailed when a
     * callback exists. Both send report 2003 when a reporter is present.
     */
    public final void reportFailure(AdReporter reporter, boolean isRequestCachedAd, DMLoadTemplateAdListener callback, String msg) {
        if (isRequestCachedAd) {
            AdLogger.info(getLogTag() + msg);
        } else if (callback != null) {
            AdStats.recordFailure();
            callback.onFailed(-6001, msg);
        }
        if (reporter != null) {
            reporter.report(2003, codeId, getLogTag() + "广告请求失败->");
        }
    }

    @Override
    public String getLogTag() {
        // Prefixed to every log line and to the failure messages passed to callbacks.
        return "聚合模版信息流->";
    }
}
