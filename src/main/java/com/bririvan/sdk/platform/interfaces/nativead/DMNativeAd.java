/*
 * A native ad, seen here only through its bid price.
 */
package com.bririvan.sdk.platform.interfaces.nativead;

public interface DMNativeAd {
    long getBidPrice();
}
