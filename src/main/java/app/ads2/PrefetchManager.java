package app.ads2;

import com.chartboost.sdk.internal.Model.CBError;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The prefetch manager. SdkController drives its states under its lock: 1 IDLE, 2 AWAIT_PREFETCH_RESPONSE, 3 while
 * the prefetched assets download (pendingDownloads counts them), 4 COOLDOWN until sessionExpiryNanos.
 */
public final class PrefetchManager implements AdLoadListener {
    public final LazyRef downloader;
    public final AdResponse2 assetCache;
    public final RequestExecutor networkService;
    public final DeviceInfoCollector requestBodyBuilder;
    public final AtomicReference configRef;
    public final ValueTransformer tracker;
    public final AppConfig endpointRepository;
    public final SessionInfo sessionInfo;
    public int state = 1;
    public int requestStatus;
    public long sessionExpiryNanos;
    public AtomicInteger pendingDownloads;
    public Object activeRequest;
    public SdkConfig config;

    public PrefetchManager(LazyRef downloader, AdResponse2 assetCache, RequestExecutor networkService, DeviceInfoCollector requestBodyBuilder, AtomicReference configRef, ValueTransformer tracker, AppConfig endpointRepository, SessionInfo sessionInfo) {
        this.downloader = downloader;
        this.assetCache = assetCache;
        this.networkService = networkService;
        this.requestBodyBuilder = requestBodyBuilder;
        this.configRef = configRef;
        this.tracker = tracker;
        this.endpointRepository = endpointRepository;
        this.sessionInfo = sessionInfo;
    }

    /** The configuration the next prefetch runs under. */
    public final synchronized void applyConfig(SdkConfig config) {
        this.config = config;
    }

    /** Drops the prefetch in progress and goes back to IDLE. */
    public final synchronized void cancelPrefetch() {
        if (state == 2) {
            AdLog.log(LogLevel2.DEBUG, "Change state to IDLE", (Throwable) null);
        }
        state = 1;
        requestStatus = 0;
        sessionExpiryNanos = 0L;
        pendingDownloads = null;
        activeRequest = null;
    }

    /** The prefetch answer: its assets are fetched (none counted here), so the next pass moves to COOLDOWN. */
    @Override
    public final synchronized void onAdLoaded(ViewMessageBuilder ad, JSONObject result) {
        if (state == 2) {
            state = 3;
            pendingDownloads = new AtomicInteger(0);
            activeRequest = null;
        }
    }

    /** A failed prefetch goes to COOLDOWN, as a failure while sending it does. */
    @Override
    public final synchronized void onAdError(ViewMessageBuilder ad, CBError error) {
        if (state == 2) {
            AdLog.log(LogLevel2.DEBUG, "Change state to COOLDOWN", (Throwable) null);
            state = 4;
            activeRequest = null;
        }
    }
}
