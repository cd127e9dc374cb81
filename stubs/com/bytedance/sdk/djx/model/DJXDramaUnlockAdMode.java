// Stand-in for the drama SDK's DJXDramaUnlockAdMode: the SDK unlocks by itself (COMMON) or asks the host for the ad
// (SPECIFIC, through showCustomAd).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON, MODE_SPECIFIC
}
