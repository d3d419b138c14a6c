package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the ad network: the endpoint base and path it goes to, the body built for it with
 * the fields added to it, and the callback that gets back its answer or the error it failed with.
 */
public class ViewMessageBuilder extends AdRequestTask {
    public final String endpoint;
    public final String path;
    public final RequestBody body;
    public final Map<String, Object> params = new LinkedHashMap<>();
    public final AdLoadListener callback;
    public final EventSink eventSink;
    public final SessionInfo sessionInfo;
    public boolean persistent;
    public boolean trackingEnabled;

    public ViewMessageBuilder(HttpMethod method, String endpoint, String path, RequestBody body, AdBindingHolder priority, AdLoadListener callback, EventSink eventSink, SessionInfo sessionInfo) {
        super(method, endpoint + path, priority, null);
        this.endpoint = endpoint;
        this.path = path;
        this.body = body;
        this.callback = callback;
        this.eventSink = eventSink;
        this.sessionInfo = sessionInfo;
    }

    /** A request that carries a body goes out as POST. */
    public ViewMessageBuilder(String endpoint, String path, RequestBody body, AdBindingHolder priority, AdLoadListener callback, EventSink eventSink, SessionInfo sessionInfo) {
        this(HttpMethod.POST, endpoint, path, body, priority, callback, eventSink, sessionInfo);
    }

    /**
     * Readies the request just before it goes out; this request adds nothing, a subclass may
     * (BidResponseParser overrides it).
     */
    public void prepareRequest() {
    }

    /** Adds one field to the request's body; a later value under the same key replaces the earlier. */
    public final void addParam(String key, Object value) {
        params.put(key, value);
    }

    @Override
    public void onSuccess(Object result, ServerResponse response) {
        callback.onAdLoaded(this, (JSONObject) result);
    }

    @Override
    public void onError(CBError error, ServerResponse response) {
        callback.onAdError(this, error);
    }
}
