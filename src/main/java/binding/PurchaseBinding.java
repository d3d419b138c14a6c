package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.ContentHeightRecyclerView;

/**
 * The views of layout fragment_purchase that the purchase page works with: the title and its
 * message, the restore check box, the content block, the product list with its progress and error
 * text, and the input with its note.
 */
public final class PurchaseBinding {
    public final CoordinatorLayout root;
    public final MaterialTextView textTitle;
    public final MaterialCheckBox checkBox;
    public final ConstraintLayout layoutContent;
    public final MaterialTextView textInfo;
    public final TextInputEditText inputEditText;
    public final MaterialTextView messageText;
    public final TextInputLayout inputLayout;
    public final MaterialTextView errorView;
    public final CircularProgressIndicator progressIndicator;
    public final ContentHeightRecyclerView recyclerProducts;

    public PurchaseBinding(CoordinatorLayout root, MaterialTextView textTitle, MaterialCheckBox checkBox, ConstraintLayout layoutContent,
                           MaterialTextView textInfo, TextInputEditText inputEditText, MaterialTextView messageText, TextInputLayout inputLayout,
                           MaterialTextView errorView, CircularProgressIndicator progressIndicator, ContentHeightRecyclerView recyclerProducts) {
        this.root = root;
        this.textTitle = textTitle;
        this.checkBox = checkBox;
        this.layoutContent = layoutContent;
        this.textInfo = textInfo;
        this.inputEditText = inputEditText;
        this.messageText = messageText;
        this.inputLayout = inputLayout;
        this.errorView = errorView;
        this.progressIndicator = progressIndicator;
        this.recyclerProducts = recyclerProducts;
    }

    public final View getRoot() {
        return root;
    }
}
