package unnamed

import com.teltalor.sdk.loadAd.model.BinddingData

/** Fills a win notice's price map: this ad's bidding price and the runner-up's, under the network's keys. */
object PriceMapFiller {
    @JvmStatic
    fun putPrices(win: BinddingData?, map: MutableMap<String, in Int>, winKey: String, high: BinddingData?, highKey: String) {
        map[winKey] = BaseAdLoader.getBiddingPrice(win)
        map[highKey] = BaseAdLoader.getBiddingPrice(high)
    }
}
