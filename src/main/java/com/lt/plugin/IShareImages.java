package com.lt.plugin;

import cn.evvitra.ad.inland.support.sf0;

import java.util.List;

public interface IShareImages extends sf0 {
    /**
     * share_text goes with the image list; files holds paths as Strings.
     */
    void share(ActivityBase activityBase, String share_text, List<String> files);
}
