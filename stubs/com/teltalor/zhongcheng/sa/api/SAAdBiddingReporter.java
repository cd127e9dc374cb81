// Stand-in for the ZC SDK's SAAdBiddingReporter.
package com.teltalor.zhongcheng.sa.api;

public interface SAAdBiddingReporter {
    void doBiding(boolean win, int price);
}
