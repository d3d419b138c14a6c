/*
 * Gathers many single-method callback interfaces into one class that holds a target object and a
 * kind number; each interface method casts target to what that callback needs and, where one
 * interface serves several uses, switches on kind. onRefresh handles kinds 0, 5, 6 and 7, with
 * every other kind refreshing the weather forecast; get handles 16 to 19 and 27; invoke handles 21
 * to 24 plus a snapshot default; onQueryPurchasesResponse handles 2, 3 and a default. The
 * remaining methods ignore kind and assume a fixed target type, so a callback registered under the
 * wrong interface fails with ClassCastException on its first cast.
 */
package app.charts;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.compat.PermissionChecker;
import app.config.ConfigConsumer;
import app.device.AuthResultReceiver;
import app.device.ByteArrayUtils;
import app.device.MeasurementType;
import app.device.StringDecoder;
import app.dispatch2.LayoutInflaters;
import events.ErrorEventSource;
import app.sleep.ActionRunnable;

import ad.view.MraidContainer;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.inmobi.media.B1;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.tibowa.ui.step.StepMainFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceCheckFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceCustomFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditorFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceMainFragment;
import hu.selronia.haylou.hello.ui.weather.WeatherMainFragment;
import hu.selronia.tibowa.uimanager.ConsentManager;
import hu.selronia.tibowa.uimanager.TransitionUtils;
import hu.selronia.haylou.hello.weather.WeatherIntentService;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.C2;
import io.appmetrica.analytics.impl.P5;
import io.appmetrica.analytics.impl.l2_2;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkInitializationCallback;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.protobuf.rendering.Rendering;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import mediautil.Callback;

public final class MultiCallback implements SwipeRefreshLayout.OnRefreshListener, OnSuccessListener, PurchasesResponseListener, TabLayoutMediator.TabConfigurationStrategy, ConsentInformation.OnConsentInfoUpdateFailureListener, OnCompleteListener, io.bidmachine.util.com3_2, FunctionWithThrowable, ActivationBarrierCallback, ErrorEventSource, AudienceNetworkAds.InitListener, Callback, io.bidmachine.util.com5_2 {
    /**
     * Read only by the methods that switch; the others ignore it.
     */
    public final int kind;
    /**
     * Cast on every call; the type it must have depends on kind and on which interface method is
     * invoked.
     */
    public final Object target;

    public MultiCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Passes the target and the usage-stats manager to C2.default_ and returns its result,
     * whatever kind is.
     */
    @Override
    public final Object apply(Object obj) {
        return C2.default_((l2_2) this.target, (UsageStatsManager) obj);
    }

