/*
 * Display ads built from an Ad message extend this base. The constructor records the ad id under
 * "creativeId", and hasCreativeAdm reports markup only when the shared properties map holds a
 * non-empty "creativeAdm" character sequence.
 */
package ad.display;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralrero.protobuf.adcom.Ad;

import ads.pricing.PricingAd;

import j$.util.concurrent.ConcurrentHashMap;

public abstract class AbstractDisplayAd extends PricingAd {

    public AbstractDisplayAd(@NonNull Ad ad) {
        super(ad);
        ((ConcurrentHashMap) properties.values).put("creativeId", ad.getId());
    }

    @Override
    public boolean hasCreativeAdm() {
        Object creativeAdm = ((ConcurrentHashMap) properties.values).get("creativeAdm");
        // A missing entry reads as null, which fails the instanceof test, so an ad whose markup
        // was never stored reports false.
        return creativeAdm instanceof CharSequence && !TextUtils.isEmpty((CharSequence) creativeAdm);
    }
}
