package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

import org.json.JSONObject;

/**
 * Receives one load's outcome: either an error or the JSON result.
 */
public interface AdLoadListener {
    void onAdError(AdController2 ad, CBError error);

    void onAdLoaded(AdController2 ad, JSONObject result);
}
