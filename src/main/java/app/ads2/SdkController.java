/*
 * Drives SDK start-up: initialize checks network permissions and the credential format, may post a
 * Play services provider install to the main thread, trims the disk cache, then requests the
 * remote config. prefetch applies the SdkConfig in configRef to tracking, video caching, the
 * whitelist and the ad-cache bridge, sends an install request and steps the PrefetchManager toward
 * a new prefetch. Waiting callers sit in pendingCallbacks; drainPending answers them on the main
 * thread, with null on success and an InitError from reportError.
 */
package app.ads2;

import kotlin.Lazy;

import android.content.Context;
import android.content.SharedPreferences;

import adtype.AdRequestType;
import app.ads.bridge.JsBridgeToken;
import app.init.InitError;
import app.init.InitErrorCode;
import app.tasks.ConsentLevel;

import com.chartboost.sdk.events.ChartboostError;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SdkController {
    public final Context appContext;
    public final SharedPreferences prefs;
    public final ServiceProvider2 taskDispatcher;
    public final ConsentData sessionState;
    /**
     * Read as an SdkConfig; its contents decide the video settings, the whitelist and whether
     * prefetching runs at all.
     */
    public final AtomicReference configRef;
    public final PrefetchManager prefetchManager;
    /**
     * Locked while the cache is trimmed; trimming runs only while its state is 1.
     */
    public final LazyRef diskCache;
    public final SessionInfo networkExecutor;
    public final VideoCachePolicy settings;
    public final Lazy lazyInit;
    public final ForwardingAdapter requestFactory;
    /**
     * Receives this controller as configState before each config request is sent.
     */
    public final ConfigResponseHandler configFetcher;
    public final AdOwnerFragment timeSource;
    public final ProviderInstallObserver playServicesChecker;
    public final ServiceBundle sessionTimer;
    public final ContinuationOwner eventBus;
    /**
     * Holds AtomicReference wrappers around JsBridgeToken callbacks, which drainPending consumes.
     */
    public final ConcurrentLinkedQueue pendingCallbacks;
    /**
     * Cleared when drainPending reaches the end of its queue.
     */
    public boolean draining;
    /**
     * Set once the queued callbacks have been released with a success result, so that prefetch
     * does not release them a second time.
     */
    public boolean configRequested;
    /**
     * True from construction until the end of the first prefetch run.
     */
    public boolean prefetchPending;

    public SdkController(
            Context appContext,
            SharedPreferences prefs,
            ServiceProvider2 taskDispatcher,
            ConsentData sessionState,
            AtomicReference configRef,
            PrefetchManager prefetchManager,
            LazyRef diskCache,
            SessionInfo networkExecutor,
            VideoCachePolicy settings,
            Lazy lazyInit,
            ForwardingAdapter requestFactory,
            ConfigResponseHandler configFetcher,
            AdOwnerFragment timeSource,
            ProviderInstallObserver playServicesChecker,
            IdentityProvider identityProvider,
            ServiceBundle sessionTimer,
            ContinuationOwner eventBus
    ) {
        // Each getClass call throws NullPointerException for a null argument, so a missing
        // collaborator fails here and not later. appContext, prefs and lazyInit are not checked,
        // and identityProvider is checked but not kept.
        taskDispatcher.getClass();
        sessionState.getClass();
        configRef.getClass();
        prefetchManager.getClass();
        diskCache.getClass();
        networkExecutor.getClass();
        settings.getClass();
        requestFactory.getClass();
        configFetcher.getClass();
        timeSource.getClass();
        playServicesChecker.getClass();
        identityProvider.getClass();
        sessionTimer.getClass();
        eventBus.getClass();
        this.appContext = appContext;
        this.prefs = prefs;
        this.taskDispatcher = taskDispatcher;
        this.sessionState = sessionState;
        this.configRef = configRef;
        this.prefetchManager = prefetchManager;
        this.diskCache = diskCache;
        this.networkExecutor = networkExecutor;
        this.settings = settings;
        this.lazyInit = lazyInit;
        this.requestFactory = requestFactory;
        this.configFetcher = configFetcher;
        this.timeSource = timeSource;
        this.playServicesChecker = playServicesChecker;
        this.sessionTimer = sessionTimer;
        this.eventBus = eventBus;
        this.prefetchPending = true;
        this.pendingCallbacks = new ConcurrentLinkedQueue();
    }

    /**
     * Answers every waiting callback with the same result: null for success, an InitError for
     * failure. Each callback is wrapped in a CallbackInvoker and posted to the main thread, so
     * this method returns before any callback runs.
     */
    public final void drainPending(final InitError result) {
        // Hand the result to every queued callback until the queue is empty
        while (true) {
            AtomicReference ref = (AtomicReference) pendingCallbacks.poll();
            JsBridgeToken callback = null;
            if (ref != null) {
                callback = (JsBridgeToken) ref.get();
            }
            // An empty queue, or a polled reference whose value is null, ends the drain; entries
            // queued behind such a reference stay in the queue.
            if (callback == null) {
                draining = false;
                return;
            }
            final JsBridgeToken cb = callback;
            ((MainThreadRunner) taskDispatcher).runOnMainThread(
                    new CallbackInvoker(cb, result)
            );
        }
    }

    public final void initialize(String appId, String appSignature) {
        boolean networkStateAllowed;
        boolean internet;
        int networkStatePermission;
        int internetPermission;
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when a permission is held. The
        // RuntimeExceptions thrown below are caught by this same try, so a missing permission, or
        // any failure of the checks, ends in a printed stack trace and a PermissionsNotSet report.
        try {
            networkStatePermission = appContext.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE");
            internetPermission = appContext.checkSelfPermission("android.permission.INTERNET");
            networkStateAllowed = networkStatePermission == 0;
            internet = internetPermission == 0;

            if (!internet) {
                throw new RuntimeException(
                        "Please add the permission : " +
                                "android.permission.INTERNET" +
                                " in your android " + "manifest.xml"
                );
            }

            if (!networkStateAllowed) {
                throw new RuntimeException(
                        "Please add the permission : " +
                                "android.permission.ACCESS_NETWORK_STATE" +
                                " in your android " + "manifest.xml"
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.reportError(
                    new ChartboostError.Initialization.PermissionsNotSet(
                            "INTERNET and/or ACCESS_NETWORK_STATE permissions are not set.",
                            null
                    )
            );
            return;
        }

        // Credentials pass only when appId has 24 characters and appSignature has 40, and both
        // match HEX_ID_PATTERN. For example, a 24-character appId with a 39-character signature
        // falls through to the InvalidCredentials report at the end.
        boolean signatureLengthValid = false;
        if (appId.length() != 0) {
            if (appSignature.length() != 0) {
                int appIdLengthValid;
                if (appId.length() == 24) {
                    appIdLengthValid = 1;
                } else {
                    appIdLengthValid = 0;
                }

                if (appSignature.length() == 40) {
                    signatureLengthValid = true;
                }

                if (appIdLengthValid != 0 && signatureLengthValid) {
                    if (HexPatterns.HEX_ID_PATTERN.matches(appId)) {
                        if (HexPatterns.HEX_ID_PATTERN.matches(appSignature)) {
                            ProviderInstallObserver playServices = this.playServicesChecker;
                            playServices.getClass();

                            // The labeled block lets a Play services result other than 0
                            // (SUCCESS), or a thrown error, skip the provider install without
                            // ending initialization.
                            installCheck:
                            {
                                try {
                                    int availability =
                                            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                                                    playServices.context
                                            );
                                    if (availability != 0) {
                                        break installCheck;
                                    }
                                } catch (Exception e) {
                                    ConsentLevel level = AdLog.logLevel;
                                    AdLog.log(
                                            LogLevel2.ERROR,
                                            "GoogleApiAvailability error",
                                            e
                                    );
                                    break installCheck;
                                }

                                // The install task is posted through the checker's listener so
                                // that it runs on the main thread.
                                ServiceProvider2 listener = playServices.listener;
                                ProviderInstallTask installTask = new ProviderInstallTask(playServices);
                                ((MainThreadRunner) listener).runOnMainThread(installTask);
                            }

                            LazyRef cache = this.diskCache;
                            // Trimming holds the cache's lock and runs only in state 1. Any
                            // exception inside is logged as reduceCacheSize, and initialization
                            // carries on.
                            synchronized (cache) {
                                if (cache.state == 1) {
                                    try {
                                        ConsentLevel level = AdLog.logLevel;
                                        AdLog.log(LogLevel2.DEBUG, "########### Trimming the disk cache", (Throwable) null);
                                        File baseDir = (File) cache.fileCache.paths.baseDir;
                                        ArrayList fileList = new ArrayList();
                                        String[] names = baseDir.list();
                                        if (names != null && names.length > 0) {
                                            for (String name : names) {
                                                // Only top-level entries are filtered. The requests,
                                                // track, session, videoCompletionEvents and precache
                                                // entries are skipped case-insensitively, as is any
                                                // name containing a dot. Each remaining entry
                                                // contributes all of its files recursively.
                                                if (!name.equalsIgnoreCase("requests") && !name.equalsIgnoreCase("track") && !name.equalsIgnoreCase("session") && !name.equalsIgnoreCase("videoCompletionEvents") && !name.equalsIgnoreCase("precache") && !name.contains(".")) {
                                                    fileList.addAll(ViewUtils2.listFilesRecursive(new File(baseDir, name)));
                                                }
                                            }
                                        }

                                        int fileCount = fileList.size();
                                        File[] files = new File[fileCount];
                                        fileList.toArray(files);
                                        // The array is sorted only when it holds two or more
                                        // files; that order decides which video files the size
                                        // limit below removes first.
                                        if (fileCount > 1) {
                                            Arrays.sort(files, new com.google.android.exoplayer2.upstream.cache.Com1_2(6));
                                        }

                                        if (fileCount > 0) {
                                            SdkConfig config = (SdkConfig) cache.configRef.get();
                                            long maxBytes = config.maxBytes;
                                            // The video folder size is measured once and then
                                            // lowered as video files are deleted, so the size
                                            // limit is tracked without scanning the folder again.
                                            long videoFolderSize = AdResponse2.folderSize((File) cache.fileCache.paths.videosDir);
                                            cache.timeSource.getClass();
                                            long now = System.currentTimeMillis();
                                            List invalidFolders = config.foldersToInvalidate;
                                            String countMessage = "Total local file count:" + fileCount;
                                            LogLevel2 debug = LogLevel2.DEBUG;
                                            AdLog.log(debug, countMessage, (Throwable) null);
                                            AdLog.log(debug, "Video Folder Size in bytes :" + videoFolderSize, (Throwable) null);
                                            AdLog.log(debug, "Max Bytes allowed:" + maxBytes, (Throwable) null);

                                            // For example, with maxFileAgeDays 3, a file modified
                                            // 2.5 days ago gives 216000000 / 86400000 = 2 whole
                                            // days and is kept unless another rule matches; at 3
                                            // full days it is deleted.
                                            for (int i = 0; i < fileCount; i++) {
                                                File file = files[i];
                                                // age in whole days
                                                boolean expired = (now - file.lastModified()) / 86400000L >= config.maxFileAgeDays;
                                                boolean isTemp = file.getName().endsWith(".tmp");
                                                File parentFile = file.getParentFile();
                                                String parentPath;
                                                if (parentFile != null) {
                                                    parentPath = parentFile.getAbsolutePath();
                                                } else {
                                                    parentPath = null;
                                                }

                                                boolean inVideos;
                                                if (parentPath != null) {
                                                    // A file counts as a video when its parent's
                                                    // absolute path contains /videos anywhere.
                                                    inVideos = parentPath.contains("/videos");
                                                } else {
                                                    inVideos = false;
                                                }

                                                // overLimit compares the running size for each file,
                                                // so video files are removed in array order only
                                                // until the size drops to maxBytes. Example: size
                                                // 120, maxBytes 100 and 30-byte videos; the first is
                                                // deleted (120 to 90), and the ones after it are
                                                // kept.
                                                boolean overLimit = videoFolderSize > maxBytes && inVideos;

                                                // Delete empty, temporary, expired or invalidated files, and videos while over the size limit
                                                if (file.length() == 0L || isTemp || expired || invalidFolders.contains(parentFile.getName()) || overLimit) {
                                                    // The length is subtracted before the delete because
                                                    // a deleted file reports length 0. The subtraction
                                                    // also happens when the delete then fails.
                                                    if (inVideos) {
                                                        videoFolderSize -= file.length();
                                                    }

                                                    String deleteMessage = "Deleting file at path:" + file.getPath();
                                                    AdLog.log(LogLevel2.DEBUG, deleteMessage, (Throwable) null);
                                                    // A failed delete is only logged, and the loop goes
                                                    // on with the next file.
                                                    if (!file.delete()) {
                                                        String failMessage = "Unable to delete " + file.getPath();
                                                        AdLog.log(LogLevel2.ERROR, failMessage, (Throwable) null);
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        ConsentLevel level = AdLog.logLevel;
                                        AdLog.log(LogLevel2.ERROR, "reduceCacheSize", e);
                                    }
                                }
                            }

                            // A non-empty stored config lets start-up report success at once.
                            // Callbacks are drained with null and configRequested is set, so
                            // prefetch will not drain again, while a fresh config is still
                            // fetched. Without a stored config, callbacks wait for prefetch or
                            // reportError.
                            String storedConfig = this.prefs.getString("config", "");
                            if (storedConfig != null && storedConfig.length() > 0) {
                                this.drainPending((InitError) null);
                                this.configRequested = true;
                                this.fetchConfig();
                            } else {
                                this.fetchConfig();
                            }

                            return;
                        }
                    }

                    // Reached when either value fails HEX_ID_PATTERN.
                    this.reportError(ChartboostError.Initialization.InvalidCredentials.final_);
                    return;
                }
            }
        }

        // Reached when either value is empty or has the wrong length.
        this.reportError(ChartboostError.Initialization.InvalidCredentials.final_);
    }

    /**
     * Expects configRef to hold an SdkConfig, since several reads dereference it directly.
     */
    public final void prefetch() {
        this.sessionTimer.start();
        int flagsBefore = CoroutineSetup.DEFAULT_FLAGS;
        ((VideoRepository) DependencyRegistry.instance.components.sessionRegistry.getValue()).getNetwork().getClass();
        int flagsAfter = CoroutineSetup.DEFAULT_FLAGS;
        // Tracking settings are passed on only when the config carries them.
        TrackingConfig trackingConfig = ((SdkConfig) this.configRef.get()).trackingConfig;
        if (trackingConfig != null) {
            UserAgentDelegate.INSTANCE.delegate.applyThrow(trackingConfig);
        }

        // The video pre-caching limits are copied into settings, and the non-cellular time window
        // becomes the starting active window. A config without this section leaves the earlier
        // values in place.
        VideoPreCachingConfig videoConfig = ((SdkConfig) this.configRef.get()).videoPreCachingConfig;
        if (videoConfig != null) {
            this.settings.defaultMaxVideos = videoConfig.maxUnitsPerTimeWindow;
            this.settings.maxVideos = videoConfig.maxUnitsPerTimeWindowCellular;
            this.settings.defaultTimeWindowSeconds = videoConfig.timeWindow;
            this.settings.mobileTimeWindowSeconds = videoConfig.timeWindowCellular;
            this.settings.activeTimeWindowSeconds = this.settings.defaultTimeWindowSeconds;
            this.settings.cacheExpirySeconds = videoConfig.ttl;
        }

        ((AdCacheBridge) this.lazyInit.getValue()).initialize(this.appContext);
        if (this.configRef.get() != null && ((SdkConfig) this.configRef.get()).warningMessage != null) {
            String warning = ((SdkConfig) this.configRef.get()).warningMessage;
            warning.getClass();
            ConsentLevel level = AdLog.logLevel;
            AdLog.log(LogLevel2.WARNING, warning, (Throwable) null);
        }

        // The whitelist is replaced whenever a config is present, even when the config's whitelist
        // is null.
        SdkConfig configData = (SdkConfig) this.configRef.get();
        if (configData != null) {
            this.sessionState.whitelist = configData.whitelist;
        }

        // The install request uses NORMAL priority, is marked persistent and goes through the
        // factory's config executor. One is sent on every prefetch call.
        ForwardingAdapter installFactory = this.requestFactory;
        URL installUrl = installFactory.errorHandler.urlFor(AdRequestType.INSTALL);
        ViewMessageBuilder installRequest = new ViewMessageBuilder(
                androidx.appcompat.app.Com1_2.throw_(installUrl),
                installUrl.getPath(),
                installFactory.bodyFactory.buildBody(),
                AdBindingHolder.NORMAL,
                installFactory,
                installFactory.delegate,
                null
        );
        installRequest.persistent = true;
        installFactory.config.execute(installRequest);

        PrefetchManager adManager = this.prefetchManager;
        // The state machine runs under the PrefetchManager's lock, so two prefetch calls on this
        // controller cannot both move it from IDLE (1) to AWAIT_PREFETCH_RESPONSE (2) and send two
        // requests.
        synchronized (adManager) {
            try {
                AdLog.log(LogLevel2.INFO, "Sdk Version = 9.10.2, Commit: 09decf9845eb8f00ac06b030676751feddd00887", (Throwable) null);
                SdkConfig config = (SdkConfig) adManager.configRef.get();
                adManager.applyConfig(config);
                boolean disableAds = config.disableAds;
                boolean disableOptimization = config.disableOptimization;
                // When ads or optimization are disabled, cancelPrefetch runs instead of a new
                // attempt.
                if (!disableAds && !disableOptimization) {
                    // The labeled block lets each state check end the attempt without leaving the
                    // lock. States move from 3 to COOLDOWN (4) to IDLE (1), and a request goes out
                    // only from IDLE.
                    prefetchRequest:
                    {
                        if (adManager.state == 3) {
                            // State 3 holds while downloads are still counted. Once the count is
                            // 0, pendingDownloads is dropped and the manager enters COOLDOWN
                            // within this same call.
                            if (adManager.pendingDownloads.get() > 0) {
                                break prefetchRequest;
                            }

                            AdLog.log(LogLevel2.DEBUG, "Change state to COOLDOWN", (Throwable) null);
                            adManager.state = 4;
                            adManager.pendingDownloads = null;
                        }

                        if (adManager.state == 4) {
                            // Comparing the difference against System.nanoTime keeps the test
                            // correct if nanoTime wraps. An expiry still in the future keeps
                            // COOLDOWN; otherwise the manager resets to IDLE with status and
                            // expiry cleared, and may prefetch in this same call.
                            if (adManager.sessionExpiryNanos - System.nanoTime() > 0L) {
                                AdLog.log(LogLevel2.DEBUG, "Prefetch session is still active. Won't be making any new prefetch until the prefetch session expires", (Throwable) null);
                                break prefetchRequest;
                            }

                            AdLog.log(LogLevel2.DEBUG, "Change state to IDLE", (Throwable) null);
                            adManager.state = 1;
                            adManager.requestStatus = 0;
                            adManager.sessionExpiryNanos = 0L;
                        }

                        if (adManager.state != 1) {
                            break prefetchRequest;
                        }

                        if (!config.prefetchEnabled) {
                            AdLog.log(LogLevel2.ERROR, "Did not prefetch because neither native nor webview are enabled.", (Throwable) null);
                            break prefetchRequest;
                        }

                        URL endpoint = adManager.endpointRepository.urlFor(AdRequestType.PREFETCH);
                        // The request is a POST that carries the asset cache's cached-asset list
                        // as the cache_assets parameter.
                        ViewMessageBuilder request = new ViewMessageBuilder(HttpMethod.POST, androidx.appcompat.app.Com1_2.throw_(endpoint), endpoint.getPath(), adManager.requestBodyBuilder.buildBody(), AdBindingHolder.NORMAL, adManager, adManager.tracker, adManager.sessionInfo);
                        request.addParam("cache_assets", adManager.assetCache.cachedAssets());
                        request.persistent = true;
                        AdLog.log(LogLevel2.DEBUG, "Change state to AWAIT_PREFETCH_RESPONSE", (Throwable) null);
                        adManager.state = 2;
                        adManager.requestStatus = 2;
                        // The expiry is set when the request goes out, so the later COOLDOWN lasts
                        // until prefetchSessionMinutes after sending. For example, 10 minutes adds
                        // 600000000000 ns to nanoTime.
                        long timeOutNanos = TimeUnit.MINUTES.toNanos(config.prefetchSessionMinutes);
                        adManager.sessionExpiryNanos = System.nanoTime() + timeOutNanos;
                        adManager.activeRequest = request;
                        adManager.networkService.execute(request);
                    }
                } else {
                    adManager.cancelPrefetch();
                }
            } catch (Exception e) {
                // A failure after the switch to AWAIT_PREFETCH_RESPONSE moves the manager to
                // COOLDOWN and drops the active request. The next attempt then waits for whatever
                // sessionExpiryNanos holds.
                if (adManager.state == 2) {
                    AdLog.log(LogLevel2.DEBUG, "Change state to COOLDOWN", (Throwable) null);
                    adManager.state = 4;
                    adManager.activeRequest = null;
                }

                AdLog.log(LogLevel2.ERROR, "prefetch", e);
            }
        }

        // Success is reported here only if initialize did not already drain on a stored config;
        // configRequested then makes it a single report across later prefetch calls.
        if (!this.configRequested) {
            this.drainPending((InitError) null);
            this.configRequested = true;
        }

        this.prefetchPending = false;
    }

    /** ActionRunnable's name for fetchConfig: an SDK started again with its config released fetches a fresh one, as initialize does with a stored config. */
    public final void resume() {
        fetchConfig();
    }

    /**
     * Hands this controller to the config handler, then sends a persistent config request with
     * HIGH priority and ASYNC dispatch. Each call builds and sends a new request.
     */
    public final void fetchConfig() {
        ConfigResponseHandler fetcher = this.configFetcher;
        fetcher.getClass();
        // Set before execute, so the handler already has this controller when the request goes
        // out; it overwrites any earlier value.
        fetcher.configState = this;
        URL url = fetcher.tracker.urlFor(AdRequestType.CONFIG);
        ViewMessageBuilder configRequest = new ViewMessageBuilder(
            androidx.appcompat.app.Com1_2.throw_(url),
            Objects.requireNonNull(url.getPath()),
                fetcher.environment.buildBody(),
            AdBindingHolder.HIGH,
            fetcher,
            fetcher.delegate,
            null
        );
        configRequest.priority = DispatchMode.ASYNC;
        configRequest.persistent = true;
        fetcher.context.execute(configRequest);
    }

    /**
     * Records the error as an ErrorPayload event, then maps it to an InitErrorCode and fails every
     * waiting callback with it.
     */
    public final void reportError(ChartboostError error) {
        StartEventPayload metrics =
                new ErrorPayload(
                        error.getMessage(),
                        error.default_(),
                        error.extends_(),
                        error.throws_()
                );
        ContinuationOwner eventBus = this.eventBus;
        // The tracker list is the empty list, so the message below reports 0 trackers and the skip
        // branch runs.
        List trackers = kotlin.collections.EmptyList.INSTANCE;
        String eventId = metrics.eventId;
        String eventType = metrics.getClass().getSimpleName();
        int trackerCount = trackers.size();
        String receivedMessage = "Received eventId=" + eventId + " (type=" + eventType + ") with " + trackerCount + " trackers.";
        AdLog.debug(receivedMessage, (Throwable) null);
        if (trackers.isEmpty()) {
            String skippedMessage = "No trackers configured for eventId=" + metrics.eventId + "; skipping.";
            AdLog.debug(skippedMessage, (Throwable) null);
        } else {
            // Under the bus lock, submittedEventIds.add returns false for an eventId already seen,
            // so each event is queued at most once. A SuspendRunner coroutine is then launched on
            // the bus's scope.
            synchronized (eventBus) {
                if (eventBus.submittedEventIds.add(metrics.eventId)) {
                    eventBus.eventQueue.offer(new EventProcessingRequest(metrics, trackers));
                    AdLog.debug("Enqueued eventId=" + metrics.eventId + ", queue size=" + eventBus.eventQueue.size(), null);
                    kotlinx.coroutines.BuildersKt.launch(eventBus.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendRunner(eventBus));
                } else {
                    String duplicateMessage = "EventId=" + metrics.eventId + " has already been submitted; skipping duplicate.";
                    AdLog.debug(duplicateMessage, (Throwable) null);
                }
            }
        }

        // The checks run in order and the first match wins. NoInternet and NetworkError both give
        // NETWORK_FAILURE, and any error type not listed gives INTERNAL.
        InitError result = new InitError(
            error instanceof ChartboostError.Initialization.InvalidCredentials ? InitErrorCode.INVALID_CREDENTIALS :
            error instanceof ChartboostError.Connectivity.NoInternet || error instanceof ChartboostError.Connectivity.NetworkError ? InitErrorCode.NETWORK_FAILURE :
            error instanceof ChartboostError.Connectivity.ServerError ? InitErrorCode.SERVER_ERROR :
            error instanceof ChartboostError.Initialization.Disabled ? InitErrorCode.DISABLED :
            error instanceof ChartboostError.Initialization.NoContext ? InitErrorCode.NO_CONTEXT :
            error instanceof ChartboostError.Initialization.InvalidConfiguration ? InitErrorCode.INVALID_CONFIGURATION :
            error instanceof ChartboostError.Initialization.OsVersionNotSupported ? InitErrorCode.OS_VERSION_NOT_SUPPORTED :
            error instanceof ChartboostError.Initialization.PermissionsNotSet ? InitErrorCode.PERMISSIONS_NOT_SET :
            InitErrorCode.INTERNAL,
            error
        );
        // Only callbacks queued at this moment get the failure; any added later wait for the next
        // drain.
        drainPending(result);
    }
}
