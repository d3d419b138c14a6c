/*
 * One Runnable type whose behavior is chosen by final_, fixed at construction, while b, c and d
 * hold that branch's inputs. Branches run a blocking database block for a suspended continuation,
 * attach views, report ad-load failures and timeouts, forward a service connection, issue ad
 * requests, deliver network responses, schedule tracking and report session errors. Any other
 * final_ value handles the result of a device pairing attempt in dad, which gives feedback, stores
 * the device and resets per-device settings.
 */
package androidx.room;

import android.content.ComponentName;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;

import app.adapter3.MultiRoleAdapter;
import com.google.android.material.snackbar.Snackbar;
import errors.AdError;
import ads.model.LoadType;
import app.ads2.ViewFinder;
import hu.selronia.haylou.hello.R;
import vast.CachedResource;
import callbacks.AdCallback;
import app.config.AppUtils;
import app.config.HttpFacade;
import app.device.AppContext;
import app.device.DeviceCapabilities;
import app.device.DeviceService;
import app.device.DialogResIds;
import device.PrefKeys;
import ads4.CreativeUtils;
import callback.CallbackHolder;
import ads.banner.InterstitialAdWrapper;
import media.MediaListener;
import load.LoadMode;
import load.LoadResult;
import network.NetworkRequest;
import network.NetworkResponse;
import cylalix.AdSessionBase;
import cylalix.SessionTracker;
import tracking.TrackingTask;
import androidx.core.util.Consumer;
import scar.ads.FullScreenAdLoader;
import tasks.TaskRunnable;
import app.ui.settings2.DeviceDiscoverTask;
import app.ui.settings2.FragmentTask;
import app.vast.TaggedSession;
import views.ViewAttacher;

import com.android.volley.VolleyError;
import com.appodeal.ads.b6;
import com.appodeal.ads.g5;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.iab.omid.library.appodeal.adsession.ErrorType;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.main.MainFragment;

public final class c0_2 implements Runnable {
    /**
     * Branch selector read by run: 0 through 13 pick a case, and any other value runs dad.
     */
    public final int final_;
    /**
     * Branch inputs b, c and d. Their types differ per case and are cast only inside run, so a
     * wrong type surfaces as ClassCastException when run executes.
     */
    public Object b;
    public Object c;
    public Object d;

    /**
     * Selects case 8 and leaves b, c and d null.
     */
    public c0_2() {
        final_ = 8;
    }

