/*
 * Maps the server's network ids onto the networks the SDK can initialise and load. TYPE_CSJ_MEDIA
 * is the entry CoroutineInitManager looks for when it picks its init order, and the entry initCSJ
 * reports its result under.
 */
package com.teltalor.sdk.datasource.bean

/**
 * The ad networks the SDK aggregates. code is the network's id in the server's config
 * (PositionsData.thirdSourceId and InitAdInfoData.sdkSource).
 */
enum class SdkEnum(val code: String, val content: String) {
    TYPE_CSJ_MEDIA("1", "穿山甲媒体"),
    TYPE_CSJ("2", "穿山甲"),
    TYPE_CSJ_GroMore("3", "穿山甲GroMore"),
    TYPE_GDT("4", "优量汇"),
    TYPE_KS("5", "快手"),
    TYPE_BD("6", "百度"),
    TYPE_SigMob("7", "SigMob"),
    TYPE_YouT("8", "优推"),
    TYPE_TopOnSDK("9", "TopOn"),
    TYPE_AdGAinSDK("10", "AdGain"),
    TYPE_FunLinkSDK("11", "FunLink"),
    TYPE_ZCSDK("12", "ZC"),
    TYPE_KYSDK("13", "KY"),
    TYPE_JiaTou("14", "佳投"),
    TYPE_RuiShiDK("15", "瑞狮"),
    TYPE_BeiZiDK("16", "倍孜"),
    TYPE_JMSDK("17", "京媒"),
    TYPE_TianXuanDK("18", "天宣"),
    TYPE_MaiMengSDK("19", "麦萌"),
    TYPE_MeiShuSDK("20", "美数"),
    TYPE_DMSDK("21", "多盟"),
    TYPE_HXSDK("22", "欢效"),
    TYPE_MiPaiSDK("23", "米派"),
    TYPE_JUTSDK("24", "聚推"),
    TYPE_TapTapSDK("25", "TapTap"),
    TYPE_MagicSDK("26", "Magic");

    companion object {
        /**
         * Compares whole strings, so an id sent as "04" or with spaces matches nothing, and a null
         * code yields null.
         */
        @JvmStatic
        fun get(code: String?): SdkEnum? = entries.firstOrNull { it.code == code }
    }
}
