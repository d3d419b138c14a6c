/*
 * Binds one in-app product row: the billing library's ProductDetails supplies two texts, and a
 * LiveData Boolean enables the buy button. setState and setProductDetails each store their input
 * and set bit 0x1 or 0x2, and continue_ sets 0x4 for a full pass. default_ takes and clears the
 * mask and updates only the views whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import hu.selronia.haylou.hello.R;

public final class ProductDetailsBinding extends ProductItemBinding {

    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    /**
     * Starts at 0, so nothing is pending until continue_ or a setter runs.
     */
    public long dirtyFlags;

    static {
        viewIdIndexMap.put(R.id.productBadge, 4);
        viewIdIndexMap.put(R.id.productContent, 5);
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // 0x4 appears in both masks used below, 5 and 6, so both the texts and the button are
            // rewritten.
            this.dirtyFlags = 0x4L;
        }

        transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the same lock keeps bits set during the pass for the next one.
            this.dirtyFlags = 0L;
        }
        androidx.lifecycle.MutableLiveData selectedState = this.state;
        ProductDetails productDetails = this.productDetails;
        long stateDirty = 5L & dirtyFlags;
        String title = null;
        // The state is read only when bit 0x1 or 0x4 is set; a null LiveData passes null to the
        // unwrapping call.
        boolean enabled = stateDirty != 0L ? androidx.databinding.lpt6.break_(selectedState != null ? (Boolean) selectedState.getValue() : null) : false;
        long productDirty = dirtyFlags & 6L;
        String value;
        // A dirty product bit with a null product clears both texts to null.
        if (productDirty != 0L && productDetails != null) {
            title = productDetails.getDescription();
            value = productDetails.getName();
        } else {
            value = null;
        }

        if (productDirty != 0L) {
            ViewUtils2.setTextIfChanged(this.titleView, title);
            ViewUtils2.setTextIfChanged(this.selectedCheck, value);
        }

        if (stateDirty != 0L) {
            this.buyButton.setEnabled(enabled);
        }
    }

    @Override
    public final void setState(androidx.lifecycle.MutableLiveData selectedState) {
        // Passes the LiveData as local field 0 before storing it; interface_ maps changes of that
        // field to bit 0x1, which re-reads the button state.
        this.const_(0, selectedState);
        this.state = selectedState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(21);
        this.transient_();
    }

    /** The product the row shows (ProductViewHolder); bit 0x2 rebinds its texts. */
    public final void setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Unlike setState, this setter announces no property change.
        this.transient_();
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // Only field id 0 of local field 0 marks the state dirty; every other change returns
        // false.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean package__2() {
        // True while any bit is pending.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public ProductDetailsBinding(View view, MaterialCardView cardView, MaterialTextView titleView,
            MaterialButton buyButton, Chip chip, AppCompatCheckedTextView selectedCheck) {
        // Takes the views directly and does not call continue_, so the mask stays 0 after
        // construction.
        super(view, cardView, titleView, buyButton, chip, selectedCheck);
    }
}
