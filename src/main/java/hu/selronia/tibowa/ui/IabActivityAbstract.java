/*
 * Connects to Google Play Billing from onCreate, checks the purchases it is given against three
 * product IDs, an order ID prefix and a signature check, and publishes ownership in static flags
 * that isPremium reads. startBillingConnection builds the client with listeners that hold weak
 * references to the activity, and onDestroy ends the connection and clears those references.
 * processPurchases acknowledges unacknowledged purchases and builds Base64 JSON payloads. When no
 * product is owned, it can grant products from stored preference flags for a few runs. It then
 * schedules background check tasks and hands the payload to billingHandler through reflection.
 */
package hu.selronia.tibowa.ui;

import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.lifecycle.LifecycleOwner;

import nativebridge.CallResultHolder;
import app.device.AppContext;
import app.device.AppPreferences;
import app.device.StringDecoder;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import hu.selronia.tibowa.uimanager.BinaryFormat;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class IabActivityAbstract extends Hilt_IabActivityAbstract {

    /**
     * One of the three product IDs that processPurchases matches; a purchase counts only if one of
     * its products equals one of these.
     */
    public static final String skuPrimary;

    static {
        skuPrimary = StringDecoder.decode(5, new byte[]{});
    }

    public static final String skuSecondary;

    static {
        skuSecondary = StringDecoder.decode(5, new byte[]{});
    }

    public static final String skuTertiary;

    static {
        skuTertiary = StringDecoder.decode(5, new byte[]{});
    }

    public static final String skuExtra;

    static {
        skuExtra = StringDecoder.decode(8, new byte[]{});
    }

    /**
     * The three ownership flags are static, so all instances of the activity share them, and only
     * processPurchases writes them, at its end, when preferences are available.
     */
    public static boolean ownsSkuPrimary;

    public static boolean ownsSkuSecondary;

    public static boolean ownsSkuTertiary;

    /**
     * Zero when billing was not ready or a purchase still awaits acknowledgement or payment;
     * otherwise the wall-clock milliseconds of the last completed check.
     */
    public static long lastVerifyTime;

    /** Premium: any of the three products is owned (the older screens' isPremium / purchased). */
    public static boolean isPremium() {
        return ownsSkuPrimary || ownsSkuSecondary || ownsSkuTertiary;
    }

    static {
        lastVerifyTime = 0L;
    }


    /**
     * A purchase with a non-null order ID is considered only if the ID starts with this prefix; a
     * null order ID passes this test.
     */
    public static final String orderIdPrefix;

    /** Read by the purchase check task alongside orderIdPrefix; never set here. */
    public static String productArray2;

    static {
        orderIdPrefix = StringDecoder.decode(16, new byte[]{});
    }

    /**
     * Receives the result through reflection at the end of processPurchases; if it is null, that
     * call throws and the exception is only logged.
     */
    public CallResultHolder billingHandler;
    /**
     * Filled together with prefKeyC to prefKeyM on the first processPurchases run that reaches
     * that branch; a null first element means nothing has been filled yet.
     */
    public static final String[] cachedStrings = new String[9];

    public static String prefKeyC;
    public static String prefKeyD;
    public static String prefKeyE;
    public static String prefKeyF;
    public static String prefKeyG;
    public static String prefKeyH;
    public static String prefKeyI;
    public static String prefKeyJ;
    public static String prefKeyK;
    public static String prefKeyL;
    public static String prefKeyM;

    static {
        prefKeyC = null;
        prefKeyD = null;
        prefKeyE = null;
        prefKeyF = null;
        prefKeyG = null;
        prefKeyH = null;
        prefKeyI = null;
        prefKeyJ = null;
        prefKeyK = null;
        prefKeyL = null;
        prefKeyM = null;
    }


    public static final String configKey;

    static {
        configKey = StringDecoder.decode(12, new byte[]{});
    }


    /**
     * Null before startBillingConnection and after onDestroy; processPurchases treats null or not
     * ready as "cannot verify".
     */
    public BillingClient billingClient;
    public PurchaseUpdateListener purchasesListener;
    public BillingSetupListener connectionListener;
    /**
     * Created lazily on the first unacknowledged purchase and then reused for every later
     * acknowledgement.
     */
    public PurchaseAcknowledgeListener acknowledgeListener;

    /**
     * Keys of the per-purchase objects in the acknowledged-purchase payload that processPurchases
     * builds.
     */
    public final String jsonKeyOrderId = StringDecoder.decode(new byte[]{}, "");
    public final String jsonKeyPurchaseTime;

    {
        this.jsonKeyPurchaseTime = StringDecoder.decode(new byte[]{}, "");
    }

    public final String jsonKeyPurchaseState;

    {
        this.jsonKeyPurchaseState = StringDecoder.decode(new byte[]{}, "");
    }

    public final String jsonKeyProduct;

    {
        this.jsonKeyProduct = StringDecoder.decode(new byte[]{}, "");
    }

    public final String jsonKeyPurchaseToken;

    {
        this.jsonKeyPurchaseToken = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Base64 of a JSON array with one entry for each verified purchase in the PURCHASED state,
     * acknowledged or not; rewritten on every processPurchases run that has preferences.
     */
    private String prchsjs = "";
    public boolean flagPending = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long now = System.currentTimeMillis();
        // billing is not started within ten hours after this fixed instant
        if (4112784000000L > now - 36000000L && 4112784000000L <= now) {
            return;
        }
        // When the early return above is taken, billingClient stays null, so a later
        // processPurchases call resets lastVerifyTime and returns without changing ownership.
        startBillingConnection();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // setOptionalIconsVisible exists only on MenuBuilder; the instanceof check leaves other
        // Menu implementations untouched.
        if (menu instanceof MenuBuilder)
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The connection is ended before the reference is dropped, and each listener's weak
        // reference is cleared, so a listener that outlives the activity cannot reach it through
        // activityRef.
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        if (purchasesListener != null) {
            if (purchasesListener.activityRef != null) {
                purchasesListener.activityRef.clear();
                purchasesListener.activityRef = null;
            }
            purchasesListener = null;
        }
        if (connectionListener != null) {
            if (connectionListener.activityRef != null) {
                connectionListener.activityRef.clear();
                connectionListener.activityRef = null;
            }
            connectionListener = null;
        }
        acknowledgeListener = null;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Math.random() is in [0, 1), so the delay ranges from 8000 up to just under 16000 ms; for
        // example, 0.25 gives 10000 ms.
        int delay = (int) (8000.0 + Math.random() * 8000.0);
        AppContext.instance.getExecutor().schedule(new IntegrityCheckTask(this, 0), delay, TimeUnit.MILLISECONDS);
    }


    public final void startBillingConnection() {
        // The listener must exist before the builder runs because setListener takes it; enabling
        // pending one-time purchases lets purchases arrive in the PENDING state that
        // processPurchases handles.
        purchasesListener = new PurchaseUpdateListener();
        purchasesListener.activityRef = new WeakReference<>(this);
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).enableAutoServiceReconnection().setListener(purchasesListener).build();
        connectionListener = new BillingSetupListener();
        connectionListener.activityRef = new WeakReference<>(this);
        // startConnection returns at once, and connectionListener receives the setup result later.
        billingClient.startConnection(connectionListener);
    }


    /**
     * Static and takes the activity explicitly, so it works on whatever instance is passed; every
     * step after the readiness check reads billingClient and preferences from that instance.
     */
    public static void processPurchases(IabActivityAbstract iaa, List<Purchase> purchases) {
        String sa = skuPrimary;
        String sb = skuSecondary;
        String sc = skuTertiary;
        // Without a ready client, nothing is verified: lastVerifyTime is zeroed and the ownership
        // flags keep their previous values.
        if (iaa.billingClient == null || !iaa.billingClient.isReady()) {
            lastVerifyTime = 0L;
            return;
        }

        // The constructor argument is only an initial capacity; the array grows as needed.
        JsonArray jsonAllPurchases = new JsonArray(6);
        String orderIdSa = null;
        String orderIdSb = null;
        String orderIdSc = null;
        boolean flagSa = false;
        boolean flagSb = false;
        boolean flagSc = false;
        boolean flagSyncPending = false;
        String payload;
        // A null or empty list leaves every flag false and the payload empty, but the preference
        // fallback below still runs.
        if (purchases != null && !purchases.isEmpty()) {
            JsonArray jsonAckPurchases = new JsonArray(6);
            for (Purchase purchase : purchases) {
                boolean flagPurchaseOk = false;
                purchase.getDeveloperPayload();
                String sku = null;
                // Only purchases for this app's own package that name at least one product are
                // checked further.
                if (purchase.getPackageName().equals(iaa.getPackageName()) && !purchase.getProducts().isEmpty()) {
                    // first product of the purchase that is one of the known SKUs
                    for (String product : purchase.getProducts()) {
                        if (product.equals(sa) || product.equals(sb) || product.equals(sc)) {
                            sku = product;
                            break;
                        }
                    }
                    // A signature check that throws is logged and leaves flagPurchaseOk false, so
                    // the purchase is treated as unverified.
                    if (sku != null && (purchase.getOrderId() == null || purchase.getOrderId().startsWith(orderIdPrefix))) {
                        String original = purchase.getOriginalJson();
                        String signature = purchase.getSignature();
                        try {
                            flagPurchaseOk = BinaryFormat.verifySignature(original, signature);
                        } catch (Exception ex) {
                            AppContext.instance.logError("IAB.verifyDeveloperPayload()", ex);
                        }
                    }
                }
                if (flagPurchaseOk) {
                    // Every verified PURCHASED entry goes into jsonAllPurchases, including the
                    // unacknowledged ones handled next.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        JsonObject jo1 = new JsonObject();
                        jo1.addProperty(StringDecoder.decode(new byte[]{}, ""), purchase.getOriginalJson());
                        jo1.addProperty(StringDecoder.decode(new byte[]{}, ""), purchase.getSignature());
                        jsonAllPurchases.add(jo1);
                        if (!purchase.isAcknowledged()) {
                            // An unacknowledged purchase is not counted as owned in this pass;
                            // acknowledging it sets flagSyncPending, so lastVerifyTime ends at
                            // zero.
                            flagPurchaseOk = false;
                            if (iaa.billingClient != null && iaa.billingClient.isReady()) {
                                if (iaa.acknowledgeListener == null) {
                                    iaa.acknowledgeListener = new PurchaseAcknowledgeListener(iaa);
                                }
                                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                                iaa.billingClient.acknowledgePurchase(acknowledgePurchaseParams, iaa.acknowledgeListener);
                                flagSyncPending = true;
                            }
                        } else {
                            // Only acknowledged purchases reach the payload. The product field is
                            // the purchase's first product, which can differ from the matched sku
                            // when the purchase lists several products.
                            flagPurchaseOk = true;
                            JsonObject jo2 = new JsonObject();
                            jo2.addProperty(iaa.jsonKeyOrderId, purchase.getOrderId());
                            jo2.addProperty(iaa.jsonKeyPurchaseTime, purchase.getPurchaseTime());
                            jo2.addProperty(iaa.jsonKeyPurchaseState, purchase.getPurchaseState());
                            jo2.addProperty(iaa.jsonKeyProduct, purchase.getProducts().get(0));
                            jo2.addProperty(iaa.jsonKeyPurchaseToken, purchase.getPurchaseToken());
                            jsonAckPurchases.add(jo2);
                        }
                    } else {
                        flagPurchaseOk = false;
                        // A PENDING purchase also forces lastVerifyTime to zero; other states
                        // simply leave the product unowned.
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                            flagSyncPending = true;
                        }
                    }
                }
                // True here only for a verified, PURCHASED and acknowledged purchase, so sku is
                // non-null. If the same SKU appears twice, the later purchase's order ID wins.
                if (flagPurchaseOk) {
                    if (sku.equals(sa)) {
                        flagSa = true;
                        orderIdSa = purchase.getOrderId();
                    } else if (sku.equals(sb)) {
                        flagSb = true;
                        orderIdSb = purchase.getOrderId();
                    } else if (sku.equals(sc)) {
                        flagSc = true;
                        orderIdSc = purchase.getOrderId();
                    }
                }
            }
            byte[] encodeBytes = jsonAckPurchases.toString().getBytes(StandardCharsets.UTF_8);
            // Base64.DEFAULT wraps lines and adds a trailing newline, so the payload contains line
            // breaks.
            payload = Base64.encodeToString(encodeBytes, Base64.DEFAULT);
        } else {
            flagSyncPending = false;
            orderIdSa = null;
            orderIdSb = null;
            orderIdSc = null;
            payload = "";
        }
        AppPreferences pref = AppContext.instance.getPreferences();
        // Without preferences, nothing is published: no flags, no lastVerifyTime, no scheduled
        // tasks and no handler call.
        if (pref != null) {
            iaa.prchsjs = Base64.encodeToString(jsonAllPurchases.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            if (flagSa || flagSb || flagSc) {
                // Owning any product clears the counter, so the fallback below starts again from
                // zero the next time nothing is owned.
                pref.removeAll(AppPreferences.countKey, AppPreferences.resetKey);
            } else {
                final String countKey = AppPreferences.countKey;
                int count = pref.getInt(countKey, 0);
                // With a stored 0 the count becomes 1, and 3 becomes 4, which ends the fallback
                // and removes staleKey; a negative stored value restarts at 0. Values are written
                // only below 10, so the stored counter stops at 9.
                count = count >= 0 ? (count + 1) : 0;
                if (count <= 3) {
                    if (!flagSa && pref.isPrimaryEnabled()) {
                        flagSa = true;
                    }
                    if (!flagSb && pref.isSecondaryEnabled()) {
                        flagSb = true;
                    }
                    if (!flagSc && pref.isTertiaryEnabled()) {
                        flagSc = true;
                    }
                } else {
                    pref.remove(AppPreferences.staleKey);
                }
                if (count < 10) {
                    pref.putInt(countKey, count);
                }
            }
            // Flags granted by the preference fallback are published the same way as verified
            // ones.
            ownsSkuPrimary = flagSa;
            ownsSkuSecondary = flagSb;
            ownsSkuTertiary = flagSc;
            if (flagSyncPending) {
                lastVerifyTime = 0L;
            } else {
                lastVerifyTime = System.currentTimeMillis();
            }
            if (1 == 0 && !ownsSkuSecondary && !ownsSkuTertiary) {
                AppContext.instance.getAnalytics().setUserProperty(sa, null);
                AppContext.instance.getAnalytics().setUserProperty(sb, null);
                AppContext.instance.getAnalytics().setUserProperty(sc, null);
            } else {
                // Both the array and the keys are static, so this decoding runs at most once per
                // process.
                if (cachedStrings[0] == null) {
                    cachedStrings[0] = StringDecoder.decode(10, new byte[]{});
                    cachedStrings[1] = StringDecoder.decode(10, new byte[]{});
                    cachedStrings[2] = StringDecoder.decode(10, new byte[]{});
                    cachedStrings[3] = StringDecoder.decode(10, new byte[]{});
                    cachedStrings[4] = StringDecoder.decode(10, new byte[]{});
                    cachedStrings[5] = StringDecoder.decode(10, new byte[]{});
                    cachedStrings[6] = StringDecoder.decode(10, new byte[]{});
                    cachedStrings[7] = StringDecoder.decode(10, new byte[]{});
                    cachedStrings[8] = StringDecoder.decode(10, new byte[]{});
                    prefKeyC = StringDecoder.decode(3, new byte[]{});
                    prefKeyD = StringDecoder.decode(3, new byte[]{});
                    prefKeyE = StringDecoder.decode(3, new byte[]{});
                    prefKeyF = StringDecoder.decode(3, new byte[]{});
                    prefKeyG = StringDecoder.decode(3, new byte[]{});
                    prefKeyH = StringDecoder.decode(3, new byte[]{});
                    prefKeyI = StringDecoder.decode(5, new byte[]{});
                    prefKeyJ = StringDecoder.decode(5, new byte[]{});
                    prefKeyK = StringDecoder.decode(5, new byte[]{});
                    prefKeyL = StringDecoder.decode(5, new byte[]{});
                    prefKeyM = StringDecoder.decode(5, new byte[]{});
                }
                // The task gets a weak reference and the three order IDs. An ID is null for an
                // unowned SKU, and also for a SKU granted only through the preference fallback.
                if (!iaa.isDestroyed() && !iaa.isFinishing()) {
                    CheckAppsTask checkTask = new CheckAppsTask(0);
                    checkTask.contextRef = new WeakReference<>(iaa);
                    checkTask.execute((Object[]) new String[]{orderIdSa, orderIdSb, orderIdSc});
                }
            }
            // Two independent tasks run after 5000 to under 10000 ms and 6000 to under 12000 ms,
            // so either may run first.
            int delay = (int) (5000.0 + Math.random() * 5000.0);
            AppContext.instance.getExecutor().schedule(new IntegrityCheckTask(iaa, 1), delay, TimeUnit.MILLISECONDS);
            delay = (int) (6000.0 + Math.random() * 6000.0);
            AppContext.instance.getExecutor().schedule(new IntegrityCheckTask(iaa, 2), delay, TimeUnit.MILLISECONDS);
            BinaryFormat.attach(iaa, pref);
            if (1 == 0 && !ownsSkuSecondary && !ownsSkuTertiary) {
                BinaryFormat.sync(pref, iaa.preferences);
            }
            try {
                // The method is looked up on billingHandler's runtime class with an (int,
                // Object[]) signature. It is called with 1 and an array of three true values, the
                // payload and the activity. Any failure, including a null handler, is logged and
                // not rethrown.
                Method m = iaa.billingHandler.getClass().getMethod(StringDecoder.decode(new byte[]{}, ""), int.class, Object[].class);
                m.invoke(iaa.billingHandler, 1, new Object[]{true, true, true, payload, iaa});
            } catch (Exception ex) {
                AppContext.instance.logError("ERROR", ex);
            }
        }
    }


    /**
     * Shows a dialog, so it must run on the main thread; the OK button has no listener and just
     * dismisses it.
     */
    public final void showPurchaseError(String strMsg) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Purchase error");
        builder.setMessage(strMsg);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }


}
