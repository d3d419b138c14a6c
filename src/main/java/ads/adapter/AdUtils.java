/*
 * Converts between waterfall configuration and the ads SDK. buildRequest turns an ad unit's
 * settings into a GAM request. extractEstimatedPrice builds the waterfall's EstimatedPrice message
 * from an object reached along a field path, and toEstimatedPrice builds it from an SDK AdValue.
 */
package ads.adapter;

import android.text.TextUtils;

import com.google.protobuf.DoubleValue;
import com.google.protobuf.StringValue;
import com.google.protobuf.UInt32Value;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.protobuf.Waterfall;

import java.util.Map;

public abstract class AdUtils {
    public static AdManagerAdRequest buildRequest(Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // An empty or null agent is left unset rather than sent as an empty string.
        String requestAgent = adUnit.getRequestAgent();
        if (!TextUtils.isEmpty(requestAgent)) {
            builder.setRequestAgent(requestAgent);
        }
        for (Map.Entry<String, String> entry : adUnit.getCustomTargetingMap().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with an empty key or value are dropped, so a map of {a=b, k=""} sends only
            // a=b.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.addCustomTargeting(key, value);
            }
        }
        return builder.build();
    }

    /**
     * Reads the values named "b", "c" and "d" from the object found along fieldPath and casts them
     * to precision, currency and amount. A value of the wrong type throws ClassCastException,
     * which the catch below turns into null.
     */
    public static Waterfall.Result.EstimatedPrice extractEstimatedPrice(String[] fieldPath, Object source) {
        Double d;
        try {
            Object target = com.bumptech.glide.com5_2.synchronized_(fieldPath, source);
            if (target != null) {
                Integer precision = (Integer) com.bumptech.glide.com5_2.instanceof_(target, target.getClass(), "b");
                String currency = (String) com.bumptech.glide.com5_2.instanceof_(target, target.getClass(), "c");
                Number number = (Number) com.bumptech.glide.com5_2.instanceof_(target, target.getClass(), "d");
                if (number != null) {
                    d = Double.valueOf(number.doubleValue());
                } else {
                    d = null;
                }
                // Returns null rather than an empty message when none of the three values is
                // found.
                if (precision == null && currency == null && d == null) {
                    return null;
                }
                Waterfall.Result.EstimatedPrice.Builder newBuilder = Waterfall.Result.EstimatedPrice.newBuilder();
                // Only the values that were found are set. For example, precision 2, no currency
                // and amount 0.5 give a message with value 0.5 and precision 2 and no currency
                // field.
                if (d != null) {
                    newBuilder.setValue(DoubleValue.newBuilder().setValue(d.doubleValue()).build());
                }
                if (currency != null) {
                    newBuilder.setCurrency(StringValue.newBuilder().setValue(currency).build());
                }
                if (precision != null) {
                    newBuilder.setPrecision(UInt32Value.newBuilder().setValue(precision.intValue()).build());
                }
                return newBuilder.build();
            }
            return null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static Waterfall.Result.EstimatedPrice toEstimatedPrice(AdValue adValue) {
        Waterfall.Result.EstimatedPrice.Builder newBuilder = Waterfall.Result.EstimatedPrice.newBuilder();
        // The amount is copied as micros without scaling, so 1.5 in currency units arrives as
        // 1500000.0.
        newBuilder.setValue(DoubleValue.newBuilder().setValue(adValue.getValueMicros()).build());
        newBuilder.setCurrency(StringValue.newBuilder().setValue(adValue.getCurrencyCode()).build());
        // The SDK's precision type constant is stored unchanged as the unsigned precision field.
        newBuilder.setPrecision(UInt32Value.newBuilder().setValue(adValue.getPrecisionType()).build());
        return newBuilder.build();
    }
}