    @Override
    public final void execute(Object obj) {
        // Kind 12 forwards the string as an ad event to the controller's listener. Every other
        // kind goes through LayoutInflaters.execute with this object.
        switch (this.kind) {
            case 12:
                MraidContainer adViewController = (MraidContainer) this.target;
                String str = (String) obj;
                adViewController.listener.notifyAdEvent(adViewController, str);
                return;
            default:
                // The whole callback is passed on, not just the target, so kind travels with it.
                LayoutInflaters.execute(this, obj);
                return;
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Case order does not matter in Java: kinds 5, 6 and 7 reach their own cases even though
        // the default label comes before them.
        switch (this.kind) {
            case 0:
                StepMainFragment stepMainFragment = (StepMainFragment) this.target;
                // The pull-to-refresh spinner stops at once; when a sync starts, a loading overlay
                // takes its place.
                stepMainFragment.binding.swipeRefresh.setRefreshing(false);
                // Sync starts only if StringDecoder.isReady accepts the activity and the provider
                // reports enabled; otherwise the refresh ends with the spinner stopped.
                if (StringDecoder.isReady(stepMainFragment.requireActivity(), null) && ByteArrayUtils.NUL_SEQUENCE.provider.get().isEnabled()) {
                    stepMainFragment.loadingOverlay = TransitionUtils.showLoadingOverlay(stepMainFragment, R.drawable.ic_activity, R.string.activity_device_sync);
                    MeasurementType measurementType = MeasurementType.ACTIVITY;
                    stepMainFragment.measurementType = measurementType;
                    AuthResultReceiver authResultReceiver = stepMainFragment.receiver;
                    // Any existing receiver is detached and dropped before a new one is created,
                    // so only one receiver serves the fragment at a time.
                    if (authResultReceiver != null) {
                        authResultReceiver.detach(stepMainFragment, true);
                        stepMainFragment.receiver = null;
                    }
                    stepMainFragment.receiver = new AuthResultReceiver(stepMainFragment, measurementType);
                    return;
                }
                return;
            default:
                // Serves every kind not handled by another case.
                app.weather.WeatherForecastFragment weatherForecastFragment = (app.weather.WeatherForecastFragment) this.target;
                // Nothing is fetched unless weather is enabled and a city name is saved; the
                // spinner is stopped instead.
                if (weatherForecastFragment.getPreferences().getBoolean(app.device.AppPreferences.PREF_WEATHER_ENABLED, false) && weatherForecastFragment.getPreferences().getWeatherCityName() != null) {
                    // Both checks must return non-zero for the permission request (code 1) to be
                    // made; a zero for either one lets the refresh go on.
                    if (PermissionChecker.checkPermission(weatherForecastFragment.getActivity(), "android.permission.ACCESS_COARSE_LOCATION") != 0 && PermissionChecker.checkPermission(weatherForecastFragment.getActivity(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        weatherForecastFragment.binding.refreshLayout.setRefreshing(false);
                        weatherForecastFragment.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 1);
                        return;
                    } else if (StringDecoder.isLocationEnabled(weatherForecastFragment.getActivity())) {
                        Context context = weatherForecastFragment.getContext();
                        weatherForecastFragment.getPreferences();
                        // When online, the forecast service starts with the on-screen weather
                        // message turned off, and the spinner is not stopped on this path; when
                        // offline it is stopped.
                        if (StringDecoder.isOnline(context)) {
                            Intent intent = new Intent(context, WeatherIntentService.class);
                            intent.setAction("com.example.bandapp.action.WEATHER_CITY_ID");
                            intent.putExtra("com.example.bandapp.extra.WEATHER_SHOW_WEATHER_MESSAGE", false);
                            WeatherIntentService.handleIntent(context, intent);
                            return;
                        }
                        weatherForecastFragment.binding.refreshLayout.setRefreshing(false);
                        return;
                    } else {
                        weatherForecastFragment.binding.refreshLayout.setRefreshing(false);
                        return;
                    }
                }
                weatherForecastFragment.binding.refreshLayout.setRefreshing(false);
                return;
            case 5:
                WatchFaceCustomFragment watchFaceCustomFragment = (WatchFaceCustomFragment) this.target;
                // While an action mode is open the refresh is refused and the spinner stopped;
                // otherwise syncFavorites runs and the spinner is not stopped here.
                if (watchFaceCustomFragment.actionMode == null) {
                    watchFaceCustomFragment.syncFavorites();
                    return;
                } else {
                    watchFaceCustomFragment.binding.swipeRefresh.setRefreshing(false);
                    return;
                }
            case 6:
                WatchFaceEditorFragment watchFaceEditorFragment = (WatchFaceEditorFragment) this.target;
                // Follows the same rule as kind 5, with persistWatchFaces as the work.
                if (watchFaceEditorFragment.actionMode == null) {
                    watchFaceEditorFragment.persistWatchFaces();
                    return;
                } else {
                    watchFaceEditorFragment.binding.refreshLayout.setRefreshing(false);
                    return;
                }
            case 7:
                WatchFaceCheckFragment watchFaceCheckFragment = (WatchFaceCheckFragment) this.target;
                // The receiver is created and registered only on the first refresh; later
                // refreshes reuse it and just send the two requests.
                if (watchFaceCheckFragment.receiver == null) {
                    watchFaceCheckFragment.receiver = new AuthResultReceiver(watchFaceCheckFragment);
                    PermissionChecker.registerReceiver(watchFaceCheckFragment.getContext(), watchFaceCheckFragment.receiver, new IntentFilter("hu.selronia.haylou.hello.action.READ_FIRMWARE_RESULT"), null, 4);
                }
                // The firmware version is requested before the battery status, on every refresh.
                MiBandIntentService.requestFirmwareVersion(watchFaceCheckFragment.getContext());
                MiBandIntentService.requestBatteryStatus(watchFaceCheckFragment.getContext());
                return;
        }
    }

    /**
     * Errors are discarded.
     */
    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final Object get() {
        // Kinds 16 to 19 build a message from an enum constant's name, 27 builds a value from the
        // provider's application context, and every other kind reports the video activity's final_
        // field; for example, final_ equal to 1500 gives "VideoPlayerActivity started, position:
        // 1500".
        switch (this.kind) {
            case 27:
                ContextProvider contextProvider = (ContextProvider) this.target;
                AtomicBoolean atomicBoolean = io.bidmachine.rendering.com2_2.throws_;
                return io.bidmachine.rendering.com2_2.throws_(io.bidmachine.internal.com3_2.throws_(contextProvider.getApplicationContext()));
            case 18:
                return "Unsupported EventName - " + ((Rendering.Phase.Event.EventName) this.target).name();
            case 17:
                return "Unsupported ViewComponentType - " + ((Rendering.Phase.ViewComponent.ViewComponentType) this.target).name();
            case 16:
                return "Unsupported TaskName - " + ((Rendering.Phase.Event.Task.TaskName) this.target).name();
            case 19:
                return "Unsupported ScaleType - " + ((Rendering.Image.ScaleType) this.target).name();
            default:
                return "VideoPlayerActivity started, position: " + (((VideoPlayerActivity) this.target).final_);
        }
    }

    @Override // mediautil.Callback
    public final void invoke(Object obj) {
        // Hands the stored payload to the ConfigConsumer passed in obj: kinds 21 and 24 go to
        // onResult, 22 to onUpdate, 23 to onEvent and every other kind to onSnapshot.
        switch (this.kind) {
            case 21:
                app.config.ParseResult reply = (app.config.ParseResult) this.target;
                ((ConfigConsumer) obj).onResult(reply);
                return;
            case 22:
                app.config.ConfigUpdate reply2 = (app.config.ConfigUpdate) this.target;
                ((ConfigConsumer) obj).onUpdate(reply2);
                return;
            case 23:
                app.configevent.ConfigEvent reply3 = (app.configevent.ConfigEvent) this.target;
                ((ConfigConsumer) obj).onEvent(reply3);
                return;
            case 24:
                ((ConfigConsumer) obj).onResult(((io.bidmachine.media3.exoplayer.lpt1) this.target).final_.f);
                return;
            default:
                app.config.ConfigSnapshot reply4 = (app.config.ConfigSnapshot) this.target;
                ((ConfigConsumer) obj).onSnapshot(reply4);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // The target is an ActionRunnable whose own target is the weather fragment;
        // locationReceived is set before any location is chosen, so it is true even when none is
        // found.
        WeatherMainFragment weatherMainFragment = (WeatherMainFragment) ((ActionRunnable) this.target).target;
        weatherMainFragment.locationReceived = true;
        // Take the newer of the cached GPS and network fixes, then prefer the task's result if it is not older.
        LocationManager locationManager = weatherMainFragment.locationManager;
        Location location;
        if (locationManager != null) {
            location = locationManager.getLastKnownLocation("gps");
            Location location2 = weatherMainFragment.locationManager.getLastKnownLocation("network");
            // A missing fix counts as time 0, so any real fix beats it; with gps null and network
            // at 5000000000 ns, network is picked. The test is strict, so a tie keeps gps.
            if ((location != null ? location.getElapsedRealtimeNanos() : 0L) < (location2 != null ? location2.getElapsedRealtimeNanos() : 0L)) {
                location = location2;
            }
        } else {
            location = null;
        }
        // A failed task or a null result leaves the cached fix in place; on equal timestamps the
        // task's result wins, because the test is >=.
        if (task.getException() == null && task.getResult() != null) {
            Location location3 = (Location) task.getResult();
            if (location3 != null && (location == null || location3.getElapsedRealtimeNanos() >= location.getElapsedRealtimeNanos())) {
                location = location3;
            }
        }
        // Receives null when neither the cache nor the task produced a fix.
        weatherMainFragment.handleLocation(location);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        WatchFaceMainFragment watchFaceMainFragment = (WatchFaceMainFragment) this.target;
        // Positions 0 to 3 get a title and a weak reference stored in the pager adapter, so the
        // adapter does not keep the tab alive; other positions are left untitled and unrecorded.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return;
                    }
                    tab.setText(R.string.nav_weather_settings);
                    watchFaceMainFragment.pagerAdapter.fourthTabRef = new WeakReference<>(tab);
                    return;
                }
                tab.setText(R.string.watch_face_other);
                watchFaceMainFragment.pagerAdapter.thirdTabRef = new WeakReference<>(tab);
                return;
            }
            tab.setText(R.string.watch_face_fields);
            watchFaceMainFragment.pagerAdapter.secondTabRef = new WeakReference<>(tab);
            return;
        }
        tab.setText(R.string.watch_face_styles);
        watchFaceMainFragment.pagerAdapter.firstTabRef = new WeakReference<>(tab);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // The FormError is never inspected, so every failure ends initialization the same way.
        ConsentManager consentManager2 = (ConsentManager) this.target;
        consentManager2.initialized.set(true);
        consentManager2.initStarted.set(false);
    }

    /**
     * Reports success whatever the InitResult contains.
     */
    @Override // com.facebook.ads.AudienceNetworkAds.InitListener
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        ((NetworkInitializationCallback) this.target).onSuccess();
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (this.kind) {
            case 3:
                IabActivityAbstract iabActivityAbstract = (IabActivityAbstract) this.target;
                // Codes 0 and 7 are BillingClient's OK and ITEM_ALREADY_OWNED, and both lead to
                // processing; any other code resets lastVerifyTime to 0.
                if (billingResult.getResponseCode() == 0 || billingResult.getResponseCode() == 7) {
                    IabActivityAbstract.processPurchases(iabActivityAbstract, list);
                    return;
                } else {
                    IabActivityAbstract.lastVerifyTime = 0L;
                    return;
                }
            default:
                // Serves every kind other than 2 and 3; the activity is held weakly and skipped
                // once cleared, and a failed response changes nothing.
                hu.selronia.tibowa.ui.PurchaseUpdateListener purchaseUpdateListener = (hu.selronia.tibowa.ui.PurchaseUpdateListener) this.target;
                Reference reference = purchaseUpdateListener.activityRef;
                if (reference != null && reference.get() != null && (billingResult.getResponseCode() == 0 || billingResult.getResponseCode() == 7)) {
                    IabActivityAbstract.processPurchases((IabActivityAbstract) purchaseUpdateListener.activityRef.get(), list);
                    return;
                }
                return;
            case 2:
                // Whatever the response, lastVerifyTime is reset and the activity finished, after
                // any purchases have been processed.
                hu.selronia.tibowa.ui.PurchaseAcknowledgeListener purchaseAcknowledgeListener = (hu.selronia.tibowa.ui.PurchaseAcknowledgeListener) this.target;
                if (billingResult.getResponseCode() == 0 || billingResult.getResponseCode() == 7) {
                    IabActivityAbstract.processPurchases(purchaseAcknowledgeListener.activity, list);
                }
                IabActivityAbstract.lastVerifyTime = 0L;
                purchaseAcknowledgeListener.activity.finish();
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Forwards the target and the result to B1.a, ignoring kind.
        B1.a((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.lpt3) this.target, obj);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
    public final void onWaitFinished() {
        P5.a((P5) this.target);
    }

    @Override
    public final void super_(Object obj) {
        ((io.bidmachine.nativead.com9_2) this.target).private__2();
    }
}
