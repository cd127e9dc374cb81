/*
 * Exposes two public static, non-final string key values shared by all callers.
 */
package cn.evvitra.ad.inland.support;

public class ExtraKeys {
    public static String auctionExtKey = "__AUCTION_EXT__";
    public static String cacheFlagKey = "__IS_CACHE__";
}
