/*
 * Shows a ContactEntity's name and phone number in two text views on a card. The constructor
 * resolves views through volatile_ with the id map, clears their tags and calls continue_, which
 * sets bit 0x2. default_ takes and clears the bits under the lock and writes both texts when the
 * 0x3 mask hits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.lpt6;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.ContactEntity;
import app.ads2.ViewUtils2;

public final class ValueCardBindingImpl extends ValueCardBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set; continue_ at the end of the constructor replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    // Maps layout view ids to their binding indices
    static {
        sViewsWithIds.put(R.id.contactIcon, 3);
        sViewsWithIds.put(R.id.contactTexts, 4);
        sViewsWithIds.put(R.id.rowDivider, 5);
    }

    public ValueCardBindingImpl(@NonNull View view) {
        // The count 6 goes to volatile_ along with the id map; the private constructor then reads
        // entries from the returned array.
        this(view, lpt6.volatile_(view, 6, sViewsWithIds));
    }

    private ValueCardBindingImpl(View view, Object[] bindings) {
        // Only entries 0 to 2 are passed on, cast by position to the card and the two text views.
        super(view, (MaterialCardView) bindings[0], (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        card.setTag(null);
        class_(view);
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactEntity dataModel = this.dataModel;
        long textDirty = dirtyFlags & 3L;
        String name;
        String phoneNumber;
        // With no dataModel both views are passed null on a pass, rather than keeping the values
        // from an earlier entity.
        if (textDirty != 0L && dataModel != null) {
            name = dataModel.getName();
            phoneNumber = dataModel.getPhoneNumber();
        } else {
            name = null;
            phoneNumber = null;
        }
        if (textDirty != 0L) {
            ViewUtils2.setTextIfChanged(primaryText, name);
            ViewUtils2.setTextIfChanged(secondaryText, phoneNumber);
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // No slot is observed, so change reports never mark a bit.
        return false;
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
