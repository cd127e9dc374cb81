package com.lt.plugin;

import cn.evvitra.ad.inland.support.mp0;
import cn.evvitra.ad.inland.support.sf0;

/**
 * one and all both answer through the JavaScript callback, not a return value.
 */
public interface IContact extends sf0 {
    void one(ActivityBase activityBase, mp0 jsCallback);
    void all(ActivityBase activityBase, mp0 jsCallback);
}
