/*
 * Receives the billing library's product-details reply, logs any products it could not fetch, and
 * hands the list to the UI thread. applyProductDetails hides the loading indicator. It then either
 * fills the fragment's adapter with a sorted list and a preselected index, or shows the error view
 * and retries after a network error. The fragment is held weakly and checked before UI work is
 * posted. purchaseCache decides which products count as bought.
 */
package app.purchase;

import app.audio.RunnableTask;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.UnfetchedProduct;

import app.device.AppContext;
import app.device.AppPreferences;

import hu.selronia.tibowa.ui.purchase.PurchaseFragment;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import app.sort.SortComparator;

public final class PurchaseResponseHandler implements ProductDetailsResponseListener {
    /**
     * When this is null or cleared, a response is only logged and nothing is shown.
     */
    public WeakReference<PurchaseFragment> fragmentRef;

    public static void applyProductDetails(final PurchaseResponseHandler responseHandler, final PurchaseFragment fragment,
                                           final BillingResult billingResult, final List<ProductDetails> productDetailsList) {
        fragment.binding.progressIndicator.setVisibility(View.GONE);

        fragment.binding.errorView.setVisibility(View.GONE);

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {
            if (fragment.isViewActive() && fragment.binding != null) {
                // Posted only while the fragment's view is active; the updates below run either
                // way.
                AppContext.instance.handler.post(new PurchaseRunnable(fragment, 2));
            }

            fragment.binding.checkBox.setVisibility(View.VISIBLE);
            // True when at least one cached purchase flag is true, in which case the checkbox is
            // locked in the checked state.
            final boolean isAnyProductBought = fragment.purchaseCache.values().stream().filter(isBought -> isBought).count() > 0;
            if (isAnyProductBought) {
                fragment.binding.checkBox.setChecked(true);
                fragment.binding.checkBox.setEnabled(false);
            } else {
                fragment.binding.checkBox.setChecked(false);
                fragment.binding.checkBox.setEnabled(true);
            }

            // Lists of up to two items sort with comparator 11 and longer ones with comparator 12.
            // The same flag also changes which bought item is preselected below.
            final boolean showAscending = productDetailsList.size() <= 2;
            if (showAscending) {
                Collections.sort(productDetailsList, new SortComparator(11));
            } else {
                Collections.sort(productDetailsList, new SortComparator(12));
            }
            int selectedItem = -1;
            int productCount = 0;
            for (int i = 0; i < productDetailsList.size(); i++) {
                final ProductDetails productDetails = productDetailsList.get(i);

                if (productDetails.getProductType().equals(PurchaseFragment.DECODED_SECONDARY)) {
                    productCount++;

                    // A missing id defaults to bought, the same rule ProductViewHolder uses.
                    final boolean isProductBought = fragment.purchaseCache.getOrDefault(productDetails.getProductId(), true);
                    if (isProductBought) {
                        // With two or fewer items, every bought match overwrites selectedItem, so
                        // the last one wins: bought items at 0 and 1 give 1. Longer lists keep the
                        // first bought match: bought items at 1 and 3 give 1.
                        if (showAscending) {
                            selectedItem = i;
                        } else if (selectedItem == -1) {
                            selectedItem = i;
                            // The break ends the scan, so products after the first bought one are
                            // not examined and add nothing to productCount.
                            break;
                        }
                    }
                }
            }
            // ListAdapter runs the ScrollRunnable once the new list is committed. It receives
            // selectedItem, which stays -1 when no bought product matched.
            fragment.adapter.submitList(productDetailsList, new ScrollRunnable(responseHandler, fragment, selectedItem, 0));
            // Counts every product whose type equals DECODED_SECONDARY, whether or not it is
            // bought.
            fragment.getAdConfig().putInt(AppPreferences.PRODUCT_COUNT_KEY, productCount);
        } else {
            final int responseCode = billingResult.getResponseCode();

            if (responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR) {
                fragment.binding.errorView.setVisibility(View.VISIBLE);

                // Schedules RunnableTask code 21 on the fragment's view after 1.2 seconds. Other
                // failure codes leave the error view shown with no retry.
                responseHandler.fragmentRef.get().getView().postDelayed(new RunnableTask(responseHandler, 21), 1200L);
            } else {
                fragment.binding.errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onProductDetailsResponse(@NonNull final BillingResult billingResult, @NonNull final QueryProductDetailsResult productDetailsResult) {
        final List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();

        final List<UnfetchedProduct> unfetchedProductList = productDetailsResult.getUnfetchedProductList();

        if (!unfetchedProductList.isEmpty()) {
            // Builds one line per unfetched product. The emptiness check keeps a newline from
            // being written before the first line.
            String unfetchedProductStatusString = "";

            for (final UnfetchedProduct unfetchedProduct : unfetchedProductList) {
                if (!unfetchedProductStatusString.isEmpty()) {
                    unfetchedProductStatusString += "\n";
                }
                unfetchedProductStatusString += "id: " + unfetchedProduct.getProductId()
                    + ", type: " + unfetchedProduct.getProductType()
                    + ", status: " + unfetchedProduct.getStatusCode();
            }
            // Logged as an error with an exception carrying the count, and processing then
            // continues with whatever was fetched.
            AppContext.instance.logError("UnfetchedProduct: " + unfetchedProductStatusString, new IllegalArgumentException("UnfetchedProduct size: " + unfetchedProductList.size()));
        }

        if (fragmentRef != null && fragmentRef.get() != null) {
            final PurchaseFragment fragment = fragmentRef.get();
            if (fragment.isViewActive() && fragment.binding != null) {
                // applyProductDetails touches views, so it is run on the UI thread.
                fragment.requireActivity().runOnUiThread(() -> applyProductDetails(this, fragment, billingResult, productDetailsList));
            }
        }
    }
}
