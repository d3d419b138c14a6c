/*
 * Runs one deferred callback per instance: the constructor stores a kind code plus two untyped
 * objects, and run() switches on the kind, casts both objects to the types that branch expects and
 * forwards them. Most kinds finish an ad load or paid event by wrapping the ad response or error
 * and passing it to a result handler. Other kinds complete a debug secret task, import shared
 * watch face files, update the discovery or battery lists, start a device scan, fill the settings
 * list, or recompute the home summary through refreshFromDatabase. The caller must pair each kind
 * with matching object types, because a mismatch fails with ClassCastException only when run()
 * executes.
 */
package ads.adapter;

import app.layout.MainLayoutBinding;

import app.ui.AdController2;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.format.DateUtils;
import android.view.View;

import androidx.compose.ui.lpt7_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.exoplayer.prn_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.device.ResultCode;
import app.device.AppContext;
import app.device.FileType;
import app.device.StringDecoder;
import app.device.DeviceCapabilities;
import app.device.ByteArrayUtils;
import app.device.AppPreferences;
import app.device.AppState;
import app.dispatch2.AdHolder;
import app.ads6.GamBaseAd;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.io.ByteStreams;
import com.google.common.io.Files;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.debug.internal.StorageHelper;
import com.ironsource.adapters.vungle.banner.VungleBannerAdapter;
import com.unity3d.services.store.core.api.Store;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.android.HandlerDispatcher;

import androidx.core.app.ActivityCompat;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.ColumnIndices;
import hu.selronia.tibowa.db.DbQueryFunction;
import hu.selronia.tibowa.db.HealthDataQuery;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.BatteryState;
import hu.selronia.tibowa.db.BatteryEntity;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.ui.main.BatteryDetailsFragment;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.tibowa.ui.main.MainDiscoverBottomSheetFragment;
import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.tibowa.ui.main.MainFragmentSetting;
import hu.selronia.tibowa.uimanager.ScheduleUtils;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import app.ui.settings2.TrackerType;
import app.ui.settings2.DataViewModel;
import app.ui.settings2.SettingsViewModel2;
import app.ui.settings2.DiscoverAdapter;
import app.ui.settings2.DiscoverItem;

import io.bidmachine.protobuf.Waterfall;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.json.JSONObject;

import app.query.HealthQueries;

public final class MainTask implements Runnable {
    /**
     * Selects the branch of run(); 0 to 28 have their own cases, and every other value, negative
     * ones included, falls to the default interstitial success path.
     */
    public final int kind;
    /**
     * First payload, cast in run() to the receiver of the chosen branch, such as a listener,
     * holder, fragment, view model, context or Firebase app; it is never type-checked before the
     * cast.
     */
    public final Object target;
    /**
     * Second payload, cast per branch to the ad, error, paid value, intent, list, preferences or
     * other input that the branch consumes; null is handled only where a branch tests it, as for
     * the ad in the load-success kinds.
     */
    public final Object argument;

