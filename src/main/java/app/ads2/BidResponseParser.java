/*
 * Turns a bid server response body into a DispatchHolder carrying either a parsed JSONObject or a
 * "No Bid" CBError, and forwards all request settings to ViewMessageBuilder.
 */
package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

import app.tasks.ConsentLevel;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.Charsets;

public final class BidResponseParser extends ViewMessageBuilder {
    @Override
    public final void prepareRequest() {
    }

    /**
     * A null response is treated as an empty body. Empty text is not valid JSON, so it also ends
     * in the HTTP_NOT_FOUND "No Bid" error.
     */
    @Override
    public final DispatchHolder parseResponse(ServerResponse httpResponse) {
        try {
            byte[] body = httpResponse != null ? httpResponse.data : new byte[0];
            return new DispatchHolder(new JSONObject(new String(body, Charsets.UTF_8)), null, false, 5);
        } catch (JSONException e) {
            ConsentLevel logLevel = AdLog.logLevel;
            AdLog.log(LogLevel2.ERROR, "parseServerResponse", e);
            return new DispatchHolder(null, new CBError(CBError.com3_2.HTTP_NOT_FOUND, "No Bid"), false, 5);
        }
    }

    public BidResponseParser(HttpMethod httpMethod, String endpoint, String path, RequestBody params, AdBindingHolder adBindingHolder, AdLoadListener callback, EventSink eventSink, SessionInfo sessionInfo) {
        super(httpMethod, endpoint, path, params, adBindingHolder, callback, eventSink, sessionInfo);
    }
}
