/*
 * Error codes and Chinese messages for failed shows, renders and loads; BaseAd reports 30001 when
 * no position config is available.
 */
package com.teltalor.sdk.datasource.bean

enum class ErrorCodeEnum(val code: Int, val content: String) {
    TYPE_SHOW_ERROR(20006, "广告展示失败"),
    TYPE_RENDER_ERROR(20009, "广告渲染失败"),
    TYPE_Pision_Empty(30001, "广告位配置为空"),
    TYPE_ALLPision_LOAD_ERROR(30002, "所有广告源加载失败，无填充"),
    TYPE_ALLPision_Bidding_ERROR(30003, "竞价广告低于目标价"),
    TYPE_NO_AD(30004, "暂无广告填充"),
    TYPE_ALLPision_LOAD_FAIL_ERROR(30005, "广告源加载失败"),
    TYPE_LOAD_AD_TIMEOUT_ERROR(30006, "广告加载超时");

    companion object {
        /**
         * Returns null for a code that no entry has.
         */
        @JvmStatic
        fun get(code: Int): ErrorCodeEnum? = entries.firstOrNull { it.code == code }
    }
}