    /**
     * Stores the three values as given; nothing runs until run() is called, so both objects must
     * still be usable at that point.
     */
    public MainTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Runs one of several deferred callbacks; kind selects which one.
    @Override
    public final void run() {
        // Each branch ends in return, so exactly one branch runs per call and no case falls
        // through into the next one.
        int kind = this.kind;
        // Only the watch face import branch sets this; it stays 0 unless the last imported file
        // has the extension bin (1) or no extension (2).
        int fileType = 0;
        // Only the default branch writes this, so a null ad there leaves it null and null is what
        // gets reported.
        app.ads6.PriceInfo priceInfo = null;
        switch (kind) {
            // Interstitial load succeeded: the price info is built from the ad, stored on the
            // adapter first and then passed to the handler's success call, so adapter and handler
            // hold the same object.
            case 0: {
                com.appodeal.ads.adapters.notsy.interstitial.Com1_2 holder = (com.appodeal.ads.adapters.notsy.interstitial.Com1_2) target;
                InterstitialAd ad = (AdManagerInterstitialAd) argument;
                GamBaseAd adapter = (InterstitialAdapter) holder.c;
                app.ads6.PriceInfo result;
                // A null ad does not fail the callback; it yields a null price info and success is
                // still reported with null.
                if (ad == null) {
                    result = null;
                } else {
                    // The utility extracts the estimated price from the ad given a fixed string
                    // array, and the response info's text is kept alongside it in the price info.
                    Waterfall.Result.EstimatedPrice price = AdUtils.extractEstimatedPrice(new String[]{"", "", "", "", "",
                            ""}, ad);
                    String responseInfo = ad.getResponseInfo().toString();
                    result = new app.ads6.PriceInfo(price, responseInfo);
                }
                // Storing the price before the handler call means anything the handler triggers
                // already finds it on the adapter.
                adapter.setPriceInfo(result);
                ((app.ads6.AdUnitResultHandler) holder.d).onLoadSuccess(adapter, result);
                return;
            }
            // Interstitial load failed: the SDK error's numeric code and message are copied into a
            // new error built on the default error and passed with the adapter to the failure
            // call; the SDK error object itself is not forwarded.
            case 1: {
                com.appodeal.ads.adapters.notsy.interstitial.Com1_2 holder = (com.appodeal.ads.adapters.notsy.interstitial.Com1_2) target;
                AdError error = (LoadAdError) argument;
                app.ads6.AdUnitResultHandler handler = (app.ads6.AdUnitResultHandler) holder.d;
                InterstitialAdapter adapter = (InterstitialAdapter) holder.c;
                ads4.AdError2 base = ads4.AdError2.DEFAULT_ERROR;
                int code = error.getCode();
                String message = error.getMessage();
                handler.onLoadFailure(adapter, new ads4.AdError2(base, code, message));
                return;
            }
            // Paid event for the interstitial: the SDK ad value is converted to an estimated price
            // and reported on the listener's interstitial.
            case 2: {
                InterstitialPaidListener listener = (InterstitialPaidListener) target;
                AdValue value = (AdValue) argument;
                listener.interstitial.reportPaidPrice(AdUtils.toEstimatedPrice(value));
                return;
            }
            // Rewarded load failure, wrapped the same way as kind 1 but reported with the rewarded
            // adapter.
            case 3: {
                com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2 holder = (com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2) target;
                AdError error = (LoadAdError) argument;
                app.ads6.AdUnitResultHandler handler = (app.ads6.AdUnitResultHandler) holder.d;
                RewardedAdapter adapter = (RewardedAdapter) holder.c;
                ads4.AdError2 base = ads4.AdError2.DEFAULT_ERROR;
                int code = error.getCode();
                String message = error.getMessage();
                handler.onLoadFailure(adapter, new ads4.AdError2(base, code, message));
                return;
            }
            // Rewarded load success, following kind 0: a null ad gives a null price info and the
            // price is stored before the handler call; the price extraction here receives a
            // five-element array.
            case 4: {
                com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2 holder = (com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2) target;
                RewardedAd ad = (RewardedAd) argument;
                GamBaseAd adapter = (RewardedAdapter) holder.c;
                app.ads6.PriceInfo result;
                if (ad == null) {
                    result = null;
                } else {
                    Waterfall.Result.EstimatedPrice price = AdUtils.extractEstimatedPrice(new String[]{"", "", "", "",
                            ""}, ad);
                    String responseInfo = ad.getResponseInfo().toString();
                    result = new app.ads6.PriceInfo(price, responseInfo);
                }
                adapter.setPriceInfo(result);
                ((app.ads6.AdUnitResultHandler) holder.d).onLoadSuccess(adapter, result);
                return;
            }
            // Paid event for the rewarded ad, converted and reported as in kind 2.
            case 5: {
                RewardedPaidListener listener = (RewardedPaidListener) target;
                AdValue value = (AdValue) argument;
                listener.rewarded.reportPaidPrice(AdUtils.toEstimatedPrice(value));
                return;
            }
            // Supplies the App Check debug secret for this Firebase app: the storage helper is
            // keyed by the app's context and persistence key, a stored secret is reused, and only
            // when none exists is a random UUID generated and saved, so later calls return the
            // same value.
            case 6: {
                FirebaseApp firebaseApp = (FirebaseApp) target;
                TaskCompletionSource task = (TaskCompletionSource) argument;
                Context applicationContext = firebaseApp.getApplicationContext();
                String persistenceKey = firebaseApp.getPersistenceKey();
                StorageHelper helper = new StorageHelper(applicationContext, persistenceKey);
                String secret = helper.retrieveDebugSecret();
                // Null means nothing has been saved yet for this persistence key; saving before
                // completing the task keeps the stored and returned values equal.
                if (secret == null) {
                    secret = UUID.randomUUID().toString();
                    helper.saveDebugSecret(secret);
                }
                // A task source accepts one result, so running this task twice with the same
                // source makes the second setResult throw.
                task.setResult(secret);
                return;
            }
            // Banner load failure for the GAM path: the handler and ad come from other holder
            // fields than in the interstitial and rewarded kinds, and the error is then wrapped as
            // in kind 1.
            case 7: {
                com.appodeal.ads.adapters.admobmediation.mrec.Com1_2 holder = (com.appodeal.ads.adapters.admobmediation.mrec.Com1_2) target;
                AdError error = (LoadAdError) argument;
                app.ads6.AdUnitResultHandler handler = (app.ads6.AdUnitResultHandler) holder.e;
                gam.GamBannerAd ad = (gam.GamBannerAd) holder.d;
                ads4.AdError2 base = ads4.AdError2.DEFAULT_ERROR;
                int code = error.getCode();
                String message = error.getMessage();
                handler.onLoadFailure(ad, new ads4.AdError2(base, code, message));
                return;
            }
            // Banner paid event, converted with the GAM utility rather than the ad utility used by
            // kinds 2 and 5.
            case 8: {
                gam.BannerPaidEventListener listener = (gam.BannerPaidEventListener) target;
                AdValue value = (AdValue) argument;
                listener.banner.reportPaidPrice(gam.GamUtils.toEstimatedPrice(value));
                return;
            }
            // GAM interstitial load failure, wrapped and reported as in kind 1 with the GAM
            // interstitial as the adapter.
            case 9: {
                com.appodeal.ads.adapters.notsy.interstitial.Com1_2 holder = (com.appodeal.ads.adapters.notsy.interstitial.Com1_2) target;
                AdError error = (LoadAdError) argument;
                app.ads6.AdUnitResultHandler handler = (app.ads6.AdUnitResultHandler) holder.d;
                gam.GamInterstitialAd adapter = (gam.GamInterstitialAd) holder.c;
                ads4.AdError2 base = ads4.AdError2.DEFAULT_ERROR;
                int code = error.getCode();
                String message = error.getMessage();
                handler.onLoadFailure(adapter, new ads4.AdError2(base, code, message));
                return;
            }
            // GAM interstitial load success; same null handling and ordering as kind 0, with the
            // price extracted through the GAM utility.
            case 10: {
                com.appodeal.ads.adapters.notsy.interstitial.Com1_2 holder = (com.appodeal.ads.adapters.notsy.interstitial.Com1_2) target;
                InterstitialAd ad = (AdManagerInterstitialAd) argument;
                GamBaseAd adapter = (gam.GamInterstitialAd) holder.c;
                app.ads6.PriceInfo result;
                if (ad == null) {
                    result = null;
                } else {
                    Waterfall.Result.EstimatedPrice price = gam.GamUtils.extractEstimatedPrice(new String[]{"", "", "", "",
                            "", ""}, ad);
                    String responseInfo = ad.getResponseInfo().toString();
                    result = new app.ads6.PriceInfo(price, responseInfo);
                }
                adapter.setPriceInfo(result);
                ((app.ads6.AdUnitResultHandler) holder.d).onLoadSuccess(adapter, result);
                return;
            }
            // GAM interstitial paid event, converted through the GAM utility.
            case 11: {
                gam.InterstitialPaidEventListener listener = (gam.InterstitialPaidEventListener) target;
                AdValue value = (AdValue) argument;
                listener.interstitial.reportPaidPrice(gam.GamUtils.toEstimatedPrice(value));
                return;
            }
            // GAM rewarded load success, matching kind 4 but extracting the price through the GAM
            // utility.
            case 12: {
                com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2 holder = (com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2) target;
                RewardedAd ad = (RewardedAd) argument;
                GamBaseAd adapter = (gam.GamRewardedAd) holder.c;
                app.ads6.PriceInfo result;
                if (ad == null) {
                    result = null;
                } else {
                    Waterfall.Result.EstimatedPrice price = gam.GamUtils.extractEstimatedPrice(new String[]{"", "", "", "",
                            ""}, ad);
                    String responseInfo = ad.getResponseInfo().toString();
                    result = new app.ads6.PriceInfo(price, responseInfo);
                }
                adapter.setPriceInfo(result);
                ((app.ads6.AdUnitResultHandler) holder.d).onLoadSuccess(adapter, result);
                return;
            }
            // GAM rewarded load failure, wrapped as in kind 1.
            case 13: {
                com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2 holder = (com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2) target;
                AdError error = (LoadAdError) argument;
                app.ads6.AdUnitResultHandler handler = (app.ads6.AdUnitResultHandler) holder.d;
                gam.GamRewardedAd adapter = (gam.GamRewardedAd) holder.c;
                ads4.AdError2 base = ads4.AdError2.DEFAULT_ERROR;
                int code = error.getCode();
                String message = error.getMessage();
                handler.onLoadFailure(adapter, new ads4.AdError2(base, code, message));
                return;
            }
            // GAM rewarded paid event, converted through the GAM utility.
            case 14: {
                gam.RewardedPaidEventListener listener = (gam.RewardedPaidEventListener) target;
                AdValue value = (AdValue) argument;
                listener.rewarded.reportPaidPrice(gam.GamUtils.toEstimatedPrice(value));
                return;
            }
            // Fetches the audio service from the given context into a static field shared across
            // the process, and only after that assignment calls tryAcquire on the latch.
            case 15: {
                Context context = (Context) target;
                app.util.BooleanLatch latch = (app.util.BooleanLatch) argument;
                audio.DisplayUtils.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                latch.tryAcquire();
                return;
            }
            // resumeUndispatched resumes the suspended coroutine with Unit on the thread running
            // this task instead of dispatching it again through the given handler dispatcher.
            case 16:
                ((kotlinx.coroutines.CancellableContinuationImpl) target).resumeUndispatched((HandlerDispatcher) argument, kotlin.Unit.INSTANCE);
                return;
            // Delegates to a static helper with the JSON object and the adapter; this task only
            // moves that call onto whatever thread runs it.
            case 17:
                VungleBannerAdapter.throws_((JSONObject) target, (VungleBannerAdapter) argument);
                return;
            // Delegates to a static helper with the integer and string, again only deferring the
            // call.
            case 18:
                Store.throws_((Integer) target, (String) argument);
                return;
            // Replaces the battery details rows only while the fragment behind the weak reference
            // is still alive and the adapter has its sorted list; otherwise the new items are
            // dropped without any update.
            case 19: {
                app.ui.settings2.BatteryDetailsAdapter adapter = (app.ui.settings2.BatteryDetailsAdapter) target;
                List items = (List) argument;
                Reference ref = adapter.fragmentRef;
                if (ref != null && ref.get() != null) {
                    SortedList differ = adapter.differ;
                    if (differ != null) {
                        // replaceAll swaps the full contents of the sorted list and emits its own
                        // change events; notifyDataSetChanged afterwards redraws the fragment's
                        // adapter as a whole.
                        differ.replaceAll(items);
                        ((BatteryDetailsFragment) adapter.fragmentRef.get()).detailsAdapter.notifyDataSetChanged();
                        // The recycler view is configured only when at least one item arrived, so
                        // an empty result leaves its layout untouched.
                        if (!items.isEmpty()) {
                            ((BatteryDetailsFragment) adapter.fragmentRef.get()).configureList(((BatteryDetailsFragment) adapter.fragmentRef.get()).binding.recyclerView);
                        }
                    }
                }
                return;
            }
            // Imports watch face files shared into the activity; nothing happens unless a device
            // is present and connected, and a missing storage grant leads to a permission request
            // instead of the import.
            case 20: {
                MainActivity activity = (MainActivity) target;
                Intent intent = (Intent) argument;
                int requestCode = MainActivity.STORAGE_REQUEST_CODE;
                AppState state = ByteArrayUtils.NUL_SEQUENCE;
                if (state.settings.getDeviceCapabilities() == null || !state.settings.getDeviceCapabilities().isConnected()) {
                    return;
                }
                // From API 33 the platform replaced READ_EXTERNAL_STORAGE with media-specific
                // permissions, so the runtime check applies only on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || 0 == ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // When the ad holder reports ready, the device manager is refreshed and the
                    // intent's files are imported; otherwise the message below is shown instead.
                    if (AdHolder.isReady(state.settings)) {
                        AppContext.INSTANCE.getDeviceManager().refresh();
                        if (true) {
                            ArrayList uris = new ArrayList();
                            if (intent.getStringExtra("androidx.core.app.EXTRA_CALLING_PACKAGE") == null) {
                                intent.getStringExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE");
                            }
                            if ((ComponentName) intent.getParcelableExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY") == null) {
                                ComponentName callingActivity = (ComponentName) intent.getParcelableExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY");
                            }
                            String action = intent.getAction();
                            // Actions other than SEND and SEND_MULTIPLE take a single URI from
                            // EXTRA_STREAM, falling back to the intent's data string, e.g. an
                            // intent opening a file directly contributes its data URI.
                            if (!Intent.ACTION_SEND.equals(action) && !Intent.ACTION_SEND_MULTIPLE.equals(action)) {
                                Uri parcelableExtra = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
                                if (parcelableExtra == null && intent.getDataString() != null) {
                                    parcelableExtra = Uri.parse(intent.getDataString());
                                }
                                if (parcelableExtra != null) {
                                    uris.add(parcelableExtra);
                                }
                            } else {
                                // For share actions the loop walks the stream items the way a
                                // share reader does: the count is the list size when a
                                // SEND_MULTIPLE list exists, else 1 if EXTRA_STREAM is present,
                                // else 0; three shared URIs give three passes, a plain SEND with
                                // one stream gives one.
                                ArrayList parcelableArrayListExtra = null;
                                int index = 0;
                                while (true) {
                                    if (parcelableArrayListExtra == null && Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
                                        parcelableArrayListExtra = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                                    }
                                    // The limit is recomputed on every pass so it follows the
                                    // lazily loaded list, and the loop stops once the index
                                    // reaches it.
                                    if (index >= (parcelableArrayListExtra != null ? parcelableArrayListExtra.size() : intent.hasExtra(Intent.EXTRA_STREAM) ? 1 : 0)) {
                                        break;
                                    }
                                    if (parcelableArrayListExtra == null && Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
                                        parcelableArrayListExtra = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                                    }
                                    Uri uri;
                                    if (parcelableArrayListExtra != null) {
                                        uri = (Uri) parcelableArrayListExtra.get(index);
                                    } else {
                                        // Without a list only index 0 maps to the single stream
                                        // extra; any higher index raises IndexOutOfBoundsException
                                        // carrying the available count and the requested index.
                                        if (index != 0) {
                                            StringBuilder builder = new StringBuilder("Stream items available: ");
                                            if (parcelableArrayListExtra == null && Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
                                                parcelableArrayListExtra = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                                            }
                                            String message = lpt7_2.volatile_(parcelableArrayListExtra != null ? parcelableArrayListExtra.size() : intent.hasExtra(Intent.EXTRA_STREAM) ? 1 : 0, index, " index requested: ", builder);
                                            throw new IndexOutOfBoundsException(message);
                                        }
                                        uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
                                    }
                                    uris.add(uri);
                                    index++;
                                }
                            }
                            // fileName and extension live across the whole loop, so after several
                            // URIs they hold the values of the last processed one, which decide
                            // the follow-up step below.
                            String fileName = null;
                            String extension = null;
                            Iterator it = uris.iterator();
                            while (it.hasNext()) {
                                Uri uri = (Uri) it.next();
                                InputStream stream = null;
                                // Content URIs get their display name from the resolver; the
                                // stream is opened only when the query returns a row, and the
                                // cursor is closed both on success and on error, with a close
                                // failure added as suppressed.
                                if ("content".equals(uri.getScheme())) {
                                    try {
                                        Cursor query = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME,}, null, null, null, null);
                                        if (query != null) {
                                            try {
                                                if (query.moveToFirst()) {
                                                    stream = activity.getContentResolver().openInputStream(uri);
                                                    fileName = query.getString(query.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                                }
                                            } catch (Throwable th) {
                                                try {
                                                    query.close();
                                                } catch (Throwable th2) {
                                                    th.addSuppressed(th2);
                                                }
                                                throw th;
                                            }
                                            query.close();
                                        }
                                    } catch (Exception e) {
                                        // Any failure while querying or opening shows the invalid
                                        // watch face message, logs the exception and clears
                                        // fileName, so this URI is not imported.
                                        Snackbar.make((ConstraintLayout) activity.binding.getRoot(), R.string.error_invalid_watch_face_zip_file, 0).show();
                                        AppContext.INSTANCE.logError("MainActivity", e);
                                        fileName = null;
                                    }
                                } else if ("file".equals(uri.getScheme())) {
                                    // File URIs use the last path segment as the name and read the
                                    // file directly; on failure both name and stream are cleared.
                                    // A URI with any other scheme keeps a null stream and is
                                    // skipped.
                                    try {
                                        String path = uri.getPath();
                                        File file = new File(path);
                                        fileName = file.getName();
                                        stream = new FileInputStream(file);
                                    } catch (Exception e2) {
                                        Snackbar.make((ConstraintLayout) activity.binding.getRoot(), R.string.error_invalid_watch_face_zip_file, 0).show();
                                        AppContext.INSTANCE.logError("MainActivity", e2);
                                        fileName = null;
                                        stream = null;
                                    }
                                }
                                // Only a URI that produced both an open stream and a name is
                                // imported.
                                if (stream != null && fileName != null) {
                                    boolean failed = false;
                                    try {
                                        try {
                                            // Guava returns the text after the last dot, or an
                                            // empty string when there is none, e.g. face.bin gives
                                            // bin and face gives empty; any other extension is
                                            // rejected below.
                                            extension = Files.getFileExtension(fileName);
                                            if ("".equals(extension) || "bin".equals(extension)) {
                                                // Reads at most 12,582,912 bytes (12 MiB), and
                                                // reaching that count is treated as too large
                                                // because a longer file is cut there: 12,582,911
                                                // bytes pass, 12,582,912 or more are rejected.
                                                byte[] bArr = ByteStreams.toByteArray(ByteStreams.limit(stream, 12582912));
                                                if (bArr.length >= 12582912) {
                                                    throw new IllegalArgumentException("fileSize: " + bArr.length);
                                                }
                                                // Only .bin files are checked by the connected
                                                // device's protocol handler as a watch face and must
                                                // come back VALID; files without an extension skip
                                                // this check.
                                                if (!"".equals(extension) && ((app.device.BandProtocol) state.settings.getDeviceCapabilities().getDeviceInfo()).handleResponse(FileType.WATCH_FACE, bArr) != ResultCode.VALID) {
                                                    throw new IllegalArgumentException("invalidFirmware watchType: " + state.settings.getDeviceCapabilities().name() + ", fileName: " + fileName);
                                                }
                                                // The watch face folder is created on demand before
                                                // the write.
                                                File watchFaceDir = WatchFaceManager.getWatchFaceDir();
                                                if (!watchFaceDir.exists()) {
                                                    watchFaceDir.mkdirs();
                                                }
                                                // only the last path segment, so the file stays inside the watch face folder
                                                File file2 = new File(watchFaceDir, new File(fileName).getName());
                                                Files.write(bArr, file2);
                                                // The preview belonging to the target file is
                                                // removed right after its bytes are written.
                                                WatchFaceManager.deletePreviewFile(file2);
                                            } else {
                                                // Any extension other than empty or bin is thrown
                                                // here and handled by the catch below like every
                                                // other import error.
                                                throw new IllegalArgumentException("fileExtension: " + extension);
                                            }
                                        } catch (Exception e3) {
                                            // The snackbar needs the binding and its root, so a
                                            // null at either point only skips the message; the
                                            // error is still logged and the file marked as failed.
                                            MainLayoutBinding mainLayoutBinding = activity.binding;
                                            if (mainLayoutBinding != null) {
                                                ConstraintLayout root = (ConstraintLayout) mainLayoutBinding.getRoot();
                                                if (root != null) {
                                                    Snackbar.make(root, R.string.error_invalid_watch_face_zip_file, 0).show();
                                                }
                                            }
                                            AppContext.INSTANCE.logError("MainActivity", e3);
                                            failed = true;
                                        }
                                    } catch (Throwable th) {
                                        // Errors that are not Exceptions bypass the inner catch;
                                        // the stream is still closed before they are rethrown.
                                        try {
                                            stream.close();
                                        } catch (IOException e4) {
                                            AppContext.INSTANCE.logError("MainActivity", e4);
                                        }
                                        throw th;
                                    }
                                    // On the normal path the stream is closed after each file, and
                                    // a failing close is only logged.
                                    try {
                                        stream.close();
                                    } catch (IOException e5) {
                                        AppContext.INSTANCE.logError("MainActivity", e5);
                                    }
                                    // A failed file clears the extension, so when it was the last
                                    // URI the follow-up step is skipped.
                                    if (failed) {
                                        extension = null;
                                    }
                                }
                            }
                            // The follow-up runs only for a non-empty URI list whose last file
                            // kept both name and extension; bin maps to type 1 and an empty
                            // extension to type 2, e.g. a successfully written face.bin posts type
                            // 1.
                            if (!uris.isEmpty() && fileName != null && extension != null) {
                                if ("bin".equals(extension)) {
                                    fileType = 1;
                                } else if ("".equals(extension)) {
                                    fileType = 2;
                                }
                                if (fileType > 0) {
                                    MainLayoutBinding mainLayoutBinding2 = activity.binding;
                                    if (mainLayoutBinding2 != null) {
                                        // The controller gets the file type, code 23 and the
                                        // activity, and is posted on the navigation view with a
                                        // 1000 ms delay so it runs on the UI thread later; without
                                        // a binding nothing is posted.
                                        mainLayoutBinding2.firstNavigation.postDelayed(new AdController2(fileType, 23, activity), 1000L);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                    }
                    // Ad holder not ready: a snackbar is shown on the first child fragment of the
                    // navigation host with a string resource resolved by name at runtime; an empty
                    // fragment list, a missing view or an unknown resource throws and is only
                    // logged.
                    try {
                        Snackbar.make(((Fragment) activity.navHostFragment.getChildFragmentManager().getFragments().get(0)).getView(), activity.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, ""), "string", activity.getPackageName()), 0).show();
                        return;
                    } catch (Exception e6) {
                        AppContext.INSTANCE.logError("MainActivity", e6);
                        return;
                    }
                } else {
                    // Request code 101 identifies this storage request when the activity receives
                    // the permission result.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                    return;
                }
            }
            // Adds newly found devices to the discovery sheet only while the fragment is attached,
            // not being removed, and its adapter has a sorted list. Each item is also stored in
            // the discovered map by address, so a device reported again replaces its earlier
            // entry.
            case 21: {
                MainDiscoverBottomSheetFragment fragment = (MainDiscoverBottomSheetFragment) target;
                DiscoverItem[] items = (DiscoverItem[]) argument;
                DiscoverAdapter adapter = fragment.adapter;
                if (adapter != null && adapter.items != null && fragment.isAdded() && !fragment.isRemoving()) {
                    SortedList differ = adapter.items;
                    // Batching between begin and end makes the sorted list send one combined
                    // change notification instead of one per added item.
                    differ.beginBatchedUpdates();
                    for (DiscoverItem item : items) {
                        fragment.discoveredDevices.put(item.address, item);
                    }
                    // Passing false tells the sorted list it may not modify the given array, so it
                    // copies it before sorting and the caller's array keeps its order.
                    differ.addAll(items, false);
                    differ.endBatchedUpdates();
                    return;
                }
                return;
            }
            // Starts a device scan from the main screen: nothing happens without the scan view or
            // Bluetooth support, and a missing permission leads to a permission request instead of
            // a scan.
            case 22: {
                MainFragment fragment = (MainFragment) target;
                View view = (View) argument;
                if (fragment.scanView != null && fragment.hasBluetoothSupport()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Android 12 (API 31) and later need the Bluetooth scan and connect runtime
                    // permissions, requested together under code 3 whichever way the rationale
                    // check comes out.
                    if (sdkInt >= Build.VERSION_CODES.S) {
                        if (0 != ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.BLUETOOTH_SCAN) || 0 != ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.BLUETOOTH_CONNECT)) {
                            if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN) && !fragment.shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)) {
                                fragment.requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 3);
                                return;
                            }
                            fragment.requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 3);
                            return;
                        }
                    } else if (0 != ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) || 0 != ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        if (sdkInt >= 29) {
                            fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 2);
                            return;
                        } else {
                            fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 2);
                            return;
                        }
                    }
                    // With permissions granted, the nav controller found from the view first
                    // navigates to the main destination with a label unless the current
                    // destination already has the fixed id checked here.
                    NavController navController = Navigation.findNavController(view);
                    if (navController.getCurrentDestination().getId() != 2131363539) {
                        // The map is created empty right here, so containsKey is false and the
                        // label is always the default string resource.
                        HashMap map = new HashMap();
                        Bundle bundle = new Bundle();
                        if (map.containsKey("label")) {
                            bundle.putInt("label", ((Integer) map.get("label")).intValue());
                        } else {
                            bundle.putInt("label", R.string.app_name);
                        }
                        navController.navigate(R.id.action_global_navigation_main, bundle, null, null);
                    }
                    // Discovery starts before the second navigation, which opens a fixed
                    // destination labelled with the discover action string for the same reason as
                    // above.
                    fragment.startDiscovery();
                    HashMap map = new HashMap();
                    Bundle bundle = new Bundle();
                    if (map.containsKey("label")) {
                        bundle.putInt("label", ((Integer) map.get("label")).intValue());
                    } else {
                        bundle.putInt("label", R.string.action_discover);
                    }
                    navController.navigate(2131361915, bundle, null, null);
                    return;
                }
                return;
            }
            // Fills the settings list through the holder with the setting row layout, the recycler
            // view, the shared executor and a callback built from the fragment, the tracker count
            // and the holder; this happens only when the tracker enum has at least one constant.
            case 23: {
                MainFragmentSetting fragment = (MainFragmentSetting) target;
                io.ktor.client.plugins.api.com3_2 holder = (io.ktor.client.plugins.api.com3_2) argument;
                int length = TrackerType.values().length;
                if (length > 0) {
                    holder.else_(R.layout.row_main_setting, (RecyclerView) fragment.binding.recyclerView, AppContext.INSTANCE.getExecutor(), new prn_2(fragment, length, holder, 9));
                    return;
                }
                return;
            }
            // Forwards the fragment and the item list to the static apply helper, deferring that
            // update to whichever thread runs this task.
            case 24:
                MainFragmentSetting.applyItems((MainFragmentSetting) target, (List) argument);
                return;
            // Forwards the view model and preferences to the static merge helper in the same
            // deferred way.
            case 25:
                DataViewModel.mergeItems((DataViewModel) target, (AppPreferences) argument);
                return;
            // Recomputes the home summary; refreshFromDatabase reads the target and argument
            // fields itself.
            case 26:
                refreshFromDatabase();
                return;
            // AdMob banner load failure, wrapped like kind 7 but reported with the AdMob banner
            // ad.
            case 27: {
                com.appodeal.ads.adapters.admobmediation.mrec.Com1_2 holder = (com.appodeal.ads.adapters.admobmediation.mrec.Com1_2) target;
                AdError error = (LoadAdError) argument;
                app.ads6.AdUnitResultHandler handler = (app.ads6.AdUnitResultHandler) holder.e;
                ads.admob.AdMobBannerAd ad = (ads.admob.AdMobBannerAd) holder.d;
                ads4.AdError2 base = ads4.AdError2.DEFAULT_ERROR;
                int code = error.getCode();
                String message = error.getMessage();
                handler.onLoadFailure(ad, new ads4.AdError2(base, code, message));
                return;
            }
            // AdMob banner paid event, converted through the AdMob utility.
            case 28: {
                ads.admob.PaidEventListener listener = (ads.admob.PaidEventListener) target;
                AdValue value = (AdValue) argument;
                listener.banner.reportPaidPrice(ads.admob.AdUtils.toEstimatedPrice(value));
                return;
            }
            // Every kind not listed above, including negative values, is treated as an AdMob
            // interstitial load success; a null ad leaves priceInfo null and that null is stored
            // and reported.
            default: {
                com.appodeal.ads.adapters.notsy.interstitial.Com1_2 holder = (com.appodeal.ads.adapters.notsy.interstitial.Com1_2) target;
                InterstitialAd ad = (AdManagerInterstitialAd) argument;
                GamBaseAd adapter = (ads.admob.InterstitialAdWrapper) holder.c;
                if (ad != null) {
                    Waterfall.Result.EstimatedPrice price = ads.admob.AdUtils.extractEstimatedPrice(new String[]{"", "", "", "",
                            "", ""}, ad);
                    String responseInfo = ad.getResponseInfo().toString();
                    priceInfo = new app.ads6.PriceInfo(price, responseInfo);
                }
                adapter.setPriceInfo(priceInfo);
                ((app.ads6.AdUnitResultHandler) holder.d).onLoadSuccess(adapter, priceInfo);
                return;
            }
        }
    }

    /**
     * Recomputes the settings view model's summary on the calling thread with blocking database
     * reads, posting each value with postValue so observers receive it on the main thread. Three
     * guarded stages run in order: activity totals plus the latest battery row, the battery
     * labels, then alarms, reminders, feature text and do-not-disturb. A failure in a stage is
     * logged and ends the method, so later stages keep their previous values.
     */
    private final void refreshFromDatabase() {
        BatteryEntity latestBattery;
        BatteryEntity lastCharging;
        SettingsViewModel2 viewModel = (SettingsViewModel2) target;
        AppPreferences prefs = (AppPreferences) argument;
        // Both toggles default to true when the preferences hold no stored value; the step goal
        // default is posted to heartRate.
        viewModel.language.postValue(prefs.getBoolean(AppPreferences.KEY_LANGUAGE, true));
        viewModel.timeZone.postValue(prefs.getBoolean(AppPreferences.KEY_TIME_ZONE, true));
        viewModel.heartRate.postValue(prefs.getStepGoalDefault());
        Calendar instance;
        DeviceCapabilities currentDevice;
        try {
            instance = Calendar.getInstance();
            AppState state = ByteArrayUtils.NUL_SEQUENCE;
            currentDevice = state.settings.getDeviceCapabilities();
            // A connected device gets today's totals from the database; otherwise the totals
            // cached in preferences are shown.
            if (state.settings.isConnected()) {
                DataDao dao = AppContext.INSTANCE.getDatabase().activityDao();
                // The query date adds 1900 to the start date's year and 1 to its month, e.g. a
                // year of 124 and month 0 become 2024 and 1.
                HealthDataQuery dq = new HealthDataQuery(
                        dao,
                        viewModel.startDate.getYear() + 1900,
                        viewModel.startDate.getMonth() + 1,
                        viewModel.startDate.getDate());
                ColumnIndices colIndices = (ColumnIndices) androidx.room.util.DBUtil.performBlocking(
                        dao.database,
                        true,
                        false,
                        dq);
                // When the device cannot measure activity, the activity figures are zeroed so only
                // workout figures count in the sums below.
                if (!currentDevice.supportsMeasurement(app.device.MeasurementType.ACTIVITY)) {
                    colIndices.activityStep = 0;
                    colIndices.activityDistance = 0;
                    colIndices.activityCalorie = 0;
                }
                if (currentDevice.supportsDistance()) {
                    // The two distance fields are summed and divided by 1000, e.g. 2500 + 1500
                    // gives 4.0; imperial multiplies by 0.6213712 (kilometres to miles), giving
                    // about 2.49. Other unit text posts nothing, and a null unit makes the string
                    // switch throw, which the stage's catch logs.
                    float caloriesKm = (colIndices.workoutDistance + colIndices.activityDistance) / 1000.0f;
                    String system = (String) viewModel.unitSystem.getValue();
                    switch (system) {
                        case "METRIC":
                            viewModel.calories.postValue(caloriesKm);
                            break;
                        case "IMPERIAL":
                            viewModel.calories.postValue(caloriesKm * 0.6213712f);
                            break;
                    }
                } else {
                    viewModel.calories.postValue(0.0f);
                }
                // The two calorie fields are summed and divided by 1000 in the same way, while
                // steps are summed without scaling.
                viewModel.distance.postValue((colIndices.workoutCalorie + colIndices.activityCalorie) / 1000.0f);
                viewModel.stepCount.postValue(colIndices.workoutStep + colIndices.activityStep);
            } else {
                // Disconnected: the cached array gives steps at index 0 and the two scaled values
                // at indexes 1 and 2, each divided by 1000.
                int[] todayData = prefs.getTodayData();
                viewModel.calories.postValue(todayData[1] / 1000.0f);
                viewModel.distance.postValue(todayData[2] / 1000.0f);
                viewModel.stepCount.postValue(todayData[0]);
            }
            viewModel.updateUnitLabels(prefs);
            DataDao dao = AppContext.INSTANCE.getDatabase().activityDao();
            // The newest battery row is fetched, then the newest charging row; the battery time is
            // replaced with that charging time, or with 0 when there is none, which the next stage
            // shows as unknown.
            latestBattery = (BatteryEntity) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, new HealthQueries(29));
            if (latestBattery != null) {
                int ordinal = BatteryState.CHARGING.ordinal();
                lastCharging = (BatteryEntity) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, new androidx.work.impl.model.com4_2(ordinal, 3));
                if (lastCharging != null) {
                    latestBattery.time = lastCharging.time;
                } else {
                    latestBattery.time = 0L;
                }
            }
        } catch (Exception ex) {
            // Failing here leaves instance and currentDevice unassigned, so the method has to
            // return instead of moving on to the later stages.
            AppContext.INSTANCE.logError("MainViewModel.refreshFromDatabase", ex);
            return;
        }
        MutableLiveData mutableLiveData = viewModel.unitName;
        try {
            // No battery row posts null and an empty label; otherwise the level is posted and the
            // label is the relative time since the last charge, or the unknown text when that time
            // is 0.
            if (latestBattery == null) {
                mutableLiveData.postValue(null);
                viewModel.batteryLevel.postValue("");
            } else {
                mutableLiveData.postValue(latestBattery.level);
                long time = latestBattery.time;
                MutableLiveData mutableLiveData1 = viewModel.batteryLevel;
                Context context = viewModel.application;
                if (time != 0) {
                    mutableLiveData1.postValue(ScheduleUtils.formatRelativeTime(latestBattery.time));
                } else {
                    mutableLiveData1.postValue(context.getString(R.string.value_unknown));
                }
            }
        } catch (Exception ex) {
            AppContext.INSTANCE.logError("MainViewModel.refreshFromDatabase", ex);
            return;
        }
        try {
            // Alarms count only when the device reports at least one alarm slot; the nearest
            // stored alarm then gives the next allowed time in milliseconds from its time and
            // weekday flags.
            if (currentDevice.getAlarmCount() > 0) {
                AlarmEntity nearestItem = ScheduleUtils.findNearestEntry(
                        instance,
                        (List) androidx.room.util.DBUtil.performBlocking(AppContext.INSTANCE.getDatabase().activityDao().database, true, false, new DbQueryFunction(2)));
                if (nearestItem != null) {
                    long millis = ScheduleUtils.nextAllowedDay(instance, nearestItem.getTime(),
                            nearestItem.isDayMonday(), nearestItem.isDayTuesday(),
                            nearestItem.isDayWednesday(), nearestItem.isDayThursday(),
                            nearestItem.isDayFriday(), nearestItem.isDaySaturday(),
                            nearestItem.isDaySunday());
                    MutableLiveData data = viewModel.sleepData;
                    Context alarmContext = viewModel.application;
                    // The title is the alarm type text plus the entry name; the time text is
                    // relative to now, followed in parentheses by one formatted part when the time
                    // is today, or a date part and then that part otherwise.
                    data.postValue(alarmContext.getString(R.string.TypeAlarm) + " #" + nearestItem.getName());
                    String time2 = DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), 1000L, 8).toString();
                    if (DateUtils.isToday(millis)) {
                        time2 = time2 + " (" + ScheduleUtils.formatDateRange(1, millis, millis) + ")";
                    } else {
                        StringBuilder flags = new StringBuilder();
                        flags.append(time2);
                        flags.append(" (");
                        long start = millis;
                        flags.append(ScheduleUtils.formatDateRange(524306, start, start));
                        flags.append(" ");
                        flags.append(ScheduleUtils.formatDateRange(1, start, start));
                        flags.append(")");
                        time2 = flags.toString();
                    }
                    viewModel.weight.postValue(time2);
                } else {
                    viewModel.sleepData.postValue(null);
                    viewModel.weight.postValue(null);
                }
            } else {
                // No alarm support clears both alarm fields, just as a missing nearest alarm does.
                viewModel.sleepData.postValue(null);
                viewModel.weight.postValue(null);
            }
            // Reminders follow the same steps, using the start, end and repeat interval to find
            // the next occurrence; the results go to height and age, and no rule clears both.
            ReminderEntity activeItem2 = ScheduleUtils.findNearestRule(
                    instance,
                    (List) androidx.room.util.DBUtil.performBlocking(AppContext.INSTANCE.getDatabase().activityDao().database, true, false, new HealthQueries(5)));
            if (activeItem2 != null) {
                long millis2 = ScheduleUtils.nextOccurrence(instance, activeItem2.getTimeStart(),
                        activeItem2.getTimeEnd(), activeItem2.getRepeatInterval(),
                        activeItem2.isDayMonday(), activeItem2.isDayTuesday(),
                        activeItem2.isDayWednesday(), activeItem2.isDayThursday(),
                        activeItem2.isDayFriday(), activeItem2.isDaySaturday(),
                        activeItem2.isDaySunday());
                MutableLiveData data2 = viewModel.height;
                Context reminderContext = viewModel.application;
                data2.postValue(reminderContext.getString(R.string.TypeReminder) + " #" + activeItem2.getName());
                String time3 = DateUtils.getRelativeTimeSpanString(millis2, System.currentTimeMillis(), 1000L, 8).toString();
                if (DateUtils.isToday(millis2)) {
                    time3 = time3 + " (" + ScheduleUtils.formatDateRange(1, millis2, millis2) + ")";
                } else {
                    StringBuilder flags2 = new StringBuilder();
                    flags2.append(time3);
                    flags2.append(" (");
                    long start2 = millis2;
                    flags2.append(ScheduleUtils.formatDateRange(524306, start2, start2));
                    flags2.append(" ");
                    flags2.append(ScheduleUtils.formatDateRange(1, start2, start2));
                    flags2.append(")");
                    time3 = flags2.toString();
                }
                viewModel.age.postValue(time3);
            } else {
                viewModel.height.postValue(null);
                viewModel.age.postValue(null);
            }
            // Feature text is built only for devices supporting distance, appended in a fixed
            // order: authorization when cooperation is on, heart rate if supported, steps, sleep
            // if supported, notifications and alarms; other devices post null.
            if (currentDevice.supportsDistance()) {
                String str2 = "";
                if (prefs.isAuthCooperation()) {
                    Context context2 = viewModel.application;
                    str2 = str2 + context2.getString(R.string.device_feature_authorization);
                }
                if (currentDevice.hasHeartRate()) {
                    if (!str2.isEmpty()) {
                        str2 = str2 + "";
                    }
                    Context context3 = viewModel.application;
                    str2 = str2 + context3.getString(R.string.device_feature_heart_rate);
                }
                if (!str2.isEmpty()) {
                    str2 = str2 + "";
                }
                Context context4 = viewModel.application;
                String str3 = str2 + context4.getString(R.string.device_feature_steps);
                if (currentDevice.hasSleepSupport()) {
                    if (!str3.isEmpty()) {
                        str3 = str3 + "";
                    }
                    Context context5 = viewModel.application;
                    str3 = str3 + context5.getString(R.string.device_feature_sleep);
                }
                if (!str3.isEmpty()) {
                    str3 = str3 + "";
                }
                Context context6 = viewModel.application;
                String str4 = str3 + context6.getString(R.string.device_feature_notifications);
                if (!str4.isEmpty()) {
                    str4 = str4 + "";
                }
                Context context7 = viewModel.application;
                viewModel.gender.postValue(str4 + context7.getString(R.string.device_feature_alarms));
            } else {
                viewModel.gender.postValue(null);
            }
            // The active do-not-disturb entry gives a start and end range; the label uses the
            // relative start time and both formatted ends, with a date part placed in front when
            // the start is not today.
            DndEntity dnd = ScheduleUtils.findActiveEntry(
                    instance,
                    (List) androidx.room.util.DBUtil.performBlocking(AppContext.INSTANCE.getDatabase().activityDao().database, true, false, new HealthQueries(9)));
            MutableLiveData mutableLiveData5 = viewModel.sleepEnd;
            if (dnd != null) {
                mutableLiveData5.postValue(dnd);
                long[] range = ScheduleUtils.computeActiveRange(instance, dnd.getTimeStart(),
                        dnd.getTimeEnd(), dnd.isDayMonday(), dnd.isDayTuesday(),
                        dnd.isDayWednesday(), dnd.isDayThursday(), dnd.isDayFriday(),
                        dnd.isDaySaturday(), dnd.isDaySunday());
                MutableLiveData mutableLiveData6 = viewModel.deviceName;
                Context context8 = viewModel.application;
                mutableLiveData6.postValue(context8.getString(R.string.TypeDND) + " #" + dnd.getName());
                String time5 = DateUtils.getRelativeTimeSpanString(range[0]).toString();
                String time6 = ScheduleUtils.formatDate(range[0]) + "" + ScheduleUtils.formatDate(range[1]);
                if (DateUtils.isToday(range[0])) {
                    time5 = time5 + " (" + time6 + ")";
                } else {
                    StringBuilder flags3 = new StringBuilder();
                    flags3.append(time5);
                    flags3.append(" (");
                    long start3 = range[0];
                    flags3.append(ScheduleUtils.formatDateRange(524306, start3, start3));
                    flags3.append(" ");
                    flags3.append(time6);
                    flags3.append(")");
                    time5 = flags3.toString();
                }
                viewModel.sleepStart.postValue(time5);
                // Returning here means the null posts below run only when no entry is active.
                return;
            }
            mutableLiveData5.postValue(null);
            viewModel.deviceName.postValue(null);
            viewModel.sleepStart.postValue(null);
        } catch (Exception ex) {
            // A failure in this last stage stops at the first failing step, and values posted
            // before it stay in place.
            AppContext.INSTANCE.logError("MainViewModel.refreshFromDatabase", ex);
        }
    }
}
