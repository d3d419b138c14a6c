/*
 * Callback for the outcome of an ad load: either an error with its cause, or the loaded JSON
 * result.
 */
package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

import org.json.JSONObject;

public interface AdLoadListener {
    void onAdError(ViewMessageBuilder ad, CBError error);

    void onAdLoaded(ViewMessageBuilder ad, JSONObject result);
}
