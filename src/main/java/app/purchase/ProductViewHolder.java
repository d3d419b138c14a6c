/*
 * Renders one product row, and only when the product id appears in AppContext.PRODUCT_IDS. Its
 * look depends on the fragment's purchaseCache. A bought product shows a checked card with no buy
 * button. An unbought one shows a price badge and a buy button tagged with the ProductDetails,
 * whose clicks go to the fragment.
 */
package app.purchase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;

import app.ui.binding.ProductDetailsBinding;
import app.ui.binding.ProductItemBinding;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.purchase.PurchaseFragment;

import java.util.Arrays;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public ProductItemBinding binding;

    public ProductViewHolder(final View root) {
        super(root);
    }

    public final void bindProduct(final ProductDetails details) {
        // The adapter and fragment are read again on every bind. Binding stops quietly when either
        // is missing or the fragment has been collected.
        final ProductAdapter adapter = (ProductAdapter) getBindingAdapter();
        if (adapter != null && adapter.fragmentRef != null) {
            final PurchaseFragment fragment = adapter.fragmentRef.get();
            if (fragment != null) {
                // Checks the id against the known product list with an exact match (filter type
                // 0). Rows whose id is not listed get none of the updates below.
                if (Arrays.stream(AppContext.PRODUCT_IDS).anyMatch(new ProductFilter(details.getProductId(), 0))) {
                    ((ProductDetailsBinding) binding).setProductDetails(details);

                    binding.setState(((ProductAdapter) getBindingAdapter()).lifecycleOwner);

                    // An id missing from the cache counts as bought, so such a product renders
                    // without a buy button.
                    final boolean isProductBought = ((PurchaseFragment) adapter.fragmentRef.get()).purchaseCache.getOrDefault(details.getProductId(), true);

                    if (isProductBought) {
                        binding.cardView.setChecked(true);
                        binding.selectedCheck.setChecked(true);
                        binding.badgeChip.setVisibility(View.GONE);
                        // Clearing the tag and listener keeps a recycled row from carrying the
                        // product or click handler of a product bound to it earlier.
                        binding.buyButton.setTag(null);
                        binding.buyButton.setOnClickListener(null);
                        binding.buyButton.setVisibility(View.GONE);
                    } else {
                        binding.cardView.setChecked(false);
                        binding.selectedCheck.setChecked(false);
                        binding.badgeChip.setVisibility(View.VISIBLE);
                        binding.buyButton.setTag(details);
                        binding.buyButton.setOnClickListener(fragment);
                        binding.buyButton.setVisibility(View.VISIBLE);

                        binding.badgeChip.setText(fragment.getString(R.string._purchase, details.getOneTimePurchaseOfferDetails().getFormattedPrice()));
                    }
                    // Applies the pending binding changes now instead of on the next frame, so a
                    // reused row does not briefly show the previous product.
                    binding.executePendingBindings();
                }
            }
        }
    }
}
