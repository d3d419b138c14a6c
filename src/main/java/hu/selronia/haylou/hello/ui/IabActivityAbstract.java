/*
 * Decides whether the premium purchase is active and stores that result in static fields and
 * preferences. onCreate reuses a recent check; otherwise startBillingConnection binds the Play
 * Store billing service. The query listener then fetches owned purchases, and the update listener
 * receives purchase changes; both pass the purchases to verifyPurchases. verifyPurchases
 * acknowledges purchases that are not yet acknowledged, applies a retry grace counter and an
 * installed-app order-id rule, and persists the flag. When premium is lost outside unrestricted
 * device mode, it also resets premium-only settings. onDestroy tears the client down and drops the
 * listeners' activity references.
 */
package hu.selronia.haylou.hello.ui;

import android.content.ComponentName;
import app.device.DeviceService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Menu;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zza;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.device.AppContext;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.PreferenceDatabase;
import hu.selronia.haylou.hello.ui.alarm.AlarmFragment;
import hu.selronia.haylou.hello.ui.call.CallFragment;
import hu.selronia.haylou.hello.ui.dnd.DndFragment;
import hu.selronia.haylou.hello.ui.notifications.NotificationFragment;
import hu.selronia.haylou.hello.ui.text.TextFragment;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.MenuImpl;
import unnamed.BillingConnection;
import unnamed.AlertDialogBuilder;
import unnamed.BillingResultCodes;
import unnamed.PurchasesReceiver;
import unnamed.PurchaseBroadcastManager;
import unnamed.AcknowledgeParams;
import app.device.DeviceCapabilities;
import unnamed.DndResetTask;
import unnamed.AcknowledgeListener;
import unnamed.AcknowledgeResponseHandler;
import unnamed.PlayBillingClient;
import unnamed.AcknowledgeTask;
import unnamed.PlayBillingClientImpl;
import unnamed.AcknowledgeTimeoutTask;
import unnamed.BillingStateListener;
import unnamed.DialogHost;
import unnamed.BillingResponse;
import unnamed.ConnectionTimestamps;
import unnamed.PurchasesListener;
import unnamed.NotificationResetTask;
import unnamed.QueryPurchasesTask;
import unnamed.AlarmResetTask;
import unnamed.BluetoothHelper;
import app.device.AppPreferences;

public abstract class IabActivityAbstract extends BaseActivityAbstract {

    /**
     * Analytics user property that is set to null whenever the result is not premium or a stored
     * order id is dropped.
     */
    public static final String premiumUserProperty = BluetoothHelper.decode(new byte[] {}, (byte) 5);

    /**
     * Process-wide result of the last verification, shared by every activity subclass.
     * verifyPurchases sets it, and the update listener clears it on response code 1.
     */
    public static boolean isPremium = false;
    /**
     * Wall-clock millis of the last completed verification. A value of 0 makes onCreate reconnect.
     * verifyPurchases sets it; setPremiumCheckValid(false) and each handled purchase update reset
     * it to zero.
     */
    public static long premiumCheckTime = 0L;

    /**
     * Created by startBillingConnection and nulled in onDestroy. verifyPurchases and both
     * listeners bail out or report a failure when it is null or not ready.
     */
    public PlayBillingClient billingClient;
    public PurchaseUpdateListener purchaseListener;
    public PurchaseQueryListener queryListener;
    public AcknowledgeListener responseCallback;
    /**
     * Remembers, per activity instance, that a marker app was detected, so later checks skip the
     * resolve and the package scan.
     */
    public boolean markerAppFound = false;

    /**
     * Decoded lazily on the first premium result and then kept for the life of the process; copied
     * into markerPackages.
     */
    public static String firstMarker = null;
    public static String secondMarker = null;
    public static String thirdMarker = null;
    public static String fourthMarker = null;
    public static String fifthMarker = null;
    public static String sixthMarker = null;
    public static String seventhMarker = null;
    public static String eighthMarker = null;
    public static String ninthMarker = null;
    /**
     * When a marker app is installed, an order id must start with this prefix to be accepted.
     */
    public static String orderIdPrefix = null;
    /**
     * An app label matches when it contains labelMarkerOne or labelMarkerTwo, and also contains
     * labelMarkerThree.
     */
    public static String labelMarkerOne = null;
    public static String labelMarkerTwo = null;
    public static String labelMarkerThree = null;
    /**
     * Nine slots, one per decoded marker. Package names are matched with contains, so a marker
     * only needs to be a substring.
     */
    public static String[] markerPackages = new String[9];

