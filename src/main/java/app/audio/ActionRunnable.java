/*
 * Bundles five captured objects with a kind code and, when run, carries out one of eighteen
 * branches chosen by that code. The constructors fill the final fields, and run() switches on
 * kind. Each branch casts the slots to the types it expects, then either hands them to one static
 * helper or does the work inline. The inline work covers releasing an audio track and a shared
 * executor, completing a traced work operation, starting an ad SDK, showing a fullscreen ad,
 * offering an undo snackbar, collapsing a view, loading a banner, capturing a view hierarchy,
 * confirming unsaved edits, or sending a test notification to MiBandIntentService. A slot holding
 * the wrong type for its kind fails with ClassCastException only when run() reaches that branch.
 */
package app.audio;

import com.google.android.material.snackbar.Snackbar;
import dispatch.TaskRunner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;
import androidx.work.Tracer;

import app.device.AlertType;
import app.device.DeviceCapabilities;

import com.applovin.impl.c3_2;
import com.applovin.impl.e1_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.n2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.ShowError;
import com.appodeal.ads.analytics.AppodealAnalytics;
import com.appodeal.ads.b6;
import com.appodeal.ads.e0_2;
import com.appodeal.ads.g5;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.s4;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.w1;
import com.appodeal.ads.y_2;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.chartboost.sdk.events.ChartboostError;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ironsource.adapters.applovin.AppLovinAdapter;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.ironsource.adapters.pangle.PangleBannerAdListener;
import com.ironsource.de_2;
import com.ironsource.i5_2;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.sb_2$a;
import com.my.tracker.personalize.PersonalizeApiClient;
import com.my.tracker.personalize.PersonalizeRequest;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleAdSize;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.ui.view.WebViewAPI;

import app.ads2.ChartboostEventDispatcher;
import app.ads2.UserAgentDelegate;
import app.ads2.LogLevel2;
import app.ads2.AdLog;
import app.ads2.SdkController;
import app.tasks.ConsentLevel;

import hu.selronia.haylou.hello.AndroidNotificationListenerService;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationCorrectionEntity;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.db.RuleEntry;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.ui.notifications.NotificationEditFragment;
import hu.selronia.tibowa.ui.notifications.NotificationEditPlayDialogFragment;
import hu.selronia.tibowa.uimanager.HideViewsAnimationListener;
import hu.selronia.tibowa.uimanager.ProgressBinder;
import hu.selronia.tibowa.uimanager.TransitionUtils;

import hu.selronia.tibowa.uimanager.ProgressApi;
import android.view.animation.AnimationUtils;
import audiosink.AudioSinkListener;
import app.charts.StepYearAdapter;
import app.charts.StepYearFragment;
import app.media.ObfuscatedTask;
import app.dialog.ConfirmDialogFragment;
import app.util.BooleanLatch;
import ads.admob.CallbackRunner;
import aderrors.AdErrors;
import bidcallback.AdLoadCallback;
import bidcallback.BannerLoadCallback;
import errorlog.ErrorReporter;
import app.dispatch2.LayoutInflaters;

import io.sentry.ILogger;
import io.sentry.android.core.ViewHierarchyEventProcessor;
import io.sentry.SentryLevel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every field is final and set once by a constructor, so what each slot holds depends entirely on
 * the kind chosen there.
 */
public final class ActionRunnable implements Runnable {
    // Selects which captured action run() performs.
    public final int kind;

    // ===== Capture slots =====
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    // ===== Constructors =====

    public ActionRunnable(e0_2 owner, Activity activity, com.appodeal.ads.segments.com5_2 segment, b6 adUnit,
                          y_2 adObject, com.appodeal.ads.aux_2 listener) {
        // Fixes kind 5, so run() takes the fullscreen-show branch with activity, segment, unit, ad
        // object and listener in slot order.
        this.kind = 5;
        this.first = activity;
        this.second = segment;
        this.third = adUnit;
        this.fourth = adObject;
        this.fifth = listener;
    }

    public ActionRunnable(PersonalizeApiClient client, String endpoint, PersonalizeRequest request, Handler handler,
                          PersonalizeApiClient.OnCompleteListener listener) {
        // Fixes kind 9, the branch that passes the slots on to PersonalizeApiClient.
        this.kind = 9;
        this.first = client;
        this.second = endpoint;
        // The request goes to fourth and the handler to third, which is the order the kind 9
        // branch reads them back in, so this swap must stay in step with that branch.
        this.fourth = request;
        this.third = handler;
        this.fifth = listener;
    }

