/*
 * Reacts when the billing client finishes connecting, on behalf of the activity held through
 * activityRef. If the response is OK, the client is ready and preferences exist, it starts an
 * asynchronous purchase query of type skuExtra. That query's results go to a MultiCallback built
 * with the activity and kind 3. Any other outcome resets IabActivityAbstract.lastVerifyTime to 0.
 */
package hu.selronia.tibowa.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.AppContext;
import app.device.AppPreferences;

import app.charts.MultiCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import java.lang.ref.WeakReference;

public final class BillingSetupListener implements BillingClientStateListener {

    /**
     * Held weakly, so a pending setup callback does not keep the activity alive. If it is unset or
     * already cleared when setup finishes, the callback does nothing at all.
     */
    @Nullable
    public WeakReference<IabActivityAbstract> activityRef;

    public BillingSetupListener() {}

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

        if (activityRef != null && activityRef.get() != null) {
            IabActivityAbstract activity = activityRef.get();
             AppPreferences preferences = AppContext.instance.getPreferences();
             int responseCode = billingResult.getResponseCode();

            if (responseCode == BillingClient.BillingResponseCode.OK) {
                if (activity.billingClient != null && activity.billingClient.isReady()) {
                    if (preferences != null) {
                        QueryPurchasesParams queryExtra = QueryPurchasesParams.newBuilder().setProductType(IabActivityAbstract.skuExtra).build();
                        activity.billingClient.queryPurchasesAsync(queryExtra, new MultiCallback(activity, 3));
                        return;
                    }
                }
            }
            // Reached for a non-OK response, for a billing client that is null or not ready, or
            // when preferences are missing.
            IabActivityAbstract.lastVerifyTime = 0L;
        }
    }

    @Override
    public void onBillingServiceDisconnected() {}
}
