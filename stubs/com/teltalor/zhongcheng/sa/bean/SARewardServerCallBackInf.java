// Stand-in for the ZC SDK's SARewardServerCallBackInf.
package com.teltalor.zhongcheng.sa.bean;

public class SARewardServerCallBackInf {
}
