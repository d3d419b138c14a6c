/*
 * Serves as one callback object for many interfaces. The constructor stores a type code and two
 * captured objects, and each interface method casts those objects to the types its branch expects
 * and forwards them to a helper. Methods with a switch choose their branch by the type code, and
 * methods without one ignore it. The type code must match the method being called, because a
 * mismatch casts b and c to the wrong types and fails with ClassCastException. The largest branch
 * handles the realtime config connection: it checks the opened HTTP connection, starts listening
 * on a 200, and then either schedules a retry after backoff or reports a server error.
 */
package com.google.android.exoplayer2.analytics;

import androidx.navigation.NavController;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;
import android.view.View;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import app.device.AppContext;
import app.device.StateReceiver;

import app.compat.PermissionChecker;
import app.dispatch2.DispatchTask;
import unnamed.ChartMath;
import app.ads.AdPlacement;
import app.ads.bridge.JsBridgeListener;
import app.ads2.ActionHandler;
import app.ads2.AdContainerImpl;
import app.ads2.AdLog;
import app.ads2.BannerAdapter;
import app.ads2.BannerBase;
import app.ads2.LogLevel2;
import adsdk.PresenterDelegate;
import adsdk.VisibilityChecker;
import app.ads2.SessionRequest;
import bidding.BiddingRequest;
import ads4.AdError2;
import events.ErrorEventSource;

import com.ralrero.protobuf.MessageOrBuilder;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.R;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient;
import com.mobilefuse.sdk.AdController;
import com.mobilefuse.sdk.fullscreen.BaseContentController;
import com.pubmatic.sdk.common.cache.POBCacheManager;
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler;
import com.pubmatic.sdk.common.utility.POBImageDownloadManager;
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.evaluable.StoredValueProvider;
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView;
import com.yandex.div2.c1_2;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import hu.selronia.tibowa.ui.BaseActivityAbstract;
import hu.selronia.tibowa.ui.BottomSheetMenuMoreDialogFragment;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.settings.SettingsFragment;
import hu.selronia.tibowa.uimanager.ConsentManager;
import hu.selronia.tibowa.uimanager.UiHelper;
import hu.selronia.tibowa.uimanager.TransitionUtils;

