/* Stand-in for a bundled mediation SDK adapter internal (machine-made name); called members only. */
package org.bidon.vungle.impl;

import android.content.Context;
import org.bidon.sdk.ads.banner.BannerFormat;
import org.bidon.sdk.stats.models.BidType;

/** The Vungle banner adapter's request: context, format, the ad unit and (for bidding) the ad markup. */
public class com2_2 {
    public final Context throws_;
    public final BannerFormat default_;
    public final AdUnit extends_;
    public final String throw_;

    public com2_2(Context context, BannerFormat format, AdUnit adUnit, String adMarkup) {
        this.throws_ = context;
        this.default_ = format;
        this.extends_ = adUnit;
        this.throw_ = adMarkup;
    }

    public static class AdUnit {
        public final BidType bidType;

        public AdUnit(BidType bidType) {
            this.bidType = bidType;
        }

        public BidType getBidType() {
            return bidType;
        }
    }
}
