/* Stand-in for the Amazon Publisher Services SDK: no ad server here; every bid request ends in no fill. */
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTBAdRequest {
    public static final int NO_FILL = 1;

    private final DTBAdNetworkInfo networkInfo;
    private final List<DTBAdSize> sizes = new ArrayList<>();
    private final Map<String, String> customTargets = new HashMap<>();

    public DTBAdRequest() {
        this(null);
    }

    public DTBAdRequest(DTBAdNetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    public void setSizes(DTBAdSize... adSizes) {
        sizes.clear();
        sizes.addAll(Arrays.asList(adSizes));
    }

    public void putCustomTarget(String key, String value) {
        customTargets.put(key, value);
    }

    public Map<String, String> getCustomTargets() {
        return customTargets;
    }

    public void loadAd(DTBAdCallback callback) {
        callback.onFailure(new AdError(AdError.ErrorCode.NO_FILL, "No fill"));
    }
}