    /**
     * Action of an intent whose resolvable activity alone counts as a marker app.
     */
    public static final String markerIntentAction = BluetoothHelper.decode(new byte[] {}, (byte) 10);

    /**
     * Product type passed to the purchases query; an empty value makes the query report
     * INVALID_SKU_TYPE.
     */
    public static final String skuType = BluetoothHelper.decode(new byte[] {}, (byte) 8);
    /**
     * Only purchases whose productId equals this, and whose packageName equals this app's, are
     * checked further.
     */
    public static final String premiumProductId = BluetoothHelper.decode(new byte[] {}, (byte) 5);

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getClass().getSimpleName();

        // Example: with tn = 50,000,000 the lower bound is 14,000,000. A stored time of 20,000,000
        // is reused and 10,000,000 is not. Anything above tn (clock set back) also forces a
        // reconnect.
        final long tn = System.currentTimeMillis();
        // a check done within the last ten hours is still valid
        if ((premiumCheckTime > tn-36000000L &&
                premiumCheckTime <= tn)) {
            // With true this leaves the timestamp as it is. No billing connection is made, so
            // isPremium keeps its last value.
            setPremiumCheckValid(true);
        } else {
            // The outcome arrives asynchronously through the query and update listeners.
            startBillingConnection();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Sets the menu implementation's optionalIconsVisible flag before the superclass handles
        // the menu; other Menu types are left alone.
        if (menu instanceof MenuImpl) {
            ((MenuImpl)menu).optionalIconsVisible = true;
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy()
    {
        // Teardown runs only for a ready client. A client that is not ready is left untouched, and
        // its field is not cleared.
        if (billingClient != null && billingClient.isReady()) {
            PlayBillingClientImpl client = (PlayBillingClientImpl) billingClient;
            try {
                // Unregisters the purchases-updated receiver that startBillingConnection
                // registered.
                client.broadcastManager.unregister();
                BillingConnection connection = client.serviceConnection;
                if (connection != null) {
                    // Under the connection's lock, the query listener is detached and the
                    // connection is marked disconnected before the unbind.
                    synchronized (connection.lock) {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }
                // Unbinds only when a service was actually obtained, then drops the connection.
                if (client.serviceConnection != null && client.service != null) {
                    zza.zza("BillingClient", "Unbinding from service.");
                    client.context.unbindService(client.serviceConnection);
                    client.serviceConnection = null;
                }
                client.service = null;
                ExecutorService executorService = client.executor;
                if (executorService != null) {
                    // shutdownNow stops queued and running billing tasks such as acknowledge or
                    // query work.
                    executorService.shutdownNow();
                    client.executor = null;
                }
            } catch (Exception e) {
                zza.zzb("BillingClient",
                        "There was an exception while ending connection: " + String.valueOf(e));
            } finally {
                // Done in finally so the client always ends in state 3, which
                // startBillingConnection treats as closed, even if teardown threw.
                client.connectionState = 3;
            }
            billingClient = null;
        }
        // Clearing the weak references makes any later callback on these listener objects return
        // early.
        if (purchaseListener != null) {
            if (purchaseListener.activityRef != null) {
                purchaseListener.activityRef.clear();
                purchaseListener.activityRef = null;
            }
            purchaseListener = null;
        }
        if (queryListener != null) {
            if (queryListener.activityRef != null) {
                queryListener.activityRef.clear();
                queryListener.activityRef = null;
            }
            queryListener = null;
        }
        responseCallback = null;
        super.onDestroy();
    }

    /**
     * Called with each purchase list from the query or update listener; it is the only method that
     * writes isPremium from purchase data. For each purchase of this app's premium product,
     * validity comes from the h5 call. A valid purchase records its order id, an unacknowledged
     * one gets an acknowledge request, and a pending one clears the result. It then applies the
     * retry grace and the marker-app order-id rule, persists the flag, and resets premium-only
     * settings when premium is lost.
     */
    public static void verifyPurchases(IabActivityAbstract ref, List<Purchase> purchases)
    {
        boolean found = false;
        // Holds the order id of the last valid purchase in list order. If none is valid it stays
        // empty, which makes the marker-app rule reject premium.
        String orderIdToStore = "";

        if (ref.billingClient != null && ref.billingClient.isReady()) {
            // A null list skips the loop and leaves found false, so the grace counter below still
            // applies.
            if (purchases != null) {
                Purchase purchase;
                boolean purchasesValid;
                boolean verifyDeveloperPayload;
                Iterator purchasesIterator = purchases.iterator();
                while (purchasesIterator.hasNext()) {
                    purchase = (Purchase) purchasesIterator.next();
                    purchase.a_4.optString("developerPayload");
                    String packageName = purchase.a_4.optString("packageName");
                    String productId = purchase.a_4.optString("productId");
                    // Any other package or product is invalid without calling h5.
                    if (packageName.equals(ref.getPackageName()) && productId.equals(premiumProductId)) {
                        try {
                            verifyDeveloperPayload = MediaSessionCompat.h5("",
                                    purchase.a, purchase.b);
                        } catch (IOException e) {
                            // An IOException counts as invalid and is logged instead of aborting
                            // the loop.
                            verifyDeveloperPayload = false;
                            AppContext.instance.logError("IAB.verifyDeveloperPayload()", e);
                        }
                        purchasesValid = verifyDeveloperPayload;
                    } else {
                        purchasesValid = false;
                    }

                    if (purchasesValid) {
                        // Stored before the pending check, so a later pending purchase still
                        // leaves its order id here.
                        orderIdToStore = purchase.a_4.optString("orderId");
                        purchase.getPurchaseToken();
                        // A missing acknowledged field defaults to true, so only an explicit false
                        // triggers acknowledgement.
                        if (!purchase.a_4.optBoolean("acknowledged", true)) {
                            if (ref.billingClient != null && ref.billingClient.isReady()) {
                                // One handler is created per activity and reused for every
                                // acknowledgement.
                                if (ref.responseCallback == null) {
                                    ref.responseCallback = new AcknowledgeResponseHandler(ref);
                                }
                                String purchaseToken = purchase.getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                                acknowledgeParams.purchaseToken = purchaseToken;
                                PlayBillingClient billingClient = ref.billingClient;
                                AcknowledgeListener listener = ref.responseCallback;
                                PlayBillingClientImpl client = (PlayBillingClientImpl) billingClient;
                                // Each failure branch reports a result code straight to the
                                // handler instead of calling the service.
                                if (!client.isReady()) {
                                    ((AcknowledgeResponseHandler) listener).onAcknowledged(BillingResultCodes.SERVICE_DISCONNECTED);
                                } else if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
                                    zza.zzb("BillingClient", "Please provide a valid purchase token.");
                                    ((AcknowledgeResponseHandler) listener).onAcknowledged(BillingResultCodes.INVALID_PURCHASE_TOKEN);
                                } else if (!client.acknowledgeSupported) {
                                    ((AcknowledgeResponseHandler) listener).onAcknowledged(BillingResultCodes.FEATURE_NOT_SUPPORTED);
                                } else if (client.executeAsync(new AcknowledgeTask(client, acknowledgeParams, listener), 30000L,
                                        new AcknowledgeTimeoutTask(listener)) == null) {
                                    ((AcknowledgeResponseHandler) listener).onAcknowledged(client.getResultForNullFuture());
                                }
                            }
                        } else if (purchase.a_4.optInt("purchaseState", 1) == 4) {
                            // an acknowledged but still pending purchase clears what was found so far
                            found = false;
                            continue;
                        }

                        // A valid purchase counts whether or not acknowledgement was needed; the
                        // acknowledge outcome does not change found.
                        found = true;
                    }
                }
            }

            // Without a preference store nothing is stored, and isPremium and the check time keep
            // their previous values.
            AppPreferences ps = AppContext.instance.getPreferences();
            if (ps != null) {

                if (found) {
                    // A confirmed purchase restarts the grace counter.
                    ps.putInt("pref_premium_check_counter", 0);
                } else {
                    // While retries are allowed, up to four unconfirmed checks in a row still
                    // count as premium. Example: counter 3 becomes 4 and found is true. Next time
                    // 4 is not below 4, so found stays false and the counter stays at 4.
                    if (ps.canRetryPremiumCheck()) {
                        int value = ps.getInt("pref_premium_check_counter", 0);
                        if (ps.getInt("pref_premium_check_counter", 0) < 4) {
                            ps.putInt("pref_premium_check_counter", value+1);
                            found = true;
                        }
                    }
                }

                isPremium = found;
                SharedPreferences prefs = ref.preferences;
                // Marks this check as fresh for the reuse window in onCreate.
                premiumCheckTime = System.currentTimeMillis();
                // Markers are decoded once per process, and only after a premium result, because
                // only the premium branch below uses them.
                if (isPremium &&
                        firstMarker == null) {
                    firstMarker = BluetoothHelper.decodeMarker(BluetoothHelper.encodedMarker1);
                    secondMarker = BluetoothHelper.decodeMarker(BluetoothHelper.encodedMarker2);
                    thirdMarker = BluetoothHelper.decodeMarker(BluetoothHelper.encodedMarker3);
                    fourthMarker = BluetoothHelper.decodeMarker(BluetoothHelper.encodedMarker4);
                    fifthMarker = BluetoothHelper.decodeMarker(BluetoothHelper.encodedMarker5);
                    sixthMarker = BluetoothHelper.decodeMarker(BluetoothHelper.encodedMarker6);
                    seventhMarker = BluetoothHelper.decodeMarker(BluetoothHelper.encodedMarker7);
                    eighthMarker = BluetoothHelper.decodeMarker(BluetoothHelper.encodedMarker8);
                    ninthMarker = BluetoothHelper.decodeMarker(BluetoothHelper.encodedMarker9);
                    markerPackages[0] = firstMarker;
                    markerPackages[1] = secondMarker;
                    markerPackages[2] = thirdMarker;
                    markerPackages[3] = fourthMarker;
                    markerPackages[4] = fifthMarker;
                    markerPackages[5] = sixthMarker;
                    markerPackages[6] = seventhMarker;
                    markerPackages[7] = eighthMarker;
                    markerPackages[8] = ninthMarker;
                    orderIdPrefix = BluetoothHelper.decode(BluetoothHelper.encodedOrderPrefix,
                            (byte)16);
                    // The result is discarded; only orderIdPrefix is kept.
                    BluetoothHelper.decode(BluetoothHelper.encodedSecondaryPrefix,
                            (byte)16);
                    labelMarkerOne = BluetoothHelper.decode(new byte[] {}, (byte)3);
                    labelMarkerTwo = BluetoothHelper.decode(new byte[] {}, (byte)3);
                    labelMarkerThree = BluetoothHelper.decode(new byte[] {}, (byte)5);
                }

                if (isPremium) {
                    SharedPreferences prefs2 = ref.preferences;

                    // when a marker app is installed, premium also needs the stored order id
                    if (!ref.markerAppFound) {
                        // Exceptions while resolving the intent are ignored, and the code falls
                        // through to the package scan.
                        try {
                            PackageManager packageManager = ref.getPackageManager();
                            Intent i = new Intent(markerIntentAction);
                            ResolveInfo activityInfo = packageManager.resolveActivity(i, 0);
                            if (activityInfo != null) {
                                ref.markerAppFound = true;
                            }
                        } catch (Exception ignored) { }
                    }
                    // Scans every installed app, first comparing package names against the nine
                    // markers and then labels against the label markers. The first hit stops the
                    // scan.
                    if (!ref.markerAppFound) {
                        PackageManager pm = ref.getPackageManager();
                        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
                        for (ApplicationInfo app: apps) {
                            for (String marker: markerPackages) {
                                if (app.packageName.contains(marker)) {
                                    ref.markerAppFound = true;
                                    break;
                                }
                            }
                            if (ref.markerAppFound) {
                                break;
                            }

                            if (!app.packageName.startsWith("")) {
                                continue;
                            }

                            // Apps without a label are skipped.
                            CharSequence appLabelCS = pm.getApplicationLabel(app);
                            if (appLabelCS == null) {
                                continue;
                            }

                            String appLabel = appLabelCS.toString();
                            if ((appLabel.contains(labelMarkerOne) ||
                                    appLabel.contains(labelMarkerTwo)) &&
                                    appLabel.contains(labelMarkerThree)) {
                                ref.markerAppFound = true;
                                break;
                            }
                        }
                        apps.clear();
                    }

                    if (ref.markerAppFound) {
                        // Premium survives only if the last valid order id is non-empty, starts
                        // with orderIdPrefix, and equals the stored pref_premium_order_id; every
                        // other case drops it.
                        if (orderIdToStore != null &&
                                !orderIdToStore.isEmpty() &&
                                orderIdToStore.startsWith(orderIdPrefix)) {
                            String lastOrderId = prefs2.getString("pref_premium_order_id",
                                    "");
                            if (!lastOrderId.equals(orderIdToStore)) {
                                isPremium = false;
                            }
                        } else {
                            isPremium = false;
                        }
                    } else {
                        // Without a marker app premium stands. A previously stored order id is
                        // removed and the analytics property is cleared.
                        if (prefs2 != null &&
                                prefs2.contains("pref_premium_order_id")) {
                            prefs2.edit()
                                    .remove("pref_premium_order_id")
                                    .apply();
                            AppContext.instance.getAnalytics().setUserProperty(IabActivityAbstract.premiumUserProperty, null);
                        }
                    }
                } else {
                    // Each non-premium result clears the analytics property.
                    AppContext.instance.getAnalytics().setUserProperty(premiumUserProperty, null);
                }

                // The final flag is written to both the app preference store and the activity's
                // shared preferences.
                boolean isPremium2 = isPremium;
                ps.putBoolean(AppPreferences.KEY_PREMIUM,
                        isPremium2);
                if (prefs != null) {
                    prefs.edit()
                            .putBoolean("pref_premium", isPremium2)
                            .apply();
                }

                // Resets premium-only settings to free defaults, except in unrestricted device
                // mode. Each block below handles one feature area.
                if (!isPremium &&
                        DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)) != DeviceCapabilities.UNRESTRICTED) {
                    // notifications
                    {
                        int notificationType = NotificationFragment.DEFAULT_INDEX;
                        NotificationDatabase bdb = AppContext.instance.getNotificationDatabase();
                        // The notification reset runs on the notification database's disk executor
                        // and is given the activity's shared preferences.
                        NotificationDatabase.executors.diskIO.execute(new NotificationResetTask(bdb, prefs));
                    }

                    // call
                    {
                        int callType = CallFragment.NOT_SET;
                        ArrayMap<String, Boolean> callNetworks;
                        // Reads the call network group under the preference store's lock.
                        synchronized (ps) {
                            callNetworks = ps.getBooleanGroup(AppPreferences.KEY_CALL_NET_GROUP);
                        }
                        int rc = 0;
                        if (callNetworks.get("pref_call_net_messenger").booleanValue()) {
                            rc++;
                        }
                        if (callNetworks.get("pref_call_net_whatsapp").booleanValue()) {
                            rc++;
                        }
                        if (callNetworks.get("pref_call_net_viber").booleanValue()) {
                            rc++;
                        }
                        if (callNetworks.get("pref_call_net_line").booleanValue()) {
                            rc++;
                        }
                        if (callNetworks.get("pref_call_net_telegram").booleanValue()) {
                            rc++;
                        }
                        if (callNetworks.get("pref_call_net_signal").booleanValue()) {
                            rc++;
                        }
                        if (callNetworks.get("pref_call_net_discord").booleanValue()) {
                            rc++;
                        }
                        if (callNetworks.get("pref_call_net_slack").booleanValue()) {
                            rc++;
                        }
                        // Free use keeps at most one call network. With two or more enabled, all
                        // eight are switched off; a single one is kept. Example: WhatsApp and
                        // Signal both on gives rc 2, so both are cleared.
                        if (rc > 1) {
                            ps.putBoolean("pref_call_net_messenger",
                                    false);
                            ps.putBoolean("pref_call_net_whatsapp",
                                    false);
                            ps.putBoolean("pref_call_net_viber",
                                    false);
                            ps.putBoolean("pref_call_net_line",
                                    false);
                            ps.putBoolean("pref_call_net_telegram",
                                    false);
                            ps.putBoolean("pref_call_net_signal",
                                    false);
                            ps.putBoolean("pref_call_net_discord",
                                    false);
                            ps.putBoolean("pref_call_net_slack",
                                    false);
                        }
                        // The vibration count is reset however many networks were on.
                        ps.reset("pref_call_vibration_times");
                    }

                    // text
                    {
                        int textType = TextFragment.DEFAULT_INDEX;
                        // The value is parsed as a JSON array. More than one entry resets it to
                        // the default, a single entry is kept, and an unparsable value is only
                        // logged.
                        String replacementVal = ps.getTextCharacterReplacement();
                        if (replacementVal != null &&
                                !replacementVal.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(replacementVal);
                                int length = jsonArray.length();
                                int repCount = 0;
                                if (length > 1) {
                                    repCount = 0+1;
                                }
                                if (repCount > 0) {
                                    ps.reset("pref_text_character_replacement_value");
                                }
                            } catch (JSONException e) {
                                Log.e("HelloHaylou",
                                        "", e);
                            }
                        }
                    }

                    // alarm
                    {
                        int flagsValue = AlarmFragment.DEFAULT_FLAGS;
                        AppDatabase adb = AppContext.instance.getDatabase();
                        // The alarm and DND resets run on the database's secondary executor rather
                        // than on the calling thread.
                        AppContext.instance.getDatabase().getDbHolder().secondary.execute(new AlarmResetTask(adb));
                    }

                    // dnd
                    {
                        int typeValue = DndFragment.NONE;
                        AppDatabase adb = AppContext.instance.getDatabase();
                        AppContext.instance.getDatabase().getDbHolder().secondary.execute(new DndResetTask(adb));
                    }

                    // battery
                    {
                        // Battery thresholds and repeat intervals go back to their defaults.
                        ps.reset("pref_battery_phone_low_level_in_percent");
                        ps.reset("pref_battery_phone_low_repeat_interval");
                        ps.reset("pref_battery_phone_full_level_in_percent");
                        ps.reset("pref_battery_phone_full_repeat_interval");
                        ps.reset("pref_battery_notification_level_in_percent");
                        ps.reset("pref_battery_notification_repeat_interval");
                    }

                    // weather
                    {
                        // Weather falls back to OPEN_WEATHER_MAP with automatic location updates
                        // off.
                        ps.putString("pref_weather_provider",
                                "OPEN_WEATHER_MAP");
                        ps.putBoolean("pref_weather_location_auto_update",
                                false);
                    }

                    // Chart sort and normalize choices are removed from the shared preferences.
                    if (prefs != null) {
                        prefs.edit()
                                .remove("pref_step_chart_sort")
                                .remove("pref_sleep_chart_sort")
                                .remove("pref_pulse_chart_sort")
                                .remove("pref_pulse_chart_normalize")
                                .apply();
                    }
                }
                // Passing true leaves premiumCheckTime as just set.
                ref.setPremiumCheckValid(true);
            }

        } else {
            // With no usable client, clearing the timestamp makes the next onCreate reconnect.
            // isPremium is left unchanged.
            ref.setPremiumCheckValid(false);
        }
    }

    public void showErrorDialog(String message)
    {
        // The OK button is given no listener of its own.
        AlertDialogBuilder err = new AlertDialogBuilder(this);
        ((DialogHost.Builder) err).params.message = message;
        err.setPositiveButton(android.R.string.ok, null);
        err.create().show();
    }

    /**
     * Each call builds a new client and new listeners and replaces the fields. The ready, state 1
     * and state 3 checks report to the query listener at once; otherwise a bind is attempted.
     */
    public void startBillingConnection()
    {
        purchaseListener = new PurchaseUpdateListener(this);
        billingClient = new PlayBillingClientImpl(null,this,
                purchaseListener);
        queryListener = new PurchaseQueryListener(this);

        PurchaseQueryListener listenerMain = queryListener;
        PlayBillingClientImpl client = (PlayBillingClientImpl) billingClient;
        if (client.isReady()) {
            zza.zza("BillingClient", "Service connection is valid. No need to re-initialize.");
            listenerMain.onQueryResponse(BillingResultCodes.OK);
            return;
        }

        int state = client.connectionState;
        // State 1 means connecting and state 3 means closed; any other state starts a new
        // connection.
        if (state == 1) {
            zza.zzb("BillingClient", "Client is already in the process of connecting to billing service.");
            listenerMain.onQueryResponse(BillingResultCodes.ALREADY_CONNECTING);
        } else if (state == 3) {
            zza.zzb("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            listenerMain.onQueryResponse(BillingResultCodes.SERVICE_DISCONNECTED);
        } else {
            // The client is marked as connecting before binding, so a second call sees state 1.
            client.connectionState = 1;
            PurchaseBroadcastManager broadcastManager = client.broadcastManager;
            PurchasesReceiver receiver = broadcastManager.receiver;
            Context context = broadcastManager.context;
            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The registered flag keeps the receiver from being registered twice.
            if (!receiver.registered) {
                context.registerReceiver(receiver.manager.receiver, intentFilter);
                receiver.registered = true;
            }
            zza.zza("BillingClient", "Starting in-app billing setup.");
            // The connection is built with the query listener, which receives the connection
            // result.
            client.serviceConnection = new BillingConnection(client, listenerMain);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first service resolved for the bind intent is used, and it must belong to
            // the Play Store package with a non-null class name.
            List<ResolveInfo> queryIntentServices = client.context.getPackageManager().queryIntentServices(intent, 0);
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                ResolveInfo resolveInfo = queryIntentServices.get(0);
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                if (serviceInfo != null) {
                    String servicePackage = serviceInfo.packageName;
                    String serviceName = resolveInfo.serviceInfo.name;
                    if ("com.android.vending".equals(servicePackage) && serviceName != null) {
                        ComponentName componentName = new ComponentName(servicePackage, serviceName);
                        Intent intent2 = new Intent(intent);
                        intent2.setComponent(componentName);
                        intent2.putExtra("playBillingLibraryVersion", client.libraryVersion);
                        // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns, and
                        // the result comes later through the connection.
                        if (client.context.bindService(intent2, client.serviceConnection, 1)) {
                            zza.zza("BillingClient", "Service was bonded successfully.");
                            return;
                        } else {
                            zza.zzb("BillingClient", "Connection to Billing service is blocked.");
                        }
                    } else {
                        zza.zzb("BillingClient", "The device doesn't have valid Play Store.");
                    }
                }
            }
            // Every failed path ends here: the state goes back to 0 and the listener is told
            // billing is unavailable.
            client.connectionState = 0;
            zza.zza("BillingClient", "Billing service unavailable on device.");
            listenerMain.onQueryResponse(BillingResultCodes.BILLING_UNAVAILABLE);
        }
    }

    /**
     * Only false has an effect: it zeroes premiumCheckTime so the next onCreate starts a billing
     * connection. True changes nothing.
     */
    public void setPremiumCheckValid(boolean premiumCheckValid)
    {
        if (!premiumCheckValid) {
            premiumCheckTime = 0L;
        }
    }

    /**
     * Receives purchase updates from the client and holds the activity only weakly, so the
     * listener does not keep a destroyed activity alive.
     */
    public static class PurchaseUpdateListener implements PurchasesListener {

        public WeakReference<IabActivityAbstract> activityRef;

        public PurchaseUpdateListener(IabActivityAbstract ref)
        {
            activityRef = new WeakReference<IabActivityAbstract>(ref);
        }

        @Override
        public void onPurchasesUpdated(BillingResponse result, List<Purchase> list)
        {
            // Returns silently when the activity is gone or its client has been released.
            if (activityRef != null &&
                    activityRef.get() != null) {
                IabActivityAbstract ref = activityRef.get();
                if (ref == null) {
                    return;
                }
                if (ref.billingClient == null) {
                    return;
                }
                int responseCode = result.code;
                switch (responseCode) {
                    case 0:
                        // Before verifying, logs a select-content analytics event tagged with the
                        // display name.
                        if (ref.preferences != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID,
                                    "name: " + ConnectionTimestamps.getDisplayName(ref.preferences));
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,
                                    "purchase.premium");
                            AppContext.instance.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,
                                    bundle);
                        }

                        verifyPurchases(ref, list);
                        // Zeroed after verification so the next onCreate checks again instead of
                        // reusing this result.
                        premiumCheckTime = 0L;
                        break;
                    case 1:
                        // Code 1 revokes premium in memory and deletes the stored premium flag and
                        // grace counter. It does not verify and shows no dialog.
                        premiumCheckTime = 0L;
                        isPremium = false;
                        AppPreferences pref = AppContext.instance.getPreferences();
                        if (pref != null) {
                            String[] keys = {AppPreferences.KEY_PREMIUM, "pref_premium_check_counter"};
                            synchronized (pref) {
                                PreferenceDatabase.INSTANCE.preferenceDao().deleteKeys(keys);
                            }
                        }
                        return;
                    case 7:
                        // Code 7 still verifies the returned purchases, then shows the error
                        // dialog.
                        verifyPurchases(ref, list);
                        premiumCheckTime = 0L;
                        ref.showErrorDialog(
                                "Error purchasing: " +
                                        MediaSessionCompat.n2(result.code));
                        break;
                    // The other listed codes only show an error dialog whose text is built from
                    // the code via n2; premium state is untouched. Unlisted codes are ignored.
                    case -3:
                    case -2:
                    case -1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 8:
                        ref.showErrorDialog(
                                "Error purchasing: " +
                                        MediaSessionCompat.n2(result.code));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Handles the connection result. On success it queries owned purchases and hands them to
     * verifyPurchases; every other outcome clears the check time.
     */
    public static class PurchaseQueryListener implements BillingStateListener {

        public WeakReference<IabActivityAbstract> activityRef;

        public PurchaseQueryListener(IabActivityAbstract ref)
        {
            activityRef = new WeakReference<IabActivityAbstract>(ref);
        }

        @Override
        public void onQueryResponse(BillingResponse responseCode)
        {
            Purchase.PurchasesResult purchasesResult;
            if (activityRef != null &&
                    activityRef.get() != null) {
                IabActivityAbstract ref = activityRef.get();
                // A missing preference store is also treated as failure.
                AppPreferences pref = AppContext.instance.getPreferences();

                if (responseCode.code == 0) {
                    if (ref.billingClient != null &&
                            ref.billingClient.isReady() &&
                            pref != null) {
                        PlayBillingClient billingClient = ref.billingClient;
                        String skuType = IabActivityAbstract.skuType;
                        PlayBillingClientImpl client = (PlayBillingClientImpl) billingClient;
                        if (!client.isReady()) {
                            purchasesResult = new Purchase.PurchasesResult(BillingResultCodes.SERVICE_DISCONNECTED, null);
                        } else if (TextUtils.isEmpty(skuType)) {
                            zza.zzb("BillingClient", "Please provide a valid SKU type.");
                            purchasesResult = new Purchase.PurchasesResult(BillingResultCodes.INVALID_SKU_TYPE, null);
                        } else {
                            // Blocks the calling thread for up to 5 seconds waiting on the query.
                            // A timeout or cancellation yields SERVICE_TIMEOUT, and any other
                            // exception yields INTERNAL_ERROR.
                            Future submit = client.executeAsync(new QueryPurchasesTask(client, skuType), 5000L, null);
                            try {
                                purchasesResult = (Purchase.PurchasesResult) submit.get(5000L, TimeUnit.MILLISECONDS);
                            } catch (TimeoutException | CancellationException ignored) {
                                purchasesResult = new Purchase.PurchasesResult(BillingResultCodes.SERVICE_TIMEOUT, null);
                            } catch (Exception ignored2) {
                                purchasesResult = new Purchase.PurchasesResult(BillingResultCodes.INTERNAL_ERROR, null);
                            }
                        }

                        BillingResponse responseCode2 = purchasesResult.a_4;
                        // Only codes 0 and 7 reach verifyPurchases; every other code falls through
                        // to clearing the check time.
                        switch (responseCode2.code) {
                            case 0:
                            case 7:
                                verifyPurchases(ref, purchasesResult.a);
                                return;
                        }
                    }
                }
                // Also reached when the connection failed or the query returned an error code.
                ref.setPremiumCheckValid(false);
            }
        }
    }
}
