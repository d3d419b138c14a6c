package androidx.work;

import android.view.View;

import app.device.AppContext;
import app.purchase.PurchaseResponseHandler;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.tibowa.ui.purchase.PurchaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A purchases-query listener with several roles, picked by kind. 2: the purchase screen's query
 * (first the purchase screen, second its activity): each listed product is marked bought or not in
 * the screen's cache, then the products' details are asked for; PurchaseResponseHandler lists them.
 */
public final class com6_2 implements PurchasesResponseListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public com6_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (kind) {
            case 2: {
                PurchaseFragment fragment = (PurchaseFragment) first;
                IabActivityAbstract activity = (IabActivityAbstract) second;
                if (!fragment.isViewActive() || fragment.binding == null) {
                    return;
                }
                // 0 (OK) and 7 (item already owned) carry a usable purchase list, as for the activity's query.
                if ((billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                        && billingResult.getResponseCode() != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
                        || activity.billingClient == null || !activity.billingClient.isReady()) {
                    ((CircularProgressIndicator) fragment.binding.progressIndicator).setVisibility(View.GONE);
                    ((MaterialTextView) fragment.binding.errorView).setVisibility(View.VISIBLE);
                    return;
                }
                Set<String> owned = new HashSet<>();
                for (Object each : list) {
                    Purchase purchase = (Purchase) each;
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        owned.addAll(purchase.getProducts());
                    }
                }
                List<QueryProductDetailsParams.Product> products = new ArrayList<>();
                for (String productId : AppContext.PRODUCT_IDS) {
                    fragment.purchaseCache.put(productId, owned.contains(productId));
                    products.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());
                }
                PurchaseResponseHandler handler = new PurchaseResponseHandler();
                handler.fragmentRef = new WeakReference<>(fragment);
                fragment.productCache = handler;
                activity.billingClient.queryProductDetailsAsync(
                        QueryProductDetailsParams.newBuilder().setProductList(products).build(), handler);
                return;
            }
            default:
                return;
        }
    }
}
