package com.bririvan.sdk.channel;

import com.bririvan.sdk.bid.CachedAd;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.log.AdLogger;
import com.bririvan.sdk.report.AdReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the aggregate loaders: the bidding state of one round, the pick of the best bid and the
 * pool of ads kept for later requests.
 */
public abstract class AdChannel {
    protected static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "dm-timeout");
        t.setDaemon(true);
        return t;
    });

    public String codeId;

    public abstract String getLogTag();

    /** Whether bids of this channel are held to the price floor. */
    public boolean checkAvailable(String channelName) {
        return channelName != null;
    }

    /** Adds the valid candidates of a background round to the pool. */
    public void handleCachedAds(List<CachedAd> candidates, List<CachedAd> pool, DMAdConfig config,
                                AdReporter reporter, String logTag) {
        synchronized (candidates) {
            for (CachedAd ad : candidates) {
                if (ad != null && ad.isValid()) {
                    pool.add(ad);
                    AdLogger.debug(logTag + " 入池: " + ad);
                }
            }
        }
    }

    /** The valid candidate with the highest bid, or null. */
    public CachedAd selectBest(List<CachedAd> candidates, String logTag) {
        CachedAd best = null;
        synchronized (candidates) {
            for (CachedAd ad : candidates) {
                if (ad != null && ad.isValid() && (best == null || ad.getBidPrice() > best.getBidPrice())) {
                    best = ad;
                }
            }
        }
        AdLogger.debug(logTag + " 竞价胜出: " + best);
        return best;
    }

    public static class ChannelState {
        public ScheduledFuture<?> timeoutTask;
        public final AtomicInteger completed = new AtomicInteger();
        public final List<CachedAd> candidates = Collections.synchronizedList(new ArrayList<>());
        private final AtomicBoolean biddingStarted = new AtomicBoolean();

        /** True for the first caller only, so one round is decided once. */
        public boolean tryStartBidding() {
            return biddingStarted.compareAndSet(false, true);
        }

        public void markBiddingStarted() {
            if (timeoutTask != null) {
                timeoutTask.cancel(false);
            }
        }
    }
}
