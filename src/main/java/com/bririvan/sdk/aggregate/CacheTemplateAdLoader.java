/*
 * Serves template ads for a code id, first from a static pool of earlier results and otherwise by
 * querying every ad source in parallel and picking the best bid. loadAd hands a valid pooled ad
 * for the same code id to the listener and starts a background request whose results go into the
 * pool. With no pooled ad it runs requestAds in live mode. requestAds shares one ChannelState
 * among a timeout task and one executor job per source, and processBidding acts once, when every
 * source has reported or when the timeout fires.
 */
package com.bririvan.sdk.aggregate;

import android.content.Context;

import com.bririvan.sdk.executor.AppExecutors;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.log.AdLogger;
import com.bririvan.sdk.report.AdReporter;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.settings.AdConfigConstants;
import com.bririvan.sdk.channel.AdChannel;
import com.bririvan.sdk.channel.AdSource;
import com.bririvan.sdk.bid.AdBidInfo;
import com.bririvan.sdk.bid.CachedAd;
import com.bririvan.sdk.stats.AdStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CacheTemplateAdLoader extends AdChannel {

	/**
	 * Shared by every instance and thread; iteration must hold its lock, as loadAd does, because
	 * the synchronized wrapper only guards single calls.
	 */
	public static final List<CachedAd> cachedAds = Collections.synchronizedList(new ArrayList<>());

	private void loadCachedAds(Context context, DMAdConfig config, List<AdSource> sources, DMLoadTemplateAdListener listener) {
		AdLogger.info(getLogTag() + "===========开始异步请求缓存广告===========");
		requestAds(context, config, sources, listener, true);
	}

	/**
	 * Runs the pool request on the shared executor so the caller returns at once; in pool mode
	 * processBidding never calls onSuccess on the listener, and reportFailure only logs.
	 */
	public final void loadCachedAdsAsync(Context context, DMAdConfig config, List<AdSource> sources, DMLoadTemplateAdListener listener) {
		AppExecutors.getExecutor().execute(() -> loadCachedAds(context, config, sources, listener));
	}

	public void loadAd(Context context, DMAdConfig config, List<AdSource> sources, DMLoadTemplateAdListener listener) {
		try {
			if (config == null || listener == null) {
				AdLogger.info(getLogTag() + "listener为空或config为空,广告请求取消");
				return;
			}
			// The report calls in requestAds and processBidding read codeId, so it must be set
			// before them.
			codeId = config.getCodeId();
			// 优先检查缓存
			synchronized (cachedAds) {
				if (cachedAds.size() > 0) {
					AdLogger.debug(getLogTag() + "缓存池目前存在 " + cachedAds.size() + " 条广告 : " + cachedAds);
					Iterator<CachedAd> iterator = cachedAds.iterator();
					while (iterator.hasNext()) {
						CachedAd cached = iterator.next();
						// Null or invalid entries are pruned for every code id during the scan,
						// not just the requested one.
						if (cached == null || !cached.isValid()) {
							// 无效的缓存直接移除
							iterator.remove();
							continue;
						}
						if (cached.getCodeId().equals(codeId)) {
							DMTemplateAd cachedAd = cached.getAd();
							if (cachedAd != null) {
								AdLogger.debug(getLogTag() + "缓存池存在该广告位,渠道: " + cached.getChannelName() + " ,报价: " + cached.getBidPrice());
								// Removed before the callback so the same pooled ad is never
								// handed out twice; the async request that follows replaces it.
								iterator.remove();
								try {
									listener.onSuccess(cachedAd);
									loadCachedAdsAsync(context, config, sources, listener);
								} catch (Throwable throwable) {
									AdLogger.info(getLogTag() + "缓存广告回调或异步请求异常 : " + throwable);
								}
								return;
							}
							// A matching entry without an ad is discarded, and the scan moves on
							// to the next entry.
							iterator.remove();
						}
					}
				}
			}
			AdLogger.debug(getLogTag() + "缓存池没有该广告位,重新请求广告");
			requestAds(context, config, sources, listener, false);
		} catch (Throwable throwable) {
			// Any error while scanning or starting the request becomes failure code -6001 for the
			// listener.
			if (listener != null) {
				AdStats.recordFailure();
				listener.onFailed(-6001, getLogTag() + "广告处理出现异常 : " + throwable);
			}
		}
	}

	public final void requestAds(Context context, DMAdConfig config, List<AdSource> sources, DMLoadTemplateAdListener callback, boolean fromCache) {
		// One reporter follows this round from the 2001 request report to its final success or
		// failure report.
		AdReporter reporter = new AdReporter(context, sources, getLogTag());
		try {
			reporter.report(2001, codeId,getLogTag() + "发起广告请求->");
			ChannelState state = new ChannelState();
			final int total = sources.size();
			// When sources is empty, total is 0 and no channel calls onChannelDone, so this
			// timeout is the only trigger for bidding.
			state.timeoutTask = scheduler.schedule(() -> triggerTimeout(context, config, sources, fromCache, state, reporter, callback),
					AdConfigConstants.TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
			reporter.start();
			// Each source loads on its own executor job, so the candidates and the completed
			// counter in state are touched concurrently.
			for (AdSource source : sources) {
				AppExecutors.getExecutor().execute(() ->
						requestChannelAd(source, context, config, reporter,
								fromCache, state, total, sources, callback));
			}
		} catch (Throwable throwable) {
			reportFailure(reporter, fromCache, callback, getLogTag() + "广告load异常 : " + throwable);
		}

	}

	private void triggerTimeout(Context context, DMAdConfig config, List<AdSource> sources,
								boolean fromCache, ChannelState state, AdReporter reporter,
								DMLoadTemplateAdListener callback) {
		processBidding(context, config, sources, fromCache, state, reporter, callback, "超时触发");
	}

	private void requestChannelAd(AdSource source, Context context, DMAdConfig config, AdReporter reporter,
								  boolean fromCache, ChannelState state, int total, List<AdSource> sources, DMLoadTemplateAdListener callback) {
		String channelName = source.getChannelName();
		try {
			source.load(context, config, reporter, fromCache, new AdLoadCallback() {
				@Override
				public void onSuccess(DMTemplateAd result, AdBidInfo bidInfo) {
					try {
						// 基础过滤：原价低于2分钱
						if (checkAvailable(channelName) && result.getBidPrice() < 2) {
							AdLogger.info(channelName + "->" + getLogTag() + "原价低于2分钱,不参与竞价,广告请求失败, price = " + result.getBidPrice());
						} else {
							state.candidates.add(new CachedAd(source, result, bidInfo));
						}
					} catch (Throwable throwable) {
						AdLogger.info(channelName + getLogTag() + "onLoadSuccess处理异常: " + throwable);
					} finally {
						// Placed in finally so the channel is counted even when building its
						// candidate throws; without it the round would wait for the timeout.
						onChannelDone(context, config, total, sources, fromCache, state, reporter, callback);
					}
				}

				@Override
				public void onCancel(String msg) {
					AdLogger.info(getLogTag() + "请求取消的渠道: " + channelName + ", msg : " + msg);
					// 即使取消，也要确保计数，触发竞价
					onChannelDone(context, config, total, sources, fromCache, state, reporter, callback);
				}

				@Override
				public void onFailed(String msg) {
					AdLogger.info(getLogTag() + "请求失败的渠道: " + channelName + " , 是否是请求缓存广告 : " + fromCache);
					// 即使失败，也要确保计数，触发竞价
					onChannelDone(context, config, total, sources, fromCache, state, reporter, callback);
				}
			});
		} catch (Throwable throwable) {
			AdLogger.info(channelName + "->" + getLogTag() + "请求异常: " + throwable);
			// A load call that throws counts as finished, the same as a failure.
			onChannelDone(context, config, total, sources, fromCache, state, reporter, callback);
		}
	}


	public final void onChannelDone(Context context, DMAdConfig config, int totalChannels, List<AdSource> sources, boolean fromCache, ChannelState state, AdReporter reporter, DMLoadTemplateAdListener callback) {
		// With three sources, the third completion makes completed 3 and starts bidding; a later
		// timeout then finds bidding already taken and returns.
		int completed = state.completed.incrementAndGet();
		if (completed >= totalChannels) {
			processBidding(context, config, sources, fromCache, state, reporter, callback, "所有渠道都请求完成");
		}
	}

	public final void processBidding(Context context, DMAdConfig config, List<AdSource> sources, boolean fromCache, ChannelState state,
								AdReporter reporter, DMLoadTemplateAdListener callback, String from) {
		try {
			// 防止重复执行竞价逻辑,会有超时与请求完成两种状态不确定哪个先触发
			if (!state.tryStartBidding()) {
				AdLogger.info(getLogTag() + from + "竞价逻辑已执行过,跳过");
				return;
			}
			AdLogger.debug(getLogTag() + from + ",开始处理竞价");
			state.markBiddingStarted();
			if (fromCache) {
				// Pool mode hands all candidates and the shared pool to handleCachedAds and
				// returns before the refill below, so a pool request never starts another one.
				handleCachedAds(state.candidates, cachedAds, config, reporter, getLogTag() + "缓存广告");
				return;
			} else {
				if (callback != null) {
					if (state.candidates.size() > 0) {
						CachedAd bestResult = selectBest(state.candidates, getLogTag());
						if (bestResult != null) {
							callback.onSuccess(bestResult.getAd());
							if (reporter != null) {
								reporter.report(2002, codeId, bestResult, getLogTag() + "广告请求成功->");
							}
						} else {
							reportFailure(reporter, false, callback, "未请求到有效广告");
						}
					} else {
						reportFailure(reporter, false, callback,  "所有渠道都未请求到有效广告");
					}
				} else {
					reportFailure(reporter, false, null, "callback为空,插屏广告无法回调");
				}
			}
			// Reached after success or any failure in live mode, so each live round is followed by
			// one pool request.
			loadCachedAdsAsync(context, config, sources, callback);
		} catch (Throwable throwable) {
			reportFailure(reporter, fromCache, callback, "广告请求完成后处理异常: " + throwable);
		}
	}


	public final void reportFailure(AdReporter reporter, boolean fromCache,
							   DMLoadTemplateAdListener callback, String msg) {
		// Pool-mode failures are only logged, so a listener that has already been answered is not
		// called again; live-mode failures record the failure stat and call onFailed with -6001.
		if (fromCache) {
			AdLogger.info(getLogTag() + msg);
		} else if (callback != null) {
			AdStats.recordFailure();
			callback.onFailed(-6001, msg);
		}
		// The 2003 report is sent in both modes whenever a reporter exists.
		if (reporter != null) {
			reporter.report(2003, codeId, getLogTag() + "广告请求失败->");
		}
	}

	@Override
	public String getLogTag() {
		return "聚合插屏->";
	}
}
