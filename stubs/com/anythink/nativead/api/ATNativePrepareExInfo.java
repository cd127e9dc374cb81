// Stand-in for the TopOn (AnyThink) SDK's ATNativePrepareExInfo.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
}