    public ActionRunnable(final Object first, final Object second, final Object third, final Object fourth,
                          final Object fifth, final int kind) {
        // General form for every other kind: the caller must put each object in the slot the
        // matching run() branch casts it from, and any kind outside 0 to 16 reaches the default
        // branch.
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Runs for kind 11: it starts the Chartboost SDK with the app id and signature from second and
     * third, registers the callback from fourth, or reports the start error from fifth when one is
     * given. Everything after the identity step holds the controller's monitor, so concurrent
     * starts run one at a time and only a call that finds draining false begins initialization.
     */
    private final void initSdk() {
        ChartboostEventDispatcher dispatcher = (ChartboostEventDispatcher) this.first;
        String appId = (String) this.second;
        String appSignature = (String) this.third;
        app.ads.bridge.JsBridgeToken callback = (app.ads.bridge.JsBridgeToken) this.fourth;
        ChartboostError startError = (ChartboostError) this.fifth;
        try {
            // Blocks the calling thread for 100 ms before launching the identity job. An
            // interruption or any other failure here is only logged, and initialization goes on.
            Thread.sleep(100L);
            dispatcher.logger.launchIdentityJob();
        } catch (Exception e) {
            AdLog.debug("startIdentity error " + e, null);
        }
        UserAgentDelegate.INSTANCE.loadUserAgent(dispatcher.context);
        SdkController controller = dispatcher.preferences;
        synchronized (controller) {
            try {
                // The currently installed default handler is passed into the new one, so each
                // start installs another handler that holds the one before it.
                Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new com.moloco.sdk.internal.error.crash.Com1_2(defaultUncaughtExceptionHandler,
                        1));
                // The callback is queued before the branch, so it sits in pendingCallbacks even
                // when another start is in progress or the start error is reported.
                controller.pendingCallbacks.add(new AtomicReference<>(callback));
                if (controller.draining) {
                    AdLog.info("Initialization already in progress", null);
                } else if (startError != null) {
                    controller.reportError(startError);
                } else {
                    AdLog.debug("Current session count: " + controller.networkExecutor.sessionNumber, null);
                    // A count above 1 clears the first-session flag (prefetchPending). A count of 0 or 1 leaves it unchanged.
                    if (controller.networkExecutor.sessionNumber > 1) {
                        controller.prefetchPending = false;
                    }
                    // Set under the lock before initializing, so while it stays true any later
                    // call entering the monitor only logs that initialization is in progress.
                    controller.draining = true;
                    // When the controller has already started, initialize() is skipped: the
                    // callbacks are released and a fresh config is fetched, as initialize does
                    // with a stored config.
                    if (controller.configRequested) {
                        controller.drainPending(null);
                        controller.configRequested = true;
                        controller.fetchConfig();
                    } else {
                        controller.initialize(appId, appSignature);
                    }
                    // configRequested is read after initialize has run, so the warning appears
                    // only when no coppa consent is stored and that path left configRequested
                    // false. The already-started path sets it to true and never warns.
                    if (controller.sessionState.getConsent("coppa") == null && !controller.configRequested) {
                        AdLog.log(LogLevel2.WARNING,
                                "COPPA is not set. If this app is child directed, please use \u00b4addDataUseConsent(android.content.Context, com.chartboost.sdk.Privacy.model.COPPA)\u00b4 to set the correct value.",
                                null);
                    }
                }
            } catch (Exception e) {
                ConsentLevel writer = AdLog.logLevel;
                // Any exception inside the locked block becomes an Initialization.Internal error
                // carrying the message and cause, so the failure goes through reportError instead
                // of escaping run().
                AdLog.log(LogLevel2.ERROR, "Cannot initialize Chartboost sdk due to internal error", e);
                controller.reportError(new ChartboostError.Initialization.Internal("Internal SDK error: " + e.getMessage(),
                        e));
            }
        }
    }

    // ===== Runnable.run() =====

