// Stand-in for the Meishu (MeiShu) SDK's RecyclerAdLoadListener: the feed load callbacks the project implements.
package com.meishu.sdk.core.ad.recycler;

import com.meishu.sdk.core.utils.AdError;

import java.util.List;

public interface RecyclerAdLoadListener {
    void onLoadedSuccess(List<RecyclerAdData> ads);

    void onLoadFail(AdError error);
}