import io.bidmachine.AdRequest;
import io.bidmachine.ApiRequest;
import io.bidmachine.BidMachine;
import io.bidmachine.BidMachineAd;
import io.bidmachine.NetworkConfig;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.e6;
import io.sentry.h0_2;
import io.sentry.i3_2;
import io.sentry.l3;
import io.sentry.s0;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class aux_2 implements ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory, Continuation, AdController.FullscreenAdBridge, POBCacheManager.ProfileResultListener, POBImageDownloadManager.POBImageDownloadListener, StoredValueProvider, TabTitlesLayoutView.OnScrollChangedListener, Preference.OnPreferenceClickListener, ErrorEventSource, ActionHandler, NavigationView.OnNavigationItemSelectedListener, ConsentInformation.OnConsentInfoUpdateFailureListener, i3_2, l3 {
    /**
     * Type code set at construction. Methods that switch on it pick a branch by it, and their
     * default branch takes every value not listed.
     */
    public final int final_;
    /**
     * First captured argument, whose runtime type depends on the branch: a
     * ConfigRealtimeHttpClient for type 6, a ReviewManager for the default branch of then.
     */
    public final Object b;
    /**
     * Second captured argument, paired with b. For type 6 it is the Task that opened the HTTP
     * connection, and default_ reads that task rather than its own argument.
     */
    public final Object c;

    public aux_2(int type, Object pending, Object safe) {
        this.final_ = type;
        this.b = pending;
        this.c = safe;
    }

    // Handles the result of opening the realtime config connection and schedules a retry or reports the failure.
    private final Object default_(Task task) {
        // The labeled blocks send each failure point to a cleanup path. connectFailed sets the
        // status to null, ioFailed keeps any status already read, and both thrown labels clean up
        // and then rethrow the Throwable.
        try {
            ConfigRealtimeHttpClient client = (ConfigRealtimeHttpClient) this.b;
            Task connectionTask = (Task) this.c;
            // The clock supplies the time passed to package__2 whenever an outcome counts as
            // retryable.
            Clock clock = client.protected_;
            // These are declared outside the try blocks so that every cleanup path can close
            // whichever streams were opened. statusCode stays null until a response code has been
            // read.
            InputStream inputStream = null;
            InputStream errorStream = null;
            Integer statusCode = null;
            Throwable failure;
            thrown: {
                thrownAfterResponse: {
                    FirebaseRemoteConfigServerException serverException;
                    ioFailed: {
                        connectFailed: {
                            try {
                                // A failed connection task becomes an IOException, so it takes the
                                // connectFailed path with no status code.
                                if (!connectionTask.isSuccessful()) {
                                    throw new IOException(connectionTask.getException());
                                }
                                // The connection is stored on the client before the streams are
                                // read, so cleanup and the 403 message lookup can reach it through
                                // client.throw_.
                                inputStream = (client.throw_ = (HttpURLConnection) connectionTask.getResult()).getInputStream();
                            } catch (IOException ex) {
                                break connectFailed;
                            } catch (Throwable ex) {
                                failure = ex;
                                break thrown;
                            }
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                errorStream = client.throw_.getErrorStream();
                            } catch (IOException ex) {
                                break connectFailed;
                            } catch (Throwable ex) {
                                failure = ex;
                                break thrown;
                            }
                            int responseCode;
                            try {
                                // An IOException here goes to ioFailed, but statusCode is still
                                // null because the assignment never ran, so the outcome matches a
                                // connection failure.
                                responseCode = client.throw_.getResponseCode();
                                statusCode = responseCode;
                            } catch (IOException ex) {
                                break ioFailed;
                            } catch (Throwable ex) {
                                failure = ex;
                                break thrown;
                            }
                            // On a 200, extends_ is set under the client's own lock, a
                            // shared-prefs value is reset, and auto-fetch starts listening on this
                            // connection. When that call returns, control falls through to the
                            // common cleanup below.
                            if (responseCode == 200) {
                                try {
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        synchronized (client) {
                                            client.extends_ = 8;
                                        }
                                        client.transient_.finally_(0, ConfigSharedPrefsClient.while_);
                                        (client.while_ = client.startAutoFetch(client.throw_)).listenForNotifications();
                                    } catch (IOException ex) {
                                        break ioFailed;
                                    }
                                } catch (Throwable ex) {
                                    failure = ex;
                                    break thrownAfterResponse;
                                }
                            }
                            // On the normal path the streams are closed and import_(false) runs
                            // before the choice between retry and error.
                            client.closeRealtimeHttpConnection(inputStream, errorStream);
                            client.import_(false);
                            int retryable;
                            // A code is retryable only when super_ is false and extends_ accepts
                            // it. Any outcome that is not a non-retryable, non-200 code ends in
                            // retryHttpConnectionWhenBackoffEnds, so a finished 200 stream also
                            // reconnects after backoff.
                            if (!client.super_ && ConfigRealtimeHttpClient.extends_(responseCode)) {
                                retryable = 1;
                            } else {
                                retryable = 0;
                            }
                            // For retryable outcomes, the current time is recorded through
                            // package__2 before the retry is scheduled.
                            if (retryable != 0) {
                                client.package__2(new Date(clock.currentTimeMillis()));
                            }
                            // Example: a rejected 403 builds its message from the connection's
                            // error stream, while any other rejected code uses the formatted
                            // default text with the code filled in. Either way the exception goes
                            // to client.throw_ and no retry is scheduled.
                            if (retryable == 0 && responseCode != 200) {
                                String defaultMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                        statusCode);
                                String message = responseCode == 403
                                        ? ConfigRealtimeHttpClient.super_(client.throw_.getErrorStream()) : defaultMessage;
                                serverException = new FirebaseRemoteConfigServerException(responseCode, message,
                                        FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR);
                                client.throw_(serverException);
                                // The connection and listener fields are cleared on both return
                                // paths, so the next attempt starts from null.
                                client.throw_ = null;
                                client.while_ = null;
                                return Tasks.forResult(null);
                            }
                            client.retryHttpConnectionWhenBackoffEnds();
                            client.throw_ = null;
                            client.while_ = null;
                            return Tasks.forResult(null);
                        }
                        // A connection failure has no response code. Setting null makes the code
                        // below treat it as retryable unless super_ is set.
                        statusCode = null;
                    }
                    try {
                        // When super_ is set, while_() runs before cleanup. Any Throwable it
                        // raises goes to the path that cleans up and rethrows.
                        if (client.super_) {
                            client.while_();
                        }
                    } catch (Throwable ex) {
                        failure = ex;
                        break thrownAfterResponse;
                    }
                    client.closeRealtimeHttpConnection(inputStream, errorStream);
                    client.import_(false);
                    int retryable;
                    // Here a null status counts as retryable, whereas on the normal path a code
                    // always exists.
                    if (!client.super_ && (statusCode == null || ConfigRealtimeHttpClient.extends_(statusCode))) {
                        retryable = 1;
                    } else {
                        retryable = 0;
                    }
                    if (retryable != 0) {
                        client.package__2(new Date(clock.currentTimeMillis()));
                    }
                    // The null check keeps connection failures out of the error report, so only a
                    // status that was actually read can be reported. A 403 still gets its message
                    // from the error stream.
                    if (retryable == 0 && statusCode != null && statusCode.intValue() != 200) {
                        String defaultMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                statusCode);
                        String message = statusCode.intValue() == 403
                                ? ConfigRealtimeHttpClient.super_(client.throw_.getErrorStream()) : defaultMessage;
                        serverException = new FirebaseRemoteConfigServerException(statusCode.intValue(), message,
                                FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR);
                        client.throw_(serverException);
                        client.throw_ = null;
                        client.while_ = null;
                        return Tasks.forResult(null);
                    }
                    client.retryHttpConnectionWhenBackoffEnds();
                    client.throw_ = null;
                    client.while_ = null;
                    return Tasks.forResult(null);
                }
            }
            // Unexpected throwables get the same stream cleanup and the same retry-or-report
            // choice, and are then rethrown unchanged, so the failure also reaches the caller.
            client.closeRealtimeHttpConnection(inputStream, errorStream);
            client.import_(false);
            int retryable;
            if (!client.super_ && (statusCode == null || ConfigRealtimeHttpClient.extends_(statusCode))) {
                retryable = 1;
            } else {
                retryable = 0;
            }
            if (retryable != 0) {
                client.package__2(new Date(clock.currentTimeMillis()));
            }
            if (retryable == 0 && statusCode != null && statusCode.intValue() != 200) {
                String defaultMessage = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        statusCode);
                String message = statusCode.intValue() == 403 ? ConfigRealtimeHttpClient.super_(client.throw_.getErrorStream()) : defaultMessage;
                client.throw_(new FirebaseRemoteConfigServerException(statusCode.intValue(), message,
                        FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR));
            } else {
                client.retryHttpConnectionWhenBackoffEnds();
            }
            // rethrow$ lets a checked Throwable leave this method without a throws clause. The
            // throw of its return value is never reached, because rethrow$ always throws.
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public void handle() {
        // Type 14 logs a warning for a banner impression that could not be tracked, and every
        // other code takes the visibility-check success path.
        int type = this.final_;
        Object safe = this.c;
        Object pending = this.b;
        switch (type) {
            case 14:
                BannerAdapter banner = (BannerAdapter) pending;
                ((SessionRequest) safe).getClass();
                JsBridgeListener jsBridgeListener = (JsBridgeListener) banner.callback;
                AdPlacement adPlacement = banner.ad;
                jsBridgeListener.detachView(new c1_2());
                // The getClass() calls only force a NullPointerException when the object is null
                // and have no other effect.
                banner.getAdListener().getClass();
                // The warning includes the placement's location, so the log shows which placement
                // skipped impression tracking.
                String message = ChartMath.concat("Cannot track impression: currentAd is null for location ",
                        adPlacement.getLocation());
                AdLog.log(LogLevel2.WARNING, message, null);
                break;
            default:
                AdContainerImpl adContainerImpl = (AdContainerImpl) pending;
                VisibilityChecker checker = (VisibilityChecker) safe;
                checker.getClass();
                AdLog.debug("Visibility check success!", null);
                // The view is always marked visible, but onVisible runs only when the presenter is
                // active and not hidden. A hidden presenter keeps the mark without getting the
                // callback.
                checker.markVisible();
                PresenterDelegate presenterDelegate = checker.presenterDelegate;
                if (presenterDelegate.isActive() && !presenterDelegate.isHidden()) {
                    adContainerImpl.onVisible(checker.state.params.adView);
                }
                break;
        }
    }

    @Override
    public List create(int i, TrackGroup trackGroup, int[] formatSupport) {
        // Type 2 passes the int[] from c to DefaultTrackSelector.default_, and other codes pass a
        // String to super_. Each code must be paired with the matching kind of second argument.
        switch (this.final_) {
            case 2:
                return DefaultTrackSelector.default_((DefaultTrackSelector.Parameters) this.b, (int[]) this.c, i, trackGroup, formatSupport);
            default:
                return DefaultTrackSelector.super_((DefaultTrackSelector.Parameters) this.b, (String) this.c, i, trackGroup, formatSupport);
        }
    }

    @Override
    public void extends_(s0 current) {
        // Both branches run the h0_2 callback only when the argument is the exact object captured
        // in b (an identity check, not equals). They differ only in the declared type of b.
        switch (this.final_) {
            case 26:
                e6 expected = (e6) this.b;
                h0_2 listener = (h0_2) this.c;
                if (current == expected) {
                    listener.protected_();
                    break;
                }
                break;
            default:
                s0 expectedSpan = (s0) this.b;
                h0_2 spanListener = (h0_2) this.c;
                if (current == expectedSpan) {
                    spanListener.protected_();
                    break;
                }
                break;
        }
    }

    @Override
    public Object get() {
        // Values are built only when requested. Types 13 and 21 and the default branch build
        // message strings. For example, type 13 yields "<adsType> (<adContentType>) - Header
        // bidding collect fail - <error>", where the error is shown through its toString.
        switch (this.final_) {
            case 13:
                BiddingRequest request = (BiddingRequest) this.b;
                return request.adsType + " (" + request.adContentType + ") - Header bidding collect fail - " + ((AdError2) this.c);
            case 19:
                return AdRequest.throws_((String) this.b, (Double) this.c);
            case 20:
                return AdRequest.finally_((NetworkConfig) this.b, (String) this.c);
            case 21:
                io.bidmachine.AdProcessHandler processHandler = (io.bidmachine.AdProcessHandler) this.b;
                return "processClosed (" + processHandler.finished + ") - " + ((io.bidmachine.AdResponse) this.c);
            case 22:
                return ApiRequest.throws_((Throwable) this.b, (URLConnection) this.c);
            case 23:
                return BidMachine.extends_((String) this.b, (List) this.c);
            case 24:
                return BidMachineAd.super_((BidMachineAd) this.b, (String) this.c);
            default:
                // The default branch formats the message in c through m1_2.default_ and prefixes
                // it with the string in b, giving "[tag] text".
                return String.format("[%s] %s", (String) this.b, io.bidmachine.m1_2.default_((MessageOrBuilder) this.c));
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Type 0 forwards a Metadata event and any other code forwards a VideoSize event, each
        // with the captured EventTime and the listener supplied by ListenerSet.
        switch (this.final_) {
            case 0:
                DefaultAnalyticsCollector.n((AnalyticsListener.EventTime) this.b, (Metadata) this.c, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.c((AnalyticsListener.EventTime) this.b, (VideoSize) this.c, (AnalyticsListener) obj);
                return;
        }
    }

    @Override // com.mobilefuse.sdk.AdController.FullscreenAdBridge
    public void onAdClosed() {
        // Ignores the type code. When the fullscreen ad closes, it passes the captured controller
        // and content listener to BaseContentController.throws_.
        BaseContentController.throws_((BaseContentController) this.b, (BaseContentController.ContentListener) this.c);
    }

    @Override // com.pubmatic.sdk.common.cache.POBCacheManager.ProfileResultListener
    public void onProfileResult(boolean z) {
        // Passes the captured cache manager and Context on together with the profile result flag.
        POBCacheManager.default_((POBCacheManager) this.b, (Context) this.c, z);
    }

    @Override
    public void onComplete(Map map) {
        // Forwards the result map together with the captured string and overlay handler.
        POBCTAOverlayHandler.extends_((String) this.b, (POBCTAOverlayHandler) this.c, map);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        ConsentManager consentManager2 = (ConsentManager) this.b;
        BaseActivityAbstract workContext = (BaseActivityAbstract) this.c;
        // Even on failure, initialized is set from what canRequestAds reports for the activity
        // rather than to false, and initStarted is then cleared.
        consentManager2.initialized.set(consentManager2.canRequestAds(workContext));
        consentManager2.initStarted.set(false);
    }

    @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        BottomSheetMenuMoreDialogFragment fragment = (BottomSheetMenuMoreDialogFragment) this.b;
        NavController navController = (NavController) this.c;
        // When UiHelper refuses the action, false is returned, which tells NavigationView not to
        // show the item as selected. Otherwise the item is handled by a DispatchTask posted after
        // the medium motion duration.
        if (UiHelper.shouldAllowAction()) {
            View anchorView = fragment.navigationView;
            DispatchTask dispatchTask = new DispatchTask(fragment, menuItem, navController, 9);
            Context context = fragment.getContext();
            // The theme duration is resolved once and cached.
            if (TransitionUtils.mediumDuration2 == 0) {
                // Falls back to 300 ms when the theme does not define the attribute. Because 0
                // marks the value as unresolved, a resolved duration of 0 would be looked up again
                // on every selection.
                TransitionUtils.mediumDuration2 = MotionUtils.resolveThemeDuration(context.getApplicationContext(),
                        R.attr.motionDurationMedium2, 300);
            }
            anchorView.postOnAnimationDelayed(dispatchTask, TransitionUtils.mediumDuration2);
            return true;
        }
        return false;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        Task<Void> forCanceled;
        switch (this.final_) {
            // Type 4 passes the task, a zero value and the HashMap from c to
            // ConfigFetchHandler.default_.
            case 4:
                ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.b;
                Long l = 0L;
                return configFetchHandler.default_(task, l.longValue(), (HashMap) this.c);
            case 5:
                ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.b;
                Date date = (Date) this.c;
                // Type 5 records the fetch outcome. On success it writes last_fetch_status -1 and
                // the Date's millis under the prefs lock. A throttled failure calls throw_, any
                // other failure calls super_, and a failure without an exception records nothing.
                if (task.isSuccessful()) {
                    ConfigSharedPrefsClient configSharedPrefsClient = fetchHandler.import_;
                    synchronized (configSharedPrefsClient.default_) {
                        configSharedPrefsClient.throws_.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        boolean throttled = exception instanceof FirebaseRemoteConfigFetchThrottledException;
                        ConfigSharedPrefsClient sharedPrefsClient = fetchHandler.import_;
                        if (throttled) {
                            sharedPrefsClient.throw_();
                        } else {
                            sharedPrefsClient.super_();
                        }
                    }
                }
                break;
            case 6:
                // Type 6 handles the realtime connection task captured in c.
                return default_(task);
            default:
                ReviewManager reviewManager = (ReviewManager) this.b;
                MainActivity activity = (MainActivity) this.c;
                if (!task.isSuccessful()) {
                    // The exception is treated as a ReviewException. For example, code -1 logs
                    // "InAppReviewManager: PLAY_STORE_NOT_FOUND", and a code not listed logs the
                    // prefix alone. The caller then receives a canceled task.
                    int errorCode = ((ReviewException) task.getException()).getErrorCode();
                    String str = "";
                    if (errorCode == -100) {
                        str = "INTERNAL_ERROR";
                    } else if (errorCode == -2) {
                        str = "INVALID_REQUEST";
                    } else if (errorCode == -1) {
                        str = "PLAY_STORE_NOT_FOUND";
                    } else if (errorCode == 0) {
                        str = "NO_ERROR";
                    }
                    AppContext.instance.logError("InAppReviewManager: ".concat(str), task.getException());
                    forCanceled = Tasks.forCanceled();
                } else {
                    forCanceled = reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
                }
                return forCanceled;
        }
        // Only the type 5 branch reaches this line, and it passes the input task through
        // unchanged.
        return task;
    }

    @Override
    public void throw_(h0_2 transaction) {
        ActivityLifecycleIntegration integration = (ActivityLifecycleIntegration) this.b;
        s0 scope = (s0) this.c;
        // Registers a callback on the transaction, built from the captured integration and scope
        // together with the transaction itself.
        transaction.try_(new io.sentry.android.core.com6_2(integration, transaction, scope));
    }

    public Object throws_(String name) {
        // Resolves the given name through the captured runtime provider, reporting to the captured
        // error collector.
        return ExpressionsRuntimeProvider.throws_((ExpressionsRuntimeProvider) this.b, (ErrorCollector) this.c, name);
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public boolean onPreferenceClick(Preference preference) {
        SettingsFragment fragment = (SettingsFragment) this.b;
        TwoStatePreference checkBoxPreference = (CheckBoxPreference) this.c;
        // The bond-state receiver is created and registered only once per fragment, on the first
        // click, for BOND_STATE_CHANGED broadcasts.
        if (fragment.bondStateReceiver == null) {
            fragment.bondStateReceiver = new StateReceiver(fragment);
            PermissionChecker.registerReceiver(fragment.getContext(), fragment.bondStateReceiver,
                    new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED"), null, 2);
        }
        // When the clicked preference is checked, the checkbox in c is unchecked and bonding is
        // turned on. Otherwise bonding is turned off and a state-change broadcast is sent. Both
        // paths return true, marking the click as handled.
        if (((CheckBoxPreference) preference).isChecked()) {
            checkBoxPreference.setChecked(false);
            AndroidBroadcastReceiver.sendSetBonded(AppContext.instance, true);
            return true;
        }
        AndroidBroadcastReceiver.sendSetBonded(AppContext.instance, false);
        AndroidBroadcastReceiver.sendStateChangedOn(AppContext.instance, null, null, true, false, false);
        return true;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without being
     * declared. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
