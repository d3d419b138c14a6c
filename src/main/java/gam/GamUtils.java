/*
 * Converts ad revenue data into the waterfall EstimatedPrice message and builds Ad Manager
 * requests from a waterfall ad unit. toEstimatedPrice reads a typed AdValue. extractEstimatedPrice
 * pulls the same three values out of an object found through the given keys and sets only the ones
 * that are present. The banner, interstitial and rewarded loaders all build their requests with
 * createAdRequest.
 */
package gam;

import android.text.TextUtils;

import com.google.protobuf.DoubleValue;
import com.google.protobuf.StringValue;
import com.google.protobuf.UInt32Value;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.protobuf.Waterfall.Result.EstimatedPrice;

import java.util.Map;

public abstract class GamUtils {

    public static EstimatedPrice toEstimatedPrice(AdValue adValue) {
        // The micros value is only converted to double, not scaled, so 1,500,000 micros is stored
        // as 1500000.0 rather than 1.5.
        return EstimatedPrice.newBuilder()
                .setValue(DoubleValue.newBuilder()
                        .setValue(adValue.getValueMicros())
                        .build())
                .setCurrency(StringValue.newBuilder()
                        .setValue(adValue.getCurrencyCode())
                        .build())
                .setPrecision(UInt32Value.newBuilder()
                        .setValue(adValue.getPrecisionType())
                        .build())
                .build();
    }

    // Reads the price fields "b", "c" and "d" of the object found in the ad along the given keys
    public static EstimatedPrice extractEstimatedPrice(String[] keys, Object ad) {
        try {
            // Throwable is caught below, so a failed lookup, a missing field or a bad cast all end
            // in a null result.
            Object estimatedPricePojo = com.bumptech.glide.com5_2.synchronized_(keys, ad);
            if (estimatedPricePojo != null) {
                Class<?> estimatedPriceClass = estimatedPricePojo.getClass();
                Integer precisionType = (Integer) com.bumptech.glide.com5_2.instanceof_(estimatedPricePojo, estimatedPriceClass, "b");
                String currencyCode = (String) com.bumptech.glide.com5_2.instanceof_(estimatedPricePojo, estimatedPriceClass, "c");
                Double valueMicros = null;
                // The field is read as Number so that an Integer, Long or Double all work; a Long
                // of 250000 becomes 250000.0.
                Number value = (Number) com.bumptech.glide.com5_2.instanceof_(estimatedPricePojo, estimatedPriceClass, "d");
                if (value != null) {
                    valueMicros = value.doubleValue();
                }
                // A price is built only when at least one field was found; if all three are null,
                // the method returns null.
                if (precisionType != null || currencyCode != null || valueMicros != null) {
                    EstimatedPrice.Builder builder = EstimatedPrice.newBuilder();
                    // Only the fields that were found are set, so absent ones stay unset in the
                    // message instead of being written as zero or empty.
                    if (valueMicros != null) {
                        builder.setValue(DoubleValue.newBuilder()
                                .setValue(valueMicros)
                                .build());
                    }
                    if (currencyCode != null) {
                        builder.setCurrency(StringValue.newBuilder()
                                .setValue(currencyCode)
                                .build());
                    }
                    if (precisionType != null) {
                        builder.setPrecision(UInt32Value.newBuilder()
                                .setValue(precisionType)
                                .build());
                    }
                    return builder.build();
                }
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    public static AdManagerAdRequest createAdRequest(Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        String requestAgent = adUnit.getRequestAgent();
        // A null or empty agent leaves the request's default in place.
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }
        for (Map.Entry<String, String> entry : adUnit.getCustomTargetingMap().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with an empty key or value are skipped; for {"a":"1","b":""}, only a=1 is
            // added.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.addCustomTargeting(key, value);
            }
        }
        return builder.build();
    }
}
