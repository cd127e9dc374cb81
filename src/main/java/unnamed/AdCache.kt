package unnamed

/**
 * Loaded guaranteed-price ads kept per code id (PositionData.tpCs == 1), handed out once.
 */
class AdCache {
    private val ads = HashMap<String, BaseAdLoader>()

    @Synchronized
    fun cacheAd(codeId: String, ad: BaseAdLoader) {
        ads[codeId] = ad
    }

    @Synchronized
    fun fetch(codeId: String): BaseAdLoader? = ads.remove(codeId)?.takeIf { it.isAdReady() }

    companion object {
        private val instance = AdCache()

        @JvmStatic
        fun getInstance(): AdCache = instance
    }
}
