package com.bririvan.sdk.common.code;

/**
 * Why an ad lost the auction, as told to biddingFailed.
 */
public enum DMAdBiddingCode {
    UNKNOWN
}
