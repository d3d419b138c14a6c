/*
 * Handles the outcome of a configuration request and, as a tracking transformer, forwards each
 * tracking call to delegate after null-checking its arguments. Success parses the response into
 * the controller's config reference, saves it, then prefetches; failure records a tracking event,
 * then either reports to the controller or prefetches. Both outcomes touch the controller only
 * once configState is set.
 */
package app.ads2;

import app.json.AdDataSignal;
import app.tasks.ConsentLevel;
import com.chartboost.sdk.events.ChartboostError;
import com.chartboost.sdk.internal.Model.CBError;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class ConfigResponseHandler implements AdLoadListener, ValueTransformer {
    /**
     * Assigned after construction; while it is null, load results change no controller state.
     */
    public SdkController configState;
    public final RequestExecutor context;
    public final DeviceInfoCollector environment;
    public final ValueTransformer delegate;
    public final AppConfig tracker;

    public ConfigResponseHandler(RequestExecutor executor, DeviceInfoCollector env, ValueTransformer observability, AppConfig tracker) {
        executor.getClass();
        env.getClass();
        observability.getClass();
        tracker.getClass();
        this.context = executor;
        this.environment = env;
        this.delegate = observability;
        this.tracker = tracker;
    }

    @Override
    public final TrackingEvent applyDefaults(TrackingEvent event) {
        event.getClass();
        return this.delegate.applyDefaults(event);
    }

    @Override
    public final void report(TrackingEvent event) {
        event.getClass();
        this.delegate.report(event);
    }

    @Override
    public final void reportKeyValue(String key, String value) {
        key.getClass();
        value.getClass();
        this.delegate.reportKeyValue(key, value);
    }

    @Override
    public final TrackingEvent applyFinish(TrackingEvent event) {
        event.getClass();
        return this.delegate.applyFinish(event);
    }

    @Override
    public final EventPayload applyImport(EventPayload payload) {
        payload.getClass();
        return this.delegate.applyImport(payload);
    }

    @Override
    public final TrackingEvent applyPackage(TrackingEvent event) {
        event.getClass();
        return this.delegate.applyPackage(event);
    }

    @Override
    public final void onAdError(ViewMessageBuilder info, CBError error) {
        String msg;
        // Uses the error's message when there is one, otherwise a fixed fallback text.
        if (error == null || (msg = error.c) == null) {
            msg = "Config failure";
        }
        TrackingEvent event = new TrackingEvent(ErrorCode.CONFIG_REQUEST_ERROR, msg, 28);
        this.delegate.applyDefaults(event);
        SdkController state = this.configState;
        if (state != null) {
            // A true result from the check on the controller's context gives a server error
            // carrying the message; false gives the shared no-internet value.
            ChartboostError.Connectivity connectivity = com.moloco.sdk.internal.publisher.k_2.const_(state.timeSource.context)
                    ? new ChartboostError.Connectivity.ServerError(msg, null)
                    : ChartboostError.Connectivity.NoInternet.final_;
            // When a prefetch is pending it is told of the error and nothing more runs; otherwise
            // a new prefetch starts.
            if (state.prefetchPending) {
                state.reportError(connectivity);
                return;
            }
            state.prefetch();
        }
    }

    @Override
    public final TrackingConfig applyThrow(TrackingConfig config) {
        config.getClass();
        return this.delegate.applyThrow(config);
    }

    @Override
    public final void onAdLoaded(ViewMessageBuilder info, JSONObject response) {
        JSONObject responseObject = AdDataSignal.getObject(response, "response");
        SdkController state = this.configState;
        if (state != null) {
            String err;
            // Throws NullPointerException when the response holds no object under the key, but
            // only when a controller is attached.
            responseObject.getClass();
            AtomicReference config = state.configRef;
            // The config is only saved to preferences when it could be parsed.
            persist: {
                try {
                    SdkConfig configPayload = new SdkConfig(responseObject);
                    config.set(configPayload);
                } catch (Exception ex) {
                    err = "updateConfig: " + ex;
                    ConsentLevel level = AdLog.logLevel;
                    AdLog.log(LogLevel2.ERROR, err, null);
                    break persist;
                }
                state.prefs.edit().putString("config", responseObject.toString()).apply();
            }
            // Runs after both success and failure, so a bad response still lets prefetch go ahead
            // with whatever the reference holds.
            state.prefetch();
        }
    }
}
