// Stand-in for the RuiShi (Evvitra) SDK's EvvitraBidderSource: the network a bid notice names.
package cn.evvitra.ad.inland.base.adapter;

public enum EvvitraBidderSource {
    ChuanShanJia, YouLiangHui, BaiDu, KuaiShou, Sigmob, OtherReason
}
