/*
 * Handles the result of acknowledging a purchase by always resetting
 * IabActivityAbstract.lastVerifyTime to 0. If the response is OK and the billing client is ready,
 * it also queries purchases of type skuExtra again. That query's results go to a MultiCallback
 * built with this listener and kind 2.
 */
package hu.selronia.tibowa.ui;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;

import app.charts.MultiCallback;

public final class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {

    public final IabActivityAbstract activity;

    public PurchaseAcknowledgeListener(final IabActivityAbstract activity) {
        this.activity = activity;
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        // The reset happens before the response check, so failed acknowledgements clear it too.
        IabActivityAbstract.lastVerifyTime = 0L;

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (activity.billingClient != null && activity.billingClient.isReady()) {
                QueryPurchasesParams queryExtra = QueryPurchasesParams.newBuilder().setProductType(IabActivityAbstract.skuExtra).build();
                activity.billingClient.queryPurchasesAsync(queryExtra, new MultiCallback(this, 2));
            }
        }
    }
}
