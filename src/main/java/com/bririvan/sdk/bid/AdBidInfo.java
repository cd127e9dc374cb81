/*
 * Holds a code id and price with an expiry fixed when the object is built.
 */
package com.bririvan.sdk.bid;

/**
 * What the ad server answered for one channel request.
 */
public class AdBidInfo {
    private final String codeId;
    private final long price;
    private final long expireAt;

    public AdBidInfo(String codeId, long price, long validMillis) {
        this.codeId = codeId;
        this.price = price;
        // The expiry is absolute: built at time t with 1800000, it expires after t+1800000.
        // isExpired uses strict greater-than, so the bid is still valid exactly at expireAt.
        this.expireAt = System.currentTimeMillis() + validMillis;
    }

    public String getCodeId() {
        return codeId;
    }

    public long getPrice() {
        return price;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > expireAt;
    }
}
