/*
 * Binds a settings card's two buttons to a SettingsViewModel2. eraseButton's checked state follows
 * the view model's timeZone LiveData, protectButton's follows language, and both buttons share one
 * ModeCheckedListener whose owner is the view model. interface_ and setViewModel raise bits in
 * dirtyFlags under the lock. default_ takes and clears those bits, then recomputes only the parts
 * whose mask overlaps them, so a language change leaves eraseButton alone. The constructor clears
 * the tags and calls continue_, which sets the invalidate-all bit so that the first pass does
 * everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import adapters.ItemBinder;

import app.ui.settings2.SettingsViewModel2;

public final class StatusCardBinding2 extends CardButtonsBinding {

    // View ids without bindings, mapped to their slot in the bound views array.
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first pass that has a view model and reused afterwards; only its owner is
     * replaced.
     */
    public ModeCheckedListener cardState;
    // Bit 0: time zone, bit 1: language, bit 3: view model, bit 4: invalidate all.
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363083, 3);
    }

    public StatusCardBinding2(View view) {
        // The four slots are 0 to 3. Slot 3 comes from sViewsWithIds, and slots 0 to 2 are the
        // card and the two buttons cast below.
        this(view, androidx.databinding.lpt6.volatile_(view, 4, sViewsWithIds));
    }

    private StatusCardBinding2(View view, Object[] os) {
        super(view, (MaterialCardView) os[0], (MaterialButton) os[1], (MaterialButton) os[2]);
        MaterialCardView root = (MaterialCardView) os[0];
        MaterialTextView titleView = (MaterialTextView) os[3];

        this.cardView.setTag(null);
        this.protectButton.setTag(null);
        this.eraseButton.setTag(null);
        this.class_(view);
        this.continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // 0x10 overlaps every mask default_ tests (0x1b, 0x19, 0x1a, 0x18), so the first pass
            // rebinds both checked states and the listener.
            this.dirtyFlags = 0x10L;
        }
        this.transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // localFieldId 0 is the time-zone source and 1 the language source, the same slot numbers
        // default_ passes to const_. A true result means a bit was raised.
        switch (localFieldId) {
            case 0:
                MutableLiveData timeZone = (MutableLiveData) object;
                return onChangeViewModel(fieldId);
            case 1:
                MutableLiveData language = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Raises bit 0, the time-zone bit, only for fieldId 0; any other id returns false and leaves
     * the flags unchanged.
     */
    public final boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(SettingsViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 3 is in every mask default_ tests, so a new view model rereads both LiveData
            // sources and rebuilds the listener on the next pass.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(24);
        super.transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean statusTimezone;
        boolean statusLanguage = false;
        ModeCheckedListener cardState;
        SettingsViewModel2 viewModel = this.viewModel;
        // Example: a language change alone gives 0x2. Since 0x2 & 0x19 = 0 and 0x2 & 0x18 = 0,
        // only the language branch runs, and only protectButton's checked state is written below.
        if ((0x1bL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                MutableLiveData MutableLiveData = null;
                if (viewModel != null) {
                    MutableLiveData = viewModel.timeZone;
                }

                this.const_(0, MutableLiveData);

                statusTimezone = androidx.databinding.lpt6.break_(MutableLiveData != null ? (Boolean) MutableLiveData.finally_() : null);
            } else {
                statusTimezone = false;
            }

            if ((dirtyFlags & 0x1aL) != 0L) {
                MutableLiveData z_2_2 = null;
                if (viewModel != null) {
                    z_2_2 = viewModel.language;
                }

                this.const_(1, z_2_2);
                statusLanguage = androidx.databinding.lpt6.break_(z_2_2 != null ? (Boolean) z_2_2.finally_() : null);
            }

            // With a null view model, the listener passed to both buttons below is null.
            if ((dirtyFlags & 0x18L) == 0L || viewModel == null) {
                cardState = null;
            } else {
                cardState = this.cardState;
                if (cardState == null) {
                    cardState = new ModeCheckedListener();
                    this.cardState = cardState;
                }
                cardState.owner = viewModel;
            }
        } else {
            statusTimezone = false;
            cardState = null;
        }

        if ((0x1aL & dirtyFlags) != 0L) {
            ItemBinder.setChecked(this.protectButton, statusLanguage);
        }

        if ((0x18L & dirtyFlags) != 0L) {
            ItemBinder.setCheckedListener(this.protectButton, cardState, null);
            ItemBinder.setCheckedListener(this.eraseButton, cardState, null);
        }

        if ((dirtyFlags & 0x19L) != 0L) {
            ItemBinder.setChecked(this.eraseButton, statusTimezone);
        }
    }
}
