/* Stand-in for the Play Billing library (com.android.billingclient): no Play Store here, so nothing is ever owned: the billing service connects and answers with no purchases. */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects at once and reports no purchases, so the app stays unpaid. Results come back on the main
 * thread, like the library's.
 */
public final class BillingClient
{
    public static final class BillingResponseCode
    {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode()
        {
        }
    }

    public static final class ProductType
    {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType()
        {
        }
    }

    /** What the service holds for this user: nothing, unless a test puts a purchase here. */
    public static final List<Purchase> ownedPurchases = new ArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state; // 0 disconnected, 1 connecting, 2 connected, 3 closed

    private BillingClient(Context context, PurchasesUpdatedListener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context)
    {
        return new Builder(context);
    }

    public boolean isReady()
    {
        return state == 2;
    }

    public void startConnection(final BillingClientStateListener stateListener)
    {
        if (state == 3)
        {
            handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Client is closed")));
            return;
        }
        state = 1;
        handler.post(() -> {
            if (state == 1)
            {
                state = 2;
            }
            stateListener.onBillingSetupFinished(new BillingResult(state == 2 ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, ""));
        });
    }

    public void endConnection()
    {
        state = 3;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener responseListener)
    {
        final BillingResult result = new BillingResult(isReady() ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED, "");
        final List<Purchase> purchases = new ArrayList<>(isReady() ? ownedPurchases : new ArrayList<>());
        handler.post(() -> responseListener.onQueryPurchasesResponse(result, purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener)
    {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : ownedPurchases)
        {
            if (params.getPurchaseToken().equals(purchase.getPurchaseToken()))
            {
                code = BillingResponseCode.OK;
            }
        }
        final BillingResult result = new BillingResult(isReady() ? code : BillingResponseCode.SERVICE_DISCONNECTED, "");
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    /**
     * No store here to fetch products from: the answer is BILLING_UNAVAILABLE (SERVICE_DISCONNECTED
     * before the connection is ready) with no products, fetched or not.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener responseListener)
    {
        final BillingResult result = new BillingResult(isReady() ? BillingResponseCode.BILLING_UNAVAILABLE : BillingResponseCode.SERVICE_DISCONNECTED, "");
        final QueryProductDetailsResult details = new QueryProductDetailsResult(new ArrayList<>(), new ArrayList<>());
        handler.post(() -> responseListener.onProductDetailsResponse(result, details));
    }

    /**
     * No store to buy from here: the flow does not open; the result, also sent to the purchases
     * listener, is BILLING_UNAVAILABLE (SERVICE_DISCONNECTED before the connection is ready).
     */
    public BillingResult launchBillingFlow(android.app.Activity activity, BillingFlowParams params)
    {
        final BillingResult result = new BillingResult(isReady() ? BillingResponseCode.BILLING_UNAVAILABLE : BillingResponseCode.SERVICE_DISCONNECTED, "");
        handler.post(() -> listener.onPurchasesUpdated(result, null));
        return result;
    }

    public static final class Builder
    {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context)
        {
            this.context = context;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params)
        {
            return this;
        }

        public Builder enableAutoServiceReconnection()
        {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener)
        {
            this.listener = listener;
            return this;
        }

        public BillingClient build()
        {
            if (listener == null)
            {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }
}
