/*
 * Implements a card binding that binds no data of its own. executeBindings clears the dirty flags
 * and then runs the pending bindings of the binding held by the view stub, if the stub holds one.
 * A static table maps ten view ids to slots 1 through 10. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import hu.selronia.haylou.hello.R;

public final class CardBindingImpl extends CardBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Apart from zero, the only value this class writes is 4, from invalidateAll; any nonzero
     * value counts as a pending rebind.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.stub, 1);
        sViewsWithIds.put(R.id.cardSummary, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.cardActionButton, 4);
        sViewsWithIds.put(R.id.detailCard, 5);
        sViewsWithIds.put(R.id.detailText, 6);
        sViewsWithIds.put(R.id.card_slot7, 7);
        sViewsWithIds.put(R.id.card_slot8, 8);
        sViewsWithIds.put(R.id.card_slot9, 9);
        sViewsWithIds.put(R.id.card_slot10, 10);
    }

    public CardBindingImpl(View view, androidx.databinding.lpt8_2 viewStubProxy, MaterialCardView materialCardView,
            MaterialTextView materialTextView, AppCompatImageButton appCompatImageButton,
            MaterialCardView materialCardView2,
            MaterialTextView materialTextView2) {
        super(view, viewStubProxy, materialCardView, materialTextView, appCompatImageButton, materialCardView2, materialTextView2);
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared before the stub's binding runs, so a flag set on this object during
        // that nested call stays pending for the next pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding binding = this.stub.default_;
        // When default_ is null the stub holds no binding and this pass ends without further work.
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean interface_(int i, int i2, Object obj) {
        // Always false, so no field change reported here can set a dirty bit; only invalidateAll
        // marks this binding dirty.
        return false;
    }
}
