// Stand-in for the FunLink SDK's mixed-native NativePrepareInfo.
package com.fl.saas.adx.api.mixNative;

import android.app.Activity;
import android.view.View;

public class NativePrepareInfo {
    public Activity activity;
    public View closeView;
    public View clickView;
    public View ctaView;
    public View imageView;
}
