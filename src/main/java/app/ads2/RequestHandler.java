package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

import org.json.JSONObject;

/** What a request reports back to the one that sent it: its response, or the error it failed with. */
public interface RequestHandler {

    void onResponse(AdController2 request, JSONObject response);

    void onInstallError(AdController2 request, CBError error);
}
