/*
 * Shows the battery level string from a SettingsViewModel2 on a card and hides the card when that
 * string is null or empty. setItem stores the model, marks bit 0x4, and calls
 * notifyPropertyChanged(24) and transient_. interface_ marks bit 0x1 when slot 0 reports field 0,
 * and continue_ sets bit 0x8. default_ takes and clears the flags under the lock, hands
 * item.batteryLevel to const_ as slot 0, then sets the card's visibility and the value text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import app.ui.settings2.SettingsViewModel2;

public final class CardTextBinding extends AbstractSummaryCardBinding {

    /**
     * All bits are set until the constructor's continue_ replaces them with 0x8.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131363079, 2);
        viewIds.put(2131363065, 3);
        viewIds.put(2131363067, 4);
    }

    public CardTextBinding(View root) {
        // 5 is the array size, one past the highest slot, 4, named in viewIds.
        this(root, volatile_(root, 5, viewIds));
    }

    // The views are looked up once and shared between the super call and the body.
    private CardTextBinding(View root, Object[] bindings) {
        super(root,
                (MaterialCardView) bindings[0],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[1]);
        MaterialTextView subtitle = (MaterialTextView) bindings[2];
        MaterialButton action = (MaterialButton) bindings[4];
        this.cardView.setTag(null);
        valueView.setTag(null);
        class_(root);
        continue_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        transient_();
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                MutableLiveData observable = (MutableLiveData) object;
                switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            dirtyFlags |= 0x1L;
                        }
                        return true;
                    }
                    default : return false;
                }
            }
            default :return false;
        }
    }

    @Override
    public final void setItem(SettingsViewModel2 item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsViewModel2 item = this.item;
        boolean notEmpty = false;
        int visibility = 0;
        boolean visibleCensor = false;
        String valueToCensor = null;
        // Mask 0xd joins 0x1 (slot 0 changed), 0x4 (setItem) and 0x8 (continue_), so any of the
        // three recomputes the value and visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            final MutableLiveData tmp;
            if (item != null) {
                tmp = item.batteryLevel;
            } else {
                tmp = null;
            }
            // Passes the current item's batteryLevel, or null when item is null, to const_ as slot
            // 0, the same local field id that interface_ handles.
            const_(0, tmp);
            if (tmp != null) {
                valueToCensor = ((String) tmp.getValue());
            }
            boolean valueToCensorNotNull = (valueToCensor != null);
            if ((dirtyFlags & 0xdL) != 0) {
                // Bits 0x20 and 0x10 are set only in the local copy; 0x20 gates the isEmpty check
                // below, so a null string is never dereferenced.
                if (valueToCensorNotNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Example: "85%" gives notEmpty true and visibility 0; "" gives false and 8; null
            // skips this step, leaves notEmpty false and also ends at 8.
            notEmpty = !(valueToCensor != null ? valueToCensor.isEmpty() : false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            visibleCensor = false;
            if (notEmpty) {
                visibleCensor = notEmpty;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (visibleCensor) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            visibility = 0;
            if (!visibleCensor) {
                visibility = 8;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // 0 and 8 are View.VISIBLE and View.GONE, so an empty or missing level removes the
            // card from layout.
            this.cardView.setVisibility(visibility);
            ViewUtils2.setTextIfChanged(this.valueView, valueToCensor);
        }
    }
}
