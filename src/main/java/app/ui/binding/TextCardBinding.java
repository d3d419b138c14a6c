/*
 * Abstract holder for a card with a title and a value text, each view fixed in the constructor,
 * plus a public ContactEntity field that this class never assigns.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.db.ContactEntity;

public abstract class TextCardBinding extends androidx.databinding.lpt6 {
    public final MaterialTextView titleView;
    public final MaterialTextView valueView;
    public final MaterialCardView cardRoot;

    public static final int ZERO_ID;
    public ContactEntity viewModel;

    static {
        ZERO_ID = 0;
    }

    /**
     * The card is the second parameter but is stored last, so callers must pass the views in the
     * declared order.
     */
    public TextCardBinding(
            View root,
            MaterialCardView cardRoot,
            MaterialTextView titleView,
            MaterialTextView valueView) {
        super(root, 0, null);
        this.titleView = titleView;
        this.valueView = valueView;
        this.cardRoot = cardRoot;
    }

}
