/*
 * Builds an SDKEvent protobuf from an action, start and finish times, ad type, network, price,
 * custom params and error, then posts it to the configured URL. An instance only holds a
 * configuration and the static sendEvent does the work. TrackingBase calls sendEvent first with a
 * sink's own configuration and, if that returns false, with the held one.
 */
package ads.tracking;

import android.text.TextUtils;

import eventlog.EventLogSource;

import com.google.protobuf.StringValue;
import com.google.protobuf.Struct;

import ads4.AdError2;
import ads4.TrackingUtils;

import app.config.HttpFacade;
import app.config.HttpMethod;

import io.bidmachine.AdsType;
import io.bidmachine.ApiRequest;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.analytics.events.SDKEvent;
import io.bidmachine.protobuf.sdk.Error;

public class EventSender {

    public AdExtension.EventConfiguration configuration;

    public EventSender(AdExtension.EventConfiguration configuration) {
        // A configuration equal to the protobuf default instance is stored as null, so sendEvent
        // with it returns false at once.
        this.configuration = configuration == null || !configuration.equals(AdExtension.EventConfiguration.getDefaultInstance()) ? configuration : null;
    }

    /**
     * Returns true only when the configuration is non-null, lists action i and has a non-empty
     * URL, and the request is issued without throwing. Here j and j2 are the start and finish
     * times in milliseconds.
     */
    public static boolean sendEvent(AdExtension.EventConfiguration configuration, int i, long j, long j2, AdsType adsType, String str, Double d, Struct struct, AdError2 adError) {
        String url;
        try {
            if (configuration != null) {
                if (configuration.getActionsList().contains(i) && !TextUtils.isEmpty(url = configuration.getUrl())) {
                    // A log entry is published before sending: kind 2 for plain events, or an
                    // ErrorEventLog of kind 0 when an error is present.
                    if (adError == null) {
                        HttpFacade.subscribe(new EventLogSource(i, 2));
                    } else {
                        HttpFacade.subscribe(new ErrorEventLog(i, adError, 0));
                    }

                    SDKEvent.Builder finishTime =
                            SDKEvent.newBuilder().setAction(i)
                                    .setContext(configuration.getContext()).setStartTime(TrackingUtils.toTimestamp(j))
                                    .setFinishTime(TrackingUtils.toTimestamp(j2));
                    if (adsType != null) {
                        finishTime.setAdType(StringValue.newBuilder().setValue(adsType.getName()).build());
                    }
                    if (!TextUtils.isEmpty(str)) {
                        finishTime.setNetwork(StringValue.newBuilder().setValue(str).build());
                    }
                    if (d != null) {
                        finishTime.setPrice(d);
                    }
                    if (struct != null) {
                        finishTime.setCustomParams(struct);
                    }
                    if (adError != null) {
                        Error.Builder errorBuilder = Error.newBuilder()
                                .setError(Error.Data.newBuilder()
                                        .setCode(adError.code)
                                        .setDescription(adError.description).build());
                        // Only one level of reason is copied, so a reason's own reason is not
                        // sent.
                        AdError2 extra = adError.reason;
                        if (extra != null) {
                            errorBuilder.setReason(Error.Data.newBuilder()
                                    .setCode(extra.code)
                                    .setDescription(extra.description).build());
                        }
                        finishTime.setError(errorBuilder);
                    }
                    new ApiRequest.Builder<>().url(url).setMethod(HttpMethod.Post)
                            .setDataBinder(new ApiRequest.ApiEventDataBinder())
                            .setRequestData(finishTime.build())
                            .request();
                    return true;
                }
            }
        } catch (Throwable e) {
            // Any Throwable, including one from the request, is reported and ends in a false
            // result, which lets the caller try its fallback configuration.
            HttpFacade.reportError(e);
        }
        return false;
    }
}
