// Stand-in for the KS SDK's AdExposureFailedReason: why a bid lost (the winner's eCPM, its network type and name).
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
    public int adnType;
    public String adnName;
}
