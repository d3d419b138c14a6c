/*
 * Binds an item card layout that observes no data, so its change tracking only raises and clears a
 * single flag. continue_ sets dirtyFlags2 to 2, package__2 reports pending work while it is
 * nonzero, and default_ clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemCardBinding extends BaseBinding {

    /**
     * Maps the whole card, second image and first image ids to slots 1 to 3.
     */
    public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    public long dirtyFlags2;

    static {
        SPARSE_IDS.put(hu.selronia.tibowa.R.id.whole_card, 1);
        SPARSE_IDS.put(hu.selronia.tibowa.R.id.second_image, 2);
        SPARSE_IDS.put(hu.selronia.tibowa.R.id.first_image, 3);
    }

    public ItemCardBinding(View rootView, MaterialTextView titleText, MaterialCardView wholeCard, AppCompatImageView firstImage, AppCompatImageView secondImage) {
        super(rootView, titleText, wholeCard, firstImage, secondImage);
    }

    @Override
    public final void continue_() {
        synchronized(this) {
                dirtyFlags2 = 2;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized(this) {
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void default_() {
        synchronized(this) {
            this.dirtyFlags2 = 0;
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object obj) {
        // No LiveData or observable is tracked, so every change notification is declined.
        return false;
    }
}
