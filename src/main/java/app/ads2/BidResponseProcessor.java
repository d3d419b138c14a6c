/*
 * Turns a load request carrying a bid response into an ad whose assets are then downloaded.
 * subscribe checks the SDK level, parses the bid response text to JSON and decodes it with
 * bidDecoder, then asks taskRunner to download the ad's assets, leaving the outcome to an
 * AssetDownloadCallback2 that holds the listener. Each early failure sends a LoadResult with a
 * CBError to the listener, and all but the OS check also record a tracking event through the
 * delegate, to which every ValueTransformer method forwards.
 */
package app.ads2;

import android.os.Build;
import app.log.Logger2;
import com.chartboost.sdk.internal.Model.CBError;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.json.JSONException;
import org.json.JSONObject;

public final class BidResponseProcessor implements AdEventListener, ValueTransformer {
    public final AbstractOptions config;
    public final LazyRef taskRunner;
    public final BidResponseParser bidDecoder;
    public final Function1<String, JSONObject> jsonParser;
    public final Function0<Integer> sdkVersionProvider;
    public final ValueTransformer delegate;

    /**
     * The JSON parser and SDK level provider are fixed to shared instances here rather than taken
     * as arguments.
     */
    public BidResponseProcessor(AbstractOptions type, LazyRef taskRunner, BidResponseParser bidDecoder, ValueTransformer delegate) {
        JsonObjectFactory jsonParser = JsonObjectFactory.INSTANCE;
        Function0<Integer> sdkVersionProvider = SdkVersionProvider3.INSTANCE;
        this.config = type;
        this.taskRunner = taskRunner;
        this.bidDecoder = bidDecoder;
        this.jsonParser = jsonParser;
        this.sdkVersionProvider = sdkVersionProvider;
        this.delegate = delegate;
    }

    @Override
    public final TrackingEvent applyDefaults(TrackingEvent trackingEvent) {
        return this.delegate.applyDefaults(trackingEvent);
    }

    @Override
    public final void report(TrackingEvent trackingEvent) {
        this.delegate.report(trackingEvent);
    }

    @Override
    public final void reportKeyValue(String str, String str2) {
        this.delegate.reportKeyValue(str, str2);
    }

    @Override
    public final TrackingEvent applyFinish(TrackingEvent trackingEvent) {
        return this.delegate.applyFinish(trackingEvent);
    }

    @Override
    public final EventPayload applyImport(EventPayload extraData) {
        return this.delegate.applyImport(extraData);
    }

    @Override
    public final TrackingEvent applyPackage(TrackingEvent trackingEvent) {
        return this.delegate.applyPackage(trackingEvent);
    }

    @Override
    public final TrackingConfig applyThrow(TrackingConfig trackingConfig) {
        return this.delegate.applyThrow(trackingConfig);
    }

    public final void reportError(ValueProvider provider, String location, String bidResponse, String errorMessage) {
        // Logger2 builds the message from the error text and the raw bid response; this
        // processor's format name is the ad type and the impression type slot is left null.
        TrackingEvent trackingEvent = new TrackingEvent(provider, Logger2.formatMessage(errorMessage, bidResponse, new JSONObject()), this.config.name, location, null, 48, 1);
        this.delegate.applyDefaults(trackingEvent);
    }

    @Override
    public final void subscribe(LoadParams loadParams, Function1 listener) {
        AbstractOptions type = this.config;
        AppRequest appRequest = loadParams.appRequest;
        String str = appRequest.location;
        // Below level 21 the listener fails at once with UNSUPPORTED_OS_VERSION and no tracking
        // event is sent.
        if (this.sdkVersionProvider.invoke() < 21) {
            listener.invoke(new LoadResult(appRequest, null,
                    new CBError(CBError.com3_2.UNSUPPORTED_OS_VERSION, "Unsupported Android version " + Build.VERSION.SDK_INT),
                    26));
            return;
        }
        // Needs both a non-empty location and a non-empty bid response; an empty location with a
        // valid response still takes the else branch and fails as UNEXPECTED_RESPONSE.
        if (str.length() > 0 && appRequest.bidResponse != null && appRequest.bidResponse.length() > 0) {
            AdUnit adUnit;
            try {
                String bidResponse = appRequest.bidResponse;
                JSONObject json = bidResponse != null ? this.jsonParser.invoke(bidResponse) : null;
                adUnit = this.bidDecoder.parse(type, json);
            } catch (JSONException e) {
                reportError(LoadErrorType.BID_RESPONSE_PARSING_ERROR, str, appRequest.bidResponse != null ? appRequest.bidResponse : "", e.toString());
                listener.invoke(new LoadResult(appRequest, null,
                        new CBError(CBError.com3_2.INVALID_RESPONSE, "Error parsing response"),
                        26));
                return;
            }
            AssetDownloadCallback2 callBack = new AssetDownloadCallback2(this, listener, loadParams, adUnit);
            LinkedHashMap linkedAssets = adUnit.assets;
            // A fresh counter starting at zero is made for each load, so progress is not shared
            // between loads.
            AtomicInteger progress = new AtomicInteger();
            LazyRef taskRunner = this.taskRunner;
            // taskRunner is prepared right before each download, which runs at HIGH priority and
            // receives the format name.
            taskRunner.prepare();
            taskRunner.downloadAssets(AdBindingHolder.HIGH, linkedAssets, progress, callBack, type.name);
        } else {
            reportError(LoadErrorType.BID_RESPONSE_PARSING_ERROR, str, appRequest.bidResponse != null ? appRequest.bidResponse : "", "Invalid bid response");
            listener.invoke(new LoadResult(appRequest, null,
                    new CBError(CBError.com3_2.UNEXPECTED_RESPONSE, "Error parsing response"),
                    26));
        }
    }
}
