/*
 * Static helpers that turn Google Mobile Ads data into waterfall EstimatedPrice protobufs and
 * build GAM ad requests from waterfall ad-unit settings. toEstimatedPrice works from a paid-event
 * AdValue, extractEstimatedPrice reads fields out of a loaded ad object, and createAdRequest is
 * called by both GAM wrappers before they start a load.
 */
package ads.admob;

import android.text.TextUtils;

import com.google.protobuf.DoubleValue;
import com.google.protobuf.StringValue;
import com.google.protobuf.UInt32Value;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.protobuf.Waterfall.Result.EstimatedPrice;

import java.util.Map;

/**
 * Abstract and holding only static methods, so it is used without an instance.
 */
public abstract class AdUtils {
    public static EstimatedPrice toEstimatedPrice(AdValue adValue) {
        // Copies the AdValue fields unchanged: the value stays in micros as a double (1,500,000
        // micros is stored as 1500000.0, not 1.5), alongside the currency code and precision type.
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

    // Looks up the price object inside the ad through the given field chain and reads its precision, currency and value.
    public static EstimatedPrice extractEstimatedPrice(String[] chains, Object adObject) {
        try {
            Object priceObject = com.bumptech.glide.com5_2.synchronized_(chains, adObject);
            // A null from the lookup ends in a null result.
            if (priceObject != null) {
                Integer precision = (Integer) com.bumptech.glide.com5_2.instanceof_(priceObject, priceObject.getClass(), "b");
                String currency = (String) com.bumptech.glide.com5_2.instanceof_(priceObject, priceObject.getClass(), "c");
                Number number = (Number) com.bumptech.glide.com5_2.instanceof_(priceObject, priceObject.getClass(), "d");
                Double value = number != null ? number.doubleValue() : null;
                // All three missing means no usable price, so null is returned rather than an
                // empty message; any one present yields a message holding just the fields that
                // were found.
                if (precision == null && currency == null && value == null) {
                    return null;
                }
                EstimatedPrice.Builder newBuilder = EstimatedPrice.newBuilder();
                if (value != null) {
                    newBuilder.setValue(DoubleValue.newBuilder()
                            .setValue(value.doubleValue())
                            .build());
                }
                if (currency != null) {
                    newBuilder.setCurrency(StringValue.newBuilder()
                            .setValue(currency)
                            .build());
                }
                if (precision != null) {
                    newBuilder.setPrecision(UInt32Value.newBuilder()
                            .setValue(precision)
                            .build());
                }
                return newBuilder.build();
            }
            return null;
        } catch (Throwable th) {
            // Any Throwable from the lookups or casts, such as a field of an unexpected type, is
            // swallowed and treated as no price.
            return null;
        }
    }

    public static AdManagerAdRequest createAdRequest(Waterfall.Configuration.AdUnit requestParams) {
        AdManagerAdRequest.Builder admanagerAdRequest = new AdManagerAdRequest.Builder();
        String requestAgent = requestParams.getRequestAgent();
        // A null or empty request agent is left unset.
        if (!TextUtils.isEmpty(requestAgent)) {
            admanagerAdRequest.setRequestAgent(requestAgent);
        }
        for (Map.Entry<String, String> entry : requestParams.getCustomTargetingMap().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Targeting pairs with an empty key or value are skipped; from genre=rock and tag=""
            // only genre is added.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                admanagerAdRequest.addCustomTargeting(key, value);
            }
        }
        return admanagerAdRequest.build();
    }
}
