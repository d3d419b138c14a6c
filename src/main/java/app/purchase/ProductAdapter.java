/*
 * Feeds billing ProductDetails into a RecyclerView list. It inflates one ProductItemBinding per
 * row and hands each bound row to ProductViewHolder.bindProduct. The owning PurchaseFragment is
 * held only through a weak reference, which both row creation and binding read.
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.android.billingclient.api.ProductDetails;

import app.ui.binding.ProductItemBinding;

import hu.selronia.tibowa.ui.purchase.PurchaseFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ProductAdapter extends ListAdapter<ProductDetails, ProductViewHolder> {
    /**
     * Each holder passes this into its binding's state variable during bindProduct.
     */
    public MutableLiveData lifecycleOwner;
    public WeakReference<PurchaseFragment> fragmentRef;

    public ProductAdapter(@NonNull final DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(@NonNull final ProductViewHolder holder, final int position) {

    }

    @Override
    public final void onBindViewHolder(@NonNull final ProductViewHolder holder, final int position, @NonNull final List<Object> payloads) {
        if (fragmentRef.get() != null) {
            holder.bindProduct(getItem(position));
        }
    }

    @Override
    public final ProductViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final ProductItemBinding binding = ProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Ties the row's LiveData observation to the fragment's view lifecycle, so fragmentRef
        // must hold a live fragment when rows are created.
        binding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());

        final ProductViewHolder holder = new ProductViewHolder(binding.getRoot());
        holder.binding = binding;

        return holder;
    }
}
