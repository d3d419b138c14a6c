/*
 * Receives purchase updates from the billing client for the activity held weakly in activityRef.
 * Each update first schedules an after-purchase IntegrityCheckTask 2 to 4 seconds later, then
 * branches on the response code. Success logs an analytics event and processes the purchases. User
 * cancellation either queries purchases again or processes what was returned. A set of error codes
 * shows an error message, and already-owned both processes the purchases and shows the message.
 */
package hu.selronia.tibowa.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads2.ViewFinder;
import app.device.AppContext;
import app.device.ByteArrayUtils;
import app.charts.MultiCallback;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {

    /**
     * If this is unset or already cleared when an update arrives, the update is ignored entirely,
     * including the integrity check.
     */
    public WeakReference<IabActivityAbstract> activityRef;


    public PurchaseUpdateListener() {
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

        if (activityRef != null && activityRef.get() != null) {
            IabActivityAbstract activity = activityRef.get();

            // Math.random returns a value in [0,1), so after the int cast the delay is 2000 to
            // 3999 ms. For example, 0.25 gives 2500.
            int delay = (int) ((Math.random() * 2000) + 2000);
            AppContext.instance.getExecutor().schedule(new IntegrityCheckTask(activity, IntegrityCheckTask.INTEGRITY_AFTER_PURCHASE), delay, TimeUnit.MILLISECONDS);

            // The integrity check is scheduled before this test, so it runs even when there is no
            // billing client.
            if (activity == null || activity.billingClient == null) {
                return;
            }

            switch (billingResult.getResponseCode()) {
                case BillingClient.BillingResponseCode.OK:
                    if (AppContext.instance.getAnalytics() != null) {

                        // analytics
                        Bundle params = new Bundle();
                        params.putString("item_id", "name: " + ByteArrayUtils.NUL_SEQUENCE.settings.getName());

                        // The product id is logged only for exactly one purchase that holds
                        // exactly one product. Otherwise skuPrimary is reported, for example when
                        // two purchases arrive together.
                        if (purchases != null && purchases.size() == 1 && purchases.get(0).getProducts().size() == 1) {
                            params.putString("content_type", "purchase." + purchases.get(0).getProducts().get(0));
                        } else {
                            params.putString("content_type", "purchase." + IabActivityAbstract.skuPrimary);
                        }
                        AppContext.instance.logEvent(params, FirebaseAnalytics.Event.SELECT_CONTENT);
                    }

                    // Success, cancellation and already-owned all reset lastVerifyTime to 0 after
                    // handling the purchases.
                    IabActivityAbstract.processPurchases(activity, purchases);
                    IabActivityAbstract.lastVerifyTime = 0L;
                    break;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    // A cancellation with no purchase list queries purchases of type skuExtra
                    // again, sending the results to a MultiCallback of kind 4 built with this
                    // listener. With a list, those purchases are processed directly.
                    if (purchases == null) {
                        if (activity.billingClient != null && activity.billingClient.isReady()) {
                            QueryPurchasesParams queryExtra = QueryPurchasesParams.newBuilder().setProductType(IabActivityAbstract.skuExtra).build();
                            activity.billingClient.queryPurchasesAsync(queryExtra, new MultiCallback(this, 4));
                        }
                    } else {
                        IabActivityAbstract.processPurchases(activity, purchases);
                    }
                    IabActivityAbstract.lastVerifyTime = 0L;
                    break;
                case -3: // service timeout
                case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                case BillingClient.BillingResponseCode.ERROR:
                case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                    // These codes only show an error text that ViewFinder maps from the code. They
                    // process nothing and leave lastVerifyTime unchanged. Codes not listed in this
                    // switch do nothing beyond the integrity check already scheduled.
                    activity.showPurchaseError(ViewFinder.fromResponseCode(billingResult.getResponseCode()));
                    break;
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    // Already-owned purchases are processed before the message is shown, so
                    // ownership is updated even though an error is displayed.
                    IabActivityAbstract.processPurchases(activity, purchases);
                    IabActivityAbstract.lastVerifyTime = 0L;
                    activity.showPurchaseError(ViewFinder.fromResponseCode(billingResult.getResponseCode()));
                    break;
            }
        }
    }
}
