/*
 * Binds a contact card: the public constructor collects the views for rootView into an array and
 * passes slots 0 to 2 to the TextCardBinding base, then continue_ marks the binding pending.
 * default_ snapshots and clears mBindingFlags under the instance lock, then copies the
 * ContactEntity viewModel's name and phone number into titleView and valueView. continue_,
 * package__2 and default_ all touch mBindingFlags only inside synchronized blocks, so they see one
 * consistent value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.lpt6;

import app.ads2.ViewUtils2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.ContactEntity;

public final class CardSummaryBinding extends TextCardBinding {

    /**
     * Maps R.id.contactContent to slot 3 of the bindings array, the slot cast to
     * LinearLayoutCompat in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contactContent, 3);
    }

    /**
     * Starts at -1, with all bits set; continue_ replaces it with 2, which still falls inside the
     * 0x3 mask that default_ tests.
     */
    public long mBindingFlags = -1L;

    public CardSummaryBinding(View rootView) {
        // Array length 4 covers slots 0 to 3, the only slots read below.
        this(rootView, lpt6.volatile_(rootView, 4, sViewsWithIds));
    }

    private CardSummaryBinding(View rootView, Object[] bindings) {
        super(rootView, (MaterialCardView) bindings[0],
                (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[2]);

        final LinearLayoutCompat contentLayout = (LinearLayoutCompat) bindings[3];

        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.cardRoot.setTag(null);
        this.class_(rootView);

        this.continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            this.mBindingFlags = 2L;
        }
        this.transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (this.mBindingFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void default_() {
        long mBindingFlags;
        String name = null;
        String phoneNumber = null;
        synchronized (this) {
            mBindingFlags = this.mBindingFlags;
            this.mBindingFlags = 0L;
        }
        final ContactEntity viewModel = this.viewModel;
        // When viewModel is null, both strings stay null and the views below are passed null
        // instead of keeping their earlier text.
        if ((mBindingFlags & 0x3L) != 0x0L && viewModel != null) {
            name = viewModel.getName();
            phoneNumber = viewModel.getPhoneNumber();
        }
        if ((mBindingFlags & 0x3L) != 0x0L) {
            ViewUtils2.setTextIfChanged(this.titleView, name);
            ViewUtils2.setTextIfChanged(this.valueView, phoneNumber);
        }
    }

    @Override
    public final boolean interface_(final int localFieldId, final int fieldId, final Object object) {
        // Returns false for every field, so no change callback marks this binding dirty.
        return false;
    }
}
