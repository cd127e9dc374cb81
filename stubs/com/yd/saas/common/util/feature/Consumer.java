// Stand-in for the YD (SaaS) SDK's feature Consumer, not served here: only the type ConsumerOptions implements.
package com.yd.saas.common.util.feature;

public interface Consumer {
}
