// Stand-in for the drama SDK's IDJXWidget: a widget's fragment and, for a drama's episodes, the episode to show.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void setCurrentDramaIndex(int index);
}
