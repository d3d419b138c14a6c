/*
 * Base binding for one product row of the purchase list. It keeps the row's card, title, buy
 * button, badge chip and check view, and leaves setState to a subclass. inflate builds instances
 * from the row_purchase layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;

public abstract class ProductItemBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialCardView cardView;

    public final Chip badgeChip;

    public final MaterialButton buyButton;
    public final MaterialTextView titleView;
    public final AppCompatCheckedTextView selectedCheck;

    /**
     * productDetails and state are public and non-final, and nothing in this class assigns them.
     */
    public ProductDetails productDetails;
    public MutableLiveData state;

    public static final int UNSET_FLAGS_PRODUCT = 0;

    public ProductItemBinding(View view, MaterialCardView cardView, MaterialTextView titleView, MaterialButton buyButton,
                              Chip badgeChip, AppCompatCheckedTextView selectedCheck) {
        super( view, 1, null);
        this.cardView = cardView;
        this.titleView = titleView;
        this.buyButton = buyButton;
        this.badgeChip = badgeChip;
        this.selectedCheck = selectedCheck;
    }

    public abstract void setState(MutableLiveData state);

    /** A product row of the purchase screen (ProductAdapter). */
    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate returns the binding for row_purchase; with attachToParent true
        // the new row is also added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.row_purchase, parent, attachToParent);
    }
}
