package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

import org.json.JSONObject;

/** A show request's outcome: the ad shown with the server's answer, or the error it failed with. */
public interface ShowCallback {

    void onShowFailed(AdController2 ad, CBError error);

    void onShown(AdController2 ad, JSONObject json);
}