    /**
     * Stores first, second and third in b, c and d, in that order.
     */
    public c0_2(Object first, Object second, Object third, int i) {
        this.final_ = i;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    /**
     * Uses the same slots as the other constructor but takes d first: third goes to d, first to b
     * and second to c.
     */
    public c0_2(Object third, Object first, Object second, boolean bool, int i) {
        this.final_ = i;
        this.d = third;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        switch (final_) {
            case 0: {
                // b is a suspended continuation. The block runs on the calling thread with the
                // continuation's context minus its interceptor, so runBlocking drives it on its
                // own event loop instead of dispatching it elsewhere.
                kotlinx.coroutines.CancellableContinuationImpl task = (kotlinx.coroutines.CancellableContinuationImpl) b;
                try {
                    kotlinx.coroutines.BuildersKt.runBlocking(task.getContext().minusKey(kotlin.coroutines.ContinuationInterceptor.Key),
                            new b0_2((RoomDatabase) c, task, (e0_2) d, null));
                } catch (Throwable th) {
                    // Any throwable, errors included, cancels the continuation with that throwable
                    // as its cause, so its waiter is not left suspended.
                    task.cancel(th);
                }
                return;
            }
            case 1: {
                ((ViewAttacher) d).attach((View) b);
                // c is an optional follow-up that runs only after the view has been attached.
                Object callback = c;
                if (callback != null) {
                    ((Runnable) callback).run();
                }
                return;
            }
            // Reports a timeout load error for the b and c pair through d's while_ handler.
            case 2:
                ((com.appodeal.ads.aux_2) d).while_.package__2((b6) b, (g5) c, LoadingError.TimeoutError);
                return;
            case 3: {
                LoadResult loadResult = (LoadResult) b;
                TaggedSession session = (TaggedSession) d;
                com.appodeal.ads.adapters.iab.vast.unified.VastCallbackHolder vastCb =
                        (com.appodeal.ads.adapters.iab.vast.unified.VastCallbackHolder) c;

                // Without a callback holder in c, the load result is dropped.
                if (vastCb != null) {
                    UnifiedAdCallback uc = vastCb.callback;
                    LoadingError lrerror;
                    // A partial load that already showed and was not dismissed, such as
                    // PartialLoad with loaded true and dismissed false, is reported as an internal
                    // error with code 6 and a composed message. Otherwise the result's own message
                    // and code are passed on, and ViewFinder maps the error.
                    if (session.loadMode == LoadMode.PartialLoad && session.loaded.get() && !session.dismissed.get()) {
                        StringBuilder sb;
                        uc.printError((sb = new StringBuilder("")).append(session.loadMode).append(" load failed after display - ").append(loadResult).toString(), 6);
                        lrerror = LoadingError.InternalError;
                    } else {
                        uc.printError(loadResult.message, loadResult.code);
                        lrerror = ViewFinder.toLoadingError(loadResult);
                    }
                    uc.onAdLoadFailed(lrerror);
                }
                return;
            }
            case 4: {
                CallbackHolder listenerHolder = (CallbackHolder) c;
                AdError fr = (AdError) b;
                CachedResource cachedResource = (CachedResource) d;

                // The media listener on d's cached resource, if any, receives the error before the
                // callback chooses between expiry and failure.
                MediaListener mediaListener = cachedResource.listener;
                if (mediaListener != null) {
                    ((AdSessionBase) mediaListener).report(fr);
                }
                if (listenerHolder != null) {
                    AdCallback adCallback = (AdCallback) listenerHolder.adapter;
                    // Expiry is reported both for a partial load already shown and not dismissed
                    // and for error code 6. Every other error goes to onAdLoadFailed after
                    // CreativeUtils converts it.
                    if (cachedResource.loadType == LoadType.PartialLoad && cachedResource.loaded.get() && !cachedResource.dismissed.get()) {
                        LoadType loadType = cachedResource.loadType;
                        new StringBuilder().append(loadType).append(" load failed after display - ").append(fr);
                        adCallback.onAdExpired();
                    } else if (fr.code == 6) {
                        adCallback.onAdExpired();
                    } else {
                        adCallback.onAdLoadFailed(CreativeUtils.convertMode(fr));
                    }
                }
                return;
            }
            // Forwards b as the component name and c as the binder to the ServiceConnection in d.
            case 5:
                ((android.content.ServiceConnection) d).onServiceConnected((ComponentName) b, (IBinder) c);
                return;
            // Cases 6, 7, 9 and 10 request an ad from b with a MultiRoleAdapter that wraps this
            // runnable; only the tag differs per case.
            case 6:
                ((FullScreenAdLoader) b).requestAd(new MultiRoleAdapter(this, 16));
                return;
            case 7:
                ((FullScreenAdLoader) b).requestAd(new MultiRoleAdapter(this, 17));
                return;
            case 8: {
                // Calls the Callable in b on the current thread. If it throws, the value stays
                // null and is still posted, so the consumer in c is handed a result through d's
                // Handler either way.
                Object value = null;
                try {
                    value = ((java.util.concurrent.Callable) b).call();
                } catch (Exception ignored) {
                }
                ((Handler) d).post(new TaskRunnable(27, (Consumer) c, value));
                return;
            }
            case 9:
                ((InterstitialAdWrapper) b).requestAd(new MultiRoleAdapter(this, 28));
                return;
            case 10:
                ((InterstitialAdWrapper) b).requestAd(new MultiRoleAdapter(this, 29));
                return;
            case 11: {
                NetworkResponse response = (NetworkResponse) c;
                NetworkRequest pendingRequest = (NetworkRequest) b;
                // A request cancelled before delivery is finished without delivering anything and
                // without running the follow-up in d.
                if (pendingRequest.isCanceled()) {
                    pendingRequest.finish("canceled-at-delivery");
                } else {
                    VolleyError volleyError = response.error;
                    if (volleyError == null) {
                        pendingRequest.deliverResponse(response.result);
                    } else {
                        pendingRequest.deliverError(volleyError);
                    }

                    // An intermediate response keeps the request open for a later one; only a
                    // final response finishes it with done.
                    if (response.intermediate) {
                        pendingRequest.addMarker("intermediate-response");
                    } else {
                        pendingRequest.finish("done");
                    }

                    // d is an optional follow-up that runs after delivery, whether the response
                    // carried a result or an error.
                    Runnable after = (Runnable) d;
                    if (after != null) {
                        after.run();
                    }
                }
                return;
            }
            case 12: {
                SessionTracker adSessionHolder = (SessionTracker) d;
                // Runs a tracking task on the main thread, then posts b to the Handler in c with a
                // one-second delay.
                AppUtils.runOnMainThread(new TrackingTask(adSessionHolder, 1));
                Runnable delayed = (Runnable) b;
                ((Handler) c).postDelayed(delayed, 1000L);
                return;
            }
            case 13: {
                AdSessionBase adSessionBase = (AdSessionBase) d;
                try {
                    // Errors go to the session from d only when one exists. Any throwable raised
                    // while reporting is passed to HttpFacade.reportError instead of propagating
                    // out of run.
                    if (AdSessionBase.sessionOf(adSessionBase) != null) {
                        AdSessionBase.sessionOf(adSessionBase).error((ErrorType) b, (String) c);
                        AdSessionBase.logEvent("error");
                    }
                } catch (Throwable thr) {
                    HttpFacade.reportError(thr);
                }
                return;
            }
            default:
                // Any selector outside 0 to 13 handles a pairing result.
                dad();
                return;
        }
    }

    /**
     * Handles a pairing result. b is a string array read as name, MAC, firmware and hardware, c is
     * the expected MAC, and d is the discovery task holding the fragment and layout. It first
     * shows feedback, then, if the fragment still has an activity, saves the device, resets
     * per-device settings when the model changes and restarts syncing.
     */
    private void dad() {
        String[] payload = (String[]) this.b;

        if (payload != null) {
            String text = payload[1];
            String rawName = payload[0];
            // A missing name falls back to the syncing string in the message.
            String strCharSeq = rawName != null ? rawName.trim() : ((DeviceDiscoverTask) this.d).fragment.getString(R.string.syncing);

            if (text != null) {
                try {
                    // Success is shown only when the reported MAC equals c. A mismatch shows
                    // nothing, and exceptions while building the snackbar are swallowed.
                    if (text.equals((String) this.c)) {
                        DeviceDiscoverTask task = (DeviceDiscoverTask) this.d;
                        Snackbar.make(task.layout,
                                task.fragment.getString(R.string.feedback_pair_success, strCharSeq),
                                0).show();
                    }
                } catch (Exception ignored) {
                }
            }
        } else {
            // A null payload means pairing failed, and the error message uses the syncing string
            // as the device name.
            try {
                DeviceDiscoverTask devDiscTask = (DeviceDiscoverTask) this.d;
                View layout = devDiscTask.layout;
                MainFragment failedFragment = devDiscTask.fragment;
                Snackbar.make(layout, failedFragment.getString(R.string.scan_device_feedback_pair_error,
                        failedFragment.getString(R.string.syncing)),
                        0).show();
            } catch (Exception ignored) {
            }
        }

        MainFragment fragment = ((DeviceDiscoverTask) this.d).fragment;
        String[] connectData = (String[]) this.b;
        // Settings are touched only while the fragment is attached to an activity; a detached
        // fragment gets the feedback above and nothing more.
        if (fragment.getActivity() != null && connectData != null) {
            String name = connectData[0].trim();
            String mac = connectData[1];
            String firmware = connectData[2];
            String hardware = connectData[3];

            // Firmware and hardware are stored only when reported; the device-change branch below
            // removes them when they are absent.
            if (firmware != null) {
                fragment.getAdConfig().putString("pref_firmware", firmware);
            }

            if (hardware != null) {
                fragment.getAdConfig().putString("pref_hardware", hardware);
            }

            DeviceService settings = DeviceService.getInstance();
            // prevMac and savedDeviceName are read before setDevice runs, so they hold the values
            // from before this update.
            String prevMac = settings.macAddress;

            String savedDeviceName = fragment.getAdConfig().getDeviceName();

            settings.setDevice(name, mac);
            DeviceCapabilities deviceModel = settings.getDeviceModel();
            // A null prevMac never equals mac, so a first pairing takes the new-device path.
            if (!mac.equals(prevMac)) {
                // device is different
                // Per-device settings are cleared only when the new model differs from the one
                // given by the saved name. With no saved name, any model differs.
                if (deviceModel != (savedDeviceName != null ? DialogResIds.findModel(savedDeviceName) : null)) {
                    fragment.getSharedPrefs().edit()
                            .remove("pref_key_watch_face_firmware_set")
                            .remove("pref_key_watch_face_index_last_time")
                            .remove("pref_key_watch_face_json_last_update_time")
                            .remove("pref_key_watch_face_json")
                            .remove("pref_key_watch_face_favorites")
                            .apply();

                    fragment.getAdConfig().removeAll(
                            "pref_device_parameters",
                            "pref_device_dial_parameters",
                            "pref_mac_address_bt_call");

                    fragment.getAdConfig().removeAll(
                            "pref_call",
                            "pref_today_data");
                    fragment.getAdConfig().remove("pref_device_screen_on_duration");

                    // Models with a sedentary reminder get both flags reset to false; other models
                    // lose both keys entirely.
                    if (deviceModel.hasSedentaryReminder()) {
                        fragment.getAdConfig().putBoolean(PrefKeys.PREF_KEY_SEDENTARY_TIME, false);
                        fragment.getAdConfig().putBoolean(PrefKeys.PREF_KEY_SEDENTARY_TIME_START, false);
                    } else {
                        fragment.getAdConfig().removeAll(PrefKeys.PREF_KEY_SEDENTARY_TIME, PrefKeys.PREF_KEY_SEDENTARY_TIME_START);
                    }
                    // Per-type last-fetch times are cleared on every model change.
                    fragment.getAdConfig().removeAll("pref_fetch_activity_last_time", "pref_fetch_pulse_last_time", "pref_fetch_blood_oxygen_last_time", "pref_fetch_blood_pressure_last_time", "pref_fetch_sleep_last_time", "pref_fetch_workout_last_time");
                    // Sync interval and music touch patterns are cleared when the new model
                    // supports them, while auto-sync and blood-oxygen keys are cleared when it
                    // lacks them.
                    if (deviceModel.hasSyncInterval()) {
                        fragment.getAdConfig().removeAll("pref_fetch_sync_interval", "pref_fetch_sync_auto_items");
                    }

                    if (!deviceModel.hasAutoSync()) {
                        fragment.getAdConfig().removeAll(PrefKeys.PREF_KEY_AUTO_SYNC, PrefKeys.PREF_KEY_AUTO_SYNC_ITEMS);
                    }

                    if (deviceModel.supportsMusicControl()) {
                        fragment.getAdConfig().removeAll(
                                "pref_touch_music_volume_up_pattern", "pref_touch_music_volume_up_value",
                                "pref_touch_music_volume_down_pattern", "pref_touch_music_volume_down_value");
                    }

                    if (!deviceModel.hasBloodOxygen()) {
                        fragment.getAdConfig().removeAll("pref_blood_oxygen", "pref_blood_oxygen_time_start",
                                "pref_blood_oxygen_time_end", "pref_blood_oxygen_time_interval");
                    }

                    // Absent firmware or hardware values are removed here, because the earlier
                    // puts skip nulls and would otherwise leave the previous device's values in
                    // place.
                    if (firmware == null) {
                        fragment.getAdConfig().remove("pref_firmware");
                    }

                    if (hardware == null) {
                        fragment.getAdConfig().remove("pref_hardware");
                    }
                }

                // For any new MAC, whether or not settings were reset, authorization is set, call
                // handling is enabled and setup is marked done before syncing restarts.
                fragment.getAdConfig().putString("pref_auth", "COOPERATION");
                fragment.getAdConfig().putBoolean(PrefKeys.PREF_KEY_CALL_ENABLED, true);
                settings.needsSetup = false;

                DeviceService.registerUpdateReceiver(fragment.requireContext());

                // On API 26 and above, the follow-up is a FragmentTask posted to the FAB after 1.5
                // seconds. Below that, the state broadcast is sent and the intent service is
                // started and then stopped directly.
                if (Build.VERSION.SDK_INT >= 26) {
                    fragment.binding.fab.postDelayed(new FragmentTask(fragment, 5), 1500L);
                } else {
                    AndroidBroadcastReceiver.sendStateChangedOn(fragment.getContext(), mac, name, true, false, true);
                    MiBandIntentService.start(fragment.getContext().getApplicationContext());
                    MiBandIntentService.stop(fragment.getContext().getApplicationContext());
                }

                // The FAB click runs after either API path.
                fragment.binding.fab.performClick();
            } else {
                // no change in device
                AndroidBroadcastReceiver.sendStateChangedOn(fragment.getContext(), mac, name, false, true, true);
            }
            // refreshState runs for both a new and an unchanged device.
            fragment.refreshState();
        }
    }
}
