/*
 * Builds identity fields for requests: advertising id, device id, app set id, instance id, and a
 * Base64 JSON payload of them. The constructor starts a background coroutine job. getIdentityInfo
 * returns the IdentityBodyFields cached in an AtomicReference when one is set, and otherwise
 * builds one on the calling thread through fetchIdentityInfo. fetchIdentityInfo reads advertising
 * info from DeviceIdentity, derives the uuid and calls buildPayload, which also reads the shared
 * appSetIdRef. An encoding error gives an empty payload, and an exception during a fetch gives a
 * TRACKING_UNKNOWN record of nulls.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.CoroutineDispatcher;

import org.json.JSONObject;

import app.json.AdDataSignal;
import app.tasks.ConsentLevel;
import app.tasks.PrivacyConsent;
import kotlin.text.Charsets;

public final class IdentityProvider {
    /**
     * Lazily created AtomicReference read by getIdentityInfo; while it holds null, every call
     * falls back to a synchronous fetch.
     */
    public final Lazy cachedInfo;
    public final Context context;
    public final EmptyHolder2 storage;
    public final DeviceIdentity adIdSource;
    public final Base64Utils encoder;
    public final Lazy trackingFlag;
    public final CoroutineDispatcher dispatcher;
    /**
     * Lazily created AtomicReference holding the app set id or null; buildPayload and
     * fetchIdentityInfo each read it on their own.
     */
    public final Lazy appSetIdRef;
    /**
     * Volatile, so getIdentityInfo on another thread sees the job that launchIdentityJob assigned;
     * null means no launch has succeeded yet.
     */
    public volatile kotlinx.coroutines.Job identityJob;

    public IdentityProvider(Context context, EmptyHolder2 storage, DeviceIdentity adIdSource, Base64Utils encoder) {
        CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        this.context = context;
        this.storage = storage;
        this.adIdSource = adIdSource;
        this.encoder = encoder;
        this.dispatcher = dispatcher;
        this.appSetIdRef = LazyKt.lazy(AtomicReferenceFactory.INSTANCE);
        this.trackingFlag = LazyKt.lazy(CounterFactory.INSTANCE);
        this.cachedInfo = LazyKt.lazy(AtomicReferenceFactory.INSTANCE);
        // Runs last, so the job receives this with every field already assigned.
        this.launchIdentityJob();
    }

    /**
     * Puts gaid if present, otherwise uuid, plus appsetid and instance_id when non-null, then
     * returns the JSON's UTF-8 bytes as Base64 with flag 2 (NO_WRAP, no line breaks). For example,
     * a null gaid and uuid "abc" give {"uuid":"abc"}, which is 14 bytes and encodes to 20
     * characters.
     */
    public final String buildPayload(String gaid, String uuid, String instanceId) {
        JSONObject json = new JSONObject();
        if (gaid != null) {
            AdDataSignal.put(json, "gaid", gaid);
        } else {
            AdDataSignal.put(json, "uuid", uuid);
        }

        String appSetId = (String)((AtomicReference)this.appSetIdRef.getValue()).get();
        if (appSetId != null) {
            AdDataSignal.put(json, "appsetid", appSetId);
        }

        if (instanceId != null) {
            AdDataSignal.put(json, "instance_id", instanceId);
        }

        String jsonString = json.toString();

        Object result;
        try {
            Charset charset = Charsets.UTF_8;
            byte[] bytes = jsonString.getBytes(charset);
            String encoded = Base64.encodeToString(bytes, 2);
            result = Base64Utils.trimWhitespace(encoded);
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }

        Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
        if (error != null) {
            AdLog.error("Cannot encode to base64 string: " + error.getLocalizedMessage(), null);
        }

        // A failed encoding still returns a String, the empty one, not null.
        String payload = (String)(result instanceof kotlin.Result.Failure ? "" : result);
        return payload;
    }

    public final void launchIdentityJob() {
        try {
            // Starts FetchIdentityJob in a fresh scope on the default dispatcher, off the calling
            // thread.
            this.identityJob = kotlinx.coroutines.BuildersKt.launch(
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(this.dispatcher),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new FetchIdentityJob(this, null)
            );
        } catch (Throwable throwable) {
            ConsentLevel consentLevel = AdLog.logLevel;
            AdLog.log(
                LogLevel2.ERROR,
                "Error launching identity job",
                throwable
            );
        }
    }

    public final IdentityBodyFields getIdentityInfo() {
        // Retries the launch when the constructor's attempt failed and left identityJob null.
        if (this.identityJob == null) {
            this.launchIdentityJob();
        }

        IdentityBodyFields identityInfo = (IdentityBodyFields)((AtomicReference)this.cachedInfo.getValue()).get();
        return identityInfo == null
            ? this.fetchIdentityInfo(this.context)
            : identityInfo;
    }

    public final IdentityBodyFields fetchIdentityInfo(Context context) {
        try {
            AdvertisingIDHolder advertisingIdHolder = this.adIdSource.getAdvertisingInfo();
            AdLog.error("IFA: " + advertisingIdHolder, null);
            String advertisingId = advertisingIdHolder.getAdvertisingID();
            TrackingState trackingState = advertisingIdHolder.getAdvertisingIDState();
            // Only TRACKING_LIMITED makes the device id lookup run in limited mode.
            String deviceId = DeviceIdentity.getDeviceId(context, trackingState == TrackingState.TRACKING_LIMITED);
            // With an advertising id present, a fixed placeholder stands in for the device id
            String uuid = advertisingId != null ? "000000000" : deviceId;
            String instanceId = PrivacyConsent.instanceId;
            // buildPayload gets the advertising id itself, so it writes gaid whenever one exists
            // and the device id as uuid otherwise.
            return new IdentityBodyFields(trackingState, this.buildPayload(advertisingId, uuid, instanceId), uuid, advertisingId, (String)((AtomicReference)this.appSetIdRef.getValue()).get(), ((AtomicInteger)this.trackingFlag.getValue()).get(), instanceId);
        } catch (Exception exception) {
            String errorMsg = exception.getMessage();
            if (errorMsg != null) {
                AdLog.error(errorMsg, null);
            }

            // Callers must tolerate a null payload and null ids in this fallback.
            return new IdentityBodyFields(TrackingState.TRACKING_UNKNOWN, null, null, null, null, null, null);
        }
    }
}
