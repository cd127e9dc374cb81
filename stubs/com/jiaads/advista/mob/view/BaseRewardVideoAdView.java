// Stand-in for the JiaTou (AdVista) SDK's BaseRewardVideoAdView: only the click target l0 that the project reads.
package com.jiaads.advista.mob.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class BaseRewardVideoAdView extends FrameLayout {
    public View l0;

    public BaseRewardVideoAdView(Context context) {
        super(context);
    }
}
