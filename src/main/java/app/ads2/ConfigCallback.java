package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

import org.json.JSONObject;

/** What the config request reports back: the loaded config, or the error it failed with. */
public interface ConfigCallback {

    void onConfigLoaded(AdController2 request, JSONObject response);

    void onConfigError(AdController2 request, CBError error);
}