    @Override
    public final void run() {
        // Each branch casts the five slots itself and ends with break, except the unsaved-changes
        // branch, which may return early.
        switch (kind) {
            case 0: {
                // Releases the audio track. Whatever flush or release throws, the finally block
                // still notifies the listener, signals the latch and drops one reference to the
                // shared executor, and the exception then propagates.
                final AudioTrack audioTrack = (AudioTrack) this.first;
                final AudioSinkListener release = (AudioSinkListener) this.second;
                final Handler handler = (Handler) this.third;
                final DeleteFileTask listenerInvocation = (DeleteFileTask) this.fourth;
                final BooleanLatch releaseConditionVariable = (BooleanLatch) this.fifth;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The listener call is posted only when a listener is given and the handler's
                    // looper thread is still alive; otherwise no notification is sent.
                    if (release != null && handler
                        .getLooper()
                        .getThread()
                        .isAlive()) {
                        handler.post(new ObfuscatedTask(
                            2,
                            release,
                            listenerInvocation
                        ));
                    }
                    releaseConditionVariable.tryAcquire();
                    // Reference count for CacheEntry.executor, shared by all tracks. For example,
                    // with two tracks open the first release takes it from 2 to 1 and keeps the
                    // executor; the second takes it to 0, shuts the executor down and nulls it.
                    synchronized (CacheEntry.LOCK) {
                        CacheEntry.refCount--;
                        if (CacheEntry.refCount == 0) {
                            CacheEntry.executor.shutdown();
                            CacheEntry.executor = null;
                        }
                    }
                }
                break;
            }
            case 1: {
                // A launched WorkManager operation (its body in the bundled work library, which the
                // served 2.9.1 lacks): the block runs in the tracer's section; its state is posted
                // and the future completed, with the failure when the block throws.
                Tracer tracer = (Tracer) this.first;
                MutableLiveData state = (MutableLiveData) this.fourth;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.fifth;
                // The enabled flag is captured once, so endSection runs exactly when beginSection
                // did, even if tracing is switched while the block runs.
                boolean traced = tracer.isEnabled();
                if (traced) tracer.beginSection((String) this.second);
                try {
                    ((Function0) this.third).invoke();
                    // On both the success and the failure path, the state is posted before the
                    // future completes.
                    state.postValue(Operation.SUCCESS);
                    completer.set(Operation.SUCCESS);
                } catch (Throwable t) {
                    state.postValue(new Operation.State.FAILURE(t));
                    completer.setException(t);
                } finally {
                    if (traced) tracer.endSection();
                }
                break;
            }
            case 2: {
                // Kinds 2, 3, 4, 6, 7, 8, 9 and 10 do no work here: each hands the five slots,
                // cast in the order its helper expects, to one static method.
                e1_2.throw_(
                    (e1_2) this.first, (View) this.second, (FrameLayout) this.third, (ViewTreeObserver) this.fourth,
                    (com.applovin.impl.lpt2) this.fifth
                );
                break;
            }
            case 3: {
                MediationServiceImpl.super_(
                    (MediationServiceImpl) this.first, (c3_2) this.second,
                    (com.applovin.impl.mediation.h_2) this.third, (Activity) this.fourth,
                    (com.applovin.impl.mediation.ads.a_2.a_3) this.fifth
                );
                break;
            }
            case 4: {
                n2_2.throws_(
                    (n2_2) this.first, (androidx.lifecycle.e_2) this.second, (AppLovinAd) this.third,
                    (ViewGroup) this.fourth, (Activity) this.fifth
                );
                break;
            }
            case 5: {
                // Shows a prepared fullscreen ad. It may mute music, records the impression
                // against the segment, starts a coroutine job for the ad type, prepares the
                // unified ad and finally calls show.
                Activity activity = (Activity) this.first;
                com.appodeal.ads.segments.com5_2 segment = (com.appodeal.ads.segments.com5_2) this.second;
                b6 adUnit = (b6) this.third;
                g5 adObject = (y_2) this.fourth;
                com.appodeal.ads.aux_2 listener = (com.appodeal.ads.aux_2) this.fifth;
                Handler mainHandler = w1.throws_;
                AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
                // Mute music while the ringer is silent, remembering the previous volume
                if (audioManager != null && s4.super_ && audioManager.getStreamVolume(2) == 0) {
                    // Saves the current music volume in s4.throw_ before zeroing it; flags 0 means
                    // no volume panel is shown.
                    s4.throw_ = audioManager.getStreamVolume(3);
                    audioManager.setStreamVolume(3, 0, 0);
                }
                // Impression bookkeeping runs only when the static check on the unit's ad type
                // passes.
                if (com.appodeal.ads.segments.com5_2.super_(adUnit.continue_())) {
                    long currentTimeMillis = System.currentTimeMillis();
                    JSONObject interval = segment.extends_.optJSONObject("impression_interval");
                    // The fullscreen interval is read in seconds and scaled to milliseconds, and a
                    // missing object or key gives -1. So 30 becomes 30000 and sets the segment
                    // timestamp, while 0 or an absent value leaves it unchanged.
                    if ((interval != null ? interval.optInt("fullscreen", -1) * 1000 : -1) > 0) {
                        segment.throw_ = currentTimeMillis;
                    }
                    // This static timestamp is updated for every recorded impression, whatever the
                    // interval.
                    com.appodeal.ads.segments.com5_2.private__2 = currentTimeMillis;
                    // The stored history uses whole seconds, unlike the millisecond stamps above.
                    long nowSeconds = System.currentTimeMillis() / 1000L;
                    com.appodeal.ads.utils.session.SessionTracker sessionManager = segment.while_.throws_;
                    if (sessionManager.started.get()) {
                        MutableStateFlow stateFlow = (MutableStateFlow) sessionManager.stateFlow$delegate.getValue();
                        Object current;
                        com.appodeal.ads.utils.session.SessionList session;
                        com.appodeal.ads.utils.session.SessionInfo stats;
                        // Compare-and-set loop. It rereads the state and retries until no
                        // concurrent update wins in between, so each call adds exactly 1 to
                        // stats.impressionsCount.
                        do {
                            current = stateFlow.getValue();
                            session = (com.appodeal.ads.utils.session.SessionList) current;
                            stats = session.session;
                        } while (!stateFlow.compareAndSet(current,
                                com.appodeal.ads.utils.session.SessionList.copy$default(session, null,
                                com.appodeal.ads.utils.session.SessionInfo.copy$default(stats, 0L, 0L, 0L, 0L,
                                stats.impressionsCount + 1L, 255), null, 5)));
                    }
                    // Appends the current second to the segment's timestamp array and saves the
                    // whole array as a JSON string under the segment's key in a launched
                    // coroutine, so the write may finish after run() returns. Any exception here
                    // is logged and the show goes on.
                    try {
                        JSONArray timestamps = segment.default_();
                        timestamps.put(nowSeconds);
                        com.appodeal.ads.storage.e_2 storage = segment.import_;
                        String key = String.valueOf(segment.throws_);
                        String json = timestamps.toString();
                        com.appodeal.ads.storage.b_2 store = storage.throws_;
                        kotlinx.coroutines.BuildersKt.launch((CoroutineScope) store.default_.getValue(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                new com.appodeal.ads.storage.lpt9_2(store, key, json, null));
                    } catch (Exception e) {
                        Log.log(e);
                    }
                }
                AdType type = adUnit.continue_();
                AdNetwork network = adObject.default_;
                TaskRunner timeoutTask = new TaskRunner(listener, adUnit, adObject, 5);
                // Static map keyed by ad type: a new job replaces the map entry for the same type,
                // so the map holds at most one job per type.
                EnumMap showJobs = com.appodeal.ads.utils.com9_2.throws_;
                showJobs.put(type,
                        kotlinx.coroutines.BuildersKt.launch(com.appodeal.ads.utils.com9_2.default_, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new com.appodeal.ads.utils.com8_2(type, network, timeoutTask, null)));
                UnifiedAd unifiedAd = adObject.throw_;
                // With no unified ad, nothing is prepared and no error is raised here. With an ad
                // but no params, the failure goes to the ad's callback if it has one.
                if (unifiedAd != null) {
                    UnifiedAdParams params = adObject.while_;
                    if (params != null) {
                        unifiedAd.onPrepareToShow(activity, params);
                    } else {
                        UnifiedAdCallback callback = adObject.import_;
                        if (callback != null) {
                            callback.onAdShowFailed(new ShowError.SdkShowError("unifiedAdParams is null"));
                        }
                    }
                }
                // The analytics event is sent whether or not preparation succeeded.
                AppodealAnalytics.INSTANCE.internalEvent(new TaskRunner(adUnit, adObject, segment, 6));
                UnifiedFullscreenAd fullscreenAd = (UnifiedFullscreenAd) adObject.throw_;
                UnifiedFullscreenAdCallback fullscreenCallback = (UnifiedFullscreenAdCallback) adObject.import_;
                // show needs both the ad and its callback. A missing ad with a callback present
                // reports that unifiedAd is null; when the callback is missing, nothing is shown
                // or reported.
                if (fullscreenAd != null && fullscreenCallback != null) {
                    fullscreenAd.show(activity, fullscreenCallback);
                } else if (fullscreenCallback != null) {
                    fullscreenCallback.onAdShowFailed(new ShowError.SdkShowError("unifiedAd is null"));
                }
                break;
            }
            case 6: {
                AppLovinAdapter.throw_(
                    (AppLovinAdapter) this.first, (ISBannerSize) this.second, (BannerSmashListener) this.third,
                    (String) this.fourth, (AppLovinAdSize) this.fifth
                );
                break;
            }
            case 7: {
                PangleAdapter.throws_(
                    (ISBannerSize) this.first, (BannerSmashListener) this.second, (String) this.third,
                    (PAGBannerRequest) this.fourth, (PangleBannerAdListener) this.fifth
                );
                break;
            }
            case 8: {
                sb_2$a.default_(
                    (LevelPlayInitRequest) this.first, (de_2) this.second, (Context) this.third, (i5_2) this.fourth,
                    (LevelPlayInitListener) this.fifth
                );
                break;
            }
            case 9: {
                PersonalizeApiClient
                    .default_((PersonalizeApiClient) this.first, (String) this.second, (
                    PersonalizeRequest
                ) this.fourth, (
                    Handler
                ) this.third, (
                    PersonalizeApiClient.OnCompleteListener
                ) this.fifth
                );
                break;
            }
            case 10: {
                VungleWebClient
                    .extends_(
                    (WebViewAPI.MraidDelegate) this.first, (String) this.second, (kotlinx.serialization.json.com3_2)
                        this.third,
                    (VungleWebClient)
                        this.fourth, (
                    WebView
                ) this.fifth
                );
                break;
            }
            case 11: {
                initSdk();
                break;
            }
            case 12: {
                // Offers undo after a delete. The snackbar's action receives the database and the
                // three lists, and duration 0 is Snackbar.LENGTH_LONG.
                StepYearAdapter adapter = (StepYearAdapter) this.first;
                AppDatabase database = (AppDatabase) this.second;
                List convertedEntries = (List) this.third;
                List ignoredEntries = (List) this.fourth;
                List removedGroupIds = (List) this.fifth;
                StepYearFragment stepYearFragment = (StepYearFragment) adapter.fragmentRef.get();
                // Nothing is shown when the adapter's fragment reference yields null or the
                // fragment currently has no view.
                if (stepYearFragment == null || stepYearFragment.getView() == null) {
                    break;
                }
                Snackbar.make(stepYearFragment.getView(), R.string.snackbar_deleted, 0)
                        .setAction(R.string.action_undo, new androidx.appcompat.app.o_2(database, convertedEntries, ignoredEntries,
                        removedGroupIds)).show();
                break;
            }
            case 13: {
                View view = (View) this.first;
                AdFragment fragment = (AdFragment) this.second;
                LinearProgressIndicator progress = (LinearProgressIndicator) this.third;
                ProgressApi.AnimatorBuilder animator = (ProgressApi.AnimatorBuilder) this.fourth;
                View content = (View) this.fifth;
                // The view is collapsed only when it is VISIBLE, the fragment's isActive flag is
                // set and its lifecycle is at least CREATED; otherwise the window flags are
                // cleared at once, without animating.
                if (view.getVisibility() == 0 && fragment.isActive
                        && fragment.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.CREATED)) {
                    progress.hide();
                    // Animates the view's height from its current value down to 0.
                    animator.setValues(view.getHeight(), 0);
                    // The start delay comes from the theme's medium2 motion duration, or 300 ms if
                    // the attribute is missing. A negative value is logged and clamped to 0.
                    long startDelay = MotionUtils.resolveThemeDuration(fragment.getContext(), R.attr.motionDurationMedium2, 300);
                    if (startDelay < 0L) {
                        android.util.Log.w("ValueAnimator", "Start delay should always be non-negative");
                        startDelay = 0L;
                    }
                    animator.animator.setStartDelay(startDelay);
                    animator.setDuration(TransitionUtils.getMediumDuration4(fragment.getContext()));
                    animator.setInterpolator(AnimationUtils.loadInterpolator(fragment.getContext(),
                            R.interpolator.m3_sys_motion_easing_standard_accelerate));
                    // The height from before the collapse is captured and handed to the listener
                    // together with the views it works on.
                    int height = view.getHeight();
                    animator.setEndAction(new ProgressBinder(fragment, progress, view, 1));
                    animator.setCallback(new HideViewsAnimationListener(animator, fragment, progress, content, view, height));
                    animator.start(false);
                } else {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // The flags are cleared only when the fragment is still attached to an
                        // activity.
                        activity.getWindow().clearFlags(144);
                    }
                }
                break;
            }
            case 14: {
                // Loads a Vungle banner. The listener wrapper is stored and attached before load
                // is called, so load results reach the callback. Any Throwable, including one from
                // the BannerAd constructor, is reported and turned into a single onAdLoadFailed.
                io.bidmachine.ads.networks.amazon.com4_2 loader = (io.bidmachine.ads.networks.amazon.com4_2) this.first;
                AdLoadCallback callback = (BannerLoadCallback) this.second;
                Context context = (Context) this.third;
                io.bidmachine.ads.networks.vungle.com5_2 params = (io.bidmachine.ads.networks.vungle.com5_2) this.fourth;
                VungleAdSize adSize = (VungleAdSize) this.fifth;
                try {
                    loader.default_ = new io.bidmachine.ads.networks.vungle.com3_2(callback, 0);
                    BaseAd ad = new BannerAd(context, params.default_, adSize);
                    loader.extends_ = ad;
                    ad.setAdListener((io.bidmachine.ads.networks.vungle.com3_2) loader.default_);
                    ((BannerAd) loader.extends_).load(params.extends_);
                } catch (Throwable e) {
                    ErrorReporter.report(e);
                    callback.onAdLoadFailed(AdErrors.loadFailed("Exception loading Vungle banner object", e));
                }
                break;
            }
            case 15: {
                // Captures the view hierarchy for Sentry: one window root is built from the view,
                // then ViewHierarchyEventProcessor fills it in using the exporters.
                AtomicReference result = (AtomicReference) this.first;
                View view = (View) this.second;
                List exporters = (List) this.third;
                CountDownLatch latch = (CountDownLatch) this.fourth;
                ILogger logger = (ILogger) this.fifth;
                try {
                    ArrayList windows = new ArrayList<>(1);
                    io.sentry.protocol.m_2 hierarchy = new io.sentry.protocol.m_2("android_view_system", windows);
                    io.sentry.protocol.n_2 root = ViewHierarchyEventProcessor.default_(view);
                    windows.add(root);
                    ViewHierarchyEventProcessor.throws_(view, root, exporters);
                    // The result is set before countDown, so a thread returning from await reads
                    // the finished hierarchy. On failure the error is logged, and neither the
                    // result nor the latch changes.
                    result.set(hierarchy);
                    latch.countDown();
                } catch (Throwable e) {
                    logger.throws_(SentryLevel.ERROR, "Failed to process view hierarchy.", e);
                }
                break;
            }
            case 16: {
                // Decides what happens when leaving the editor: it finishes straight away when
                // nothing changed, otherwise it asks for confirmation.
                NotificationEditFragment fragment = (NotificationEditFragment) this.first;
                NotificationGroupEntity entry = (NotificationGroupEntity) this.second;
                NotificationGroupEntity original = (NotificationGroupEntity) this.third;
                List rules = (List) this.fourth;
                List originalRules = (List) this.fifth;
                // Leaving this block by break means there are unsaved changes to confirm
                changed: {
                    // Any difference in the entry itself skips the rule checks and falls through
                    // to confirmation.
                    if (entry.equalsDeep(original)) {
                        // Rules are compared only when the new list is non-empty. A size that
                        // differs from the original counts as a change. originalRules must be
                        // non-null on this path.
                        if (rules != null && !rules.isEmpty()) {
                            if (rules.size() != originalRules.size()) {
                                break changed;
                            }
                            // A rule with no group-and-package match in originalRules counts as a
                            // change.
                            nextRule: for (RuleEntry rule : (List<RuleEntry>) rules) {
                                for (RuleEntry other : (List<RuleEntry>) originalRules) {
                                    if (other.groupId == rule.groupId && other.packageName.equals(rule.packageName)) {
                                        continue nextRule;
                                    }
                                }
                                break changed;
                            }
                        }
                        fragment.finishEditing();
                        return;
                    }
                }
                // The confirm dialog is shown only when none is shown yet. Otherwise nothing
                // happens.
                if (ConfirmDialogFragment.isNotShown(fragment.getParentFragmentManager())) {
                    ConfirmDialogFragment.newInstance(fragment).showDialog(fragment.getParentFragmentManager());
                }
                break;
            }
            default: {
                // Sends a test notification, built from the dialog's title and content and run
                // through the entry's filter and corrections, to MiBandIntentService.
                NotificationEditPlayDialogFragment fragment = (NotificationEditPlayDialogFragment) this.first;
                NotificationGroupEntity entry = (NotificationGroupEntity) this.second;
                NotificationDatabase database = (NotificationDatabase) this.third;
                DeviceCapabilities capabilities = (DeviceCapabilities) this.fourth;
                List rules = (List) this.fifth;
                String empty = "";
                RuleEntry correction;
                List corrections;
                // Only a non-negative id is looked up. When the group has several app rules, the
                // first one names the app. Otherwise correction stays null.
                if (entry.getId() >= 0L && !(corrections = database.notificationDao().getRules(entry.getId())).isEmpty()) {
                    correction = (RuleEntry) corrections.get(0);
                } else {
                    correction = null;
                }
                String title = fragment.titleInput.getText().toString();
                String content = fragment.contentInput.getText().toString();
                // Keeps only the parts the entry shows: the title when isTextTitle is set, and the
                // content combined with the separator token when either content flag is set.
                String text = new StringBuilder().append(entry.isTextTitle() ? title : "")
                        .append(entry.isTextContent() || entry.isTextBigContent()
                        ? LayoutInflaters.concat("@%TEXT_SEPARATOR%@", content) : empty).toString();
                // Filter matching always sees both title and content, with every whitespace run
                // collapsed to one space, whichever parts are shown.
                String matchText = (title + "@%TEXT_SEPARATOR%@" + content).replaceAll("\\s+", " ").trim();
                // Tabs, carriage returns, vertical tabs and form feeds become spaces, then
                // newlines depend on device support. For example, "a\n\n\nb\nc" becomes a,
                // SEPARATOR_NEW_LINE, b, newline, c when supported; when not supported, every
                // newline becomes SEPARATOR_NEW_LINE, giving a, separator, b, separator, c.
                String normalized = capabilities.isNewLineSeparatorSupported()
                        ? text.replaceAll("[ \\t\\x0B\\f\\r]", " ").replaceAll("\\n{2,}", DeviceCapabilities.SEPARATOR_NEW_LINE).trim()
                        : text.replaceAll("[ \\t\\x0B\\f\\r]", " ").replaceAll("\\n{2,}", "\n")
                        .replaceAll("\\n", DeviceCapabilities.SEPARATOR_NEW_LINE).trim();
                // When the filter rejects the text, no intent is sent and no callback is posted.
                if (AndroidNotificationListenerService.matchesFilter(entry, matchText)) {
                    String corrected = AndroidNotificationListenerService.applyCorrections(normalized, entry, rules);
                    ArrayList texts = new ArrayList<>();
                    String[] parts = corrected.split("@%TEXT_SEPARATOR%@");
                    texts.add(AndroidNotificationListenerService.buildText(fragment.getContext(), capabilities, parts, entry,
                            correction));
                    Intent intent = new Intent(fragment.getContext(), MiBandIntentService.class);
                    // The action is the name of the AlertType constant named by the entry's alert;
                    // valueOf throws IllegalArgumentException for a name that matches no constant.
                    intent.setAction(AlertType.valueOf(entry.getAlert()).name());
                    if (!texts.isEmpty()) {
                        intent.putExtra("hu.selronia.mibandage.extra.TEXT_ARRAY",
                                (String[]) texts.toArray(new String[0]));
                    }
                    intent.putExtra("com.example.bandapp.extra.NOTIFICATION_COUNTER", 1);
                    intent.putExtra("hu.selronia.mibandage.extra.NOTIFICATION_GROUP_ENTRY", entry);
                    MiBandIntentService.enqueue(fragment.getContext(), intent);
                    NotificationDatabase.dbHolder.mainThread.execute(new CallbackRunner(fragment, 3));
                }
                break;
            }
        }
    }
}
