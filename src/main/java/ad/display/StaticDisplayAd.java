/*
 * PricingAd whose hasCreativeAdm reports markup as present whatever its properties hold.
 */
package ad.display;

import androidx.annotation.NonNull;

import com.ralrero.protobuf.adcom.Ad;

import ads.pricing.PricingAd;

public final class StaticDisplayAd extends PricingAd {

    public StaticDisplayAd(@NonNull Ad ad) {
        super(ad);
    }

    @Override
    public boolean hasCreativeAdm() {
        return true;
    }
}
