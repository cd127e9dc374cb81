// Stand-in for the GDT SDK's NegativeFeedbackListener (the stand-in has no complaint page, so it never calls it).
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
