package com.teltalor.sdk.datasource.bean

/**
 * Ad formats: the slot type a public ad class loads and the type of each configured position.
 */
enum class PostionEnum(val code: Int, val content: String) {
    TYPE_splash(1, "开屏"),
    TYPE_interaction(2, "插屏"),
    TYPE_rewardVideo(3, "激励视频"),
    TYPE_banner(4, "横幅"),
    TYPE_Feed(5, "信息流"),
    TYPE_drawFeed(6, "Draw信息流");

    companion object {
        @JvmStatic
        fun get(code: Int): PostionEnum? = entries.firstOrNull { it.code == code }
    }
}
