package com.teltalor.sdk.datasource.bean

/**
 * The kind of behaviour a report (AddRequestAdBody.requestBehaviorType) records.
 */
enum class SDKRequestBehaviorTypeEnum(val code: Int, val content: String) {
    TYPE_LOAD(1, "广告加载");

    companion object {
        @JvmStatic
        fun get(code: Int): SDKRequestBehaviorTypeEnum? = entries.firstOrNull { it.code == code }
    }
}
