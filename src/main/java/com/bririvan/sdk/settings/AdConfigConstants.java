package com.bririvan.sdk.settings;

public final class AdConfigConstants {
    /** How long one bidding round waits for its channels. */
    public static final long TIMEOUT_MILLIS = 3000;

    private AdConfigConstants() {
    }
}
