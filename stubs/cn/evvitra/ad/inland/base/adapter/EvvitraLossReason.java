// Stand-in for the RuiShi (Evvitra) SDK's EvvitraLossReason: why a bid lost.
package cn.evvitra.ad.inland.base.adapter;

public enum EvvitraLossReason {
    OtherReason
}
