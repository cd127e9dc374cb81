/*
 * Logs each paid-revenue callback for a feed ad as a warning built from the ad's tag, a fixed
 * marker and the revenue info's text, with no ad object attached.
 */
package unnamed;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;

public final class AdRevenueListener implements ATAdRevenueListener {
    public final ToponFeedAd feedAd;

    public AdRevenueListener(ToponFeedAd toponFeedAd) {
        this.feedAd = toponFeedAd;
    }

    @Override
    public final void onAdRevenuePaid(ATAdInfo info) {
        StringBuilder builder = new StringBuilder().append(this.feedAd.getTag()).append("___onAdRevenuePaid___");
        // A null info stays null here, so StringBuilder.append writes the four letters "null" into
        // the message.
        String infoText = null;
        if (info != null) {
            infoText = info.toString();
        }
        AdUtils.logWarnWithAd(builder.append(infoText).toString(), null);
    }
}
