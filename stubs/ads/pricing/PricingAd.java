/* Stand-in for the bidding SDK's ad model base (renamed into ads.pricing; in no file of the tree); called members only,
 * as ad.display's display ads and factories call them. */
package ads.pricing;

import com.ralrero.protobuf.adcom.Ad;

/** One auctioned ad: its properties by name (creativeId, creativeAdm, width, height). */
public abstract class PricingAd {
    public final Properties properties = new Properties();

    public PricingAd(Ad ad) {
    }

    /** Whether the ad carries markup to show. */
    public abstract boolean hasCreativeAdm();

    /** The ad's named values; callers read and write the map directly. */
    public static final class Properties {
        public final Object values = new j$.util.concurrent.ConcurrentHashMap<String, Object>();
    }
}
