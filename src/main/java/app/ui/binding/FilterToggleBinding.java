/*
 * Binds a reminder card with seven toggle buttons, two icons and a note to a reminder entity and a
 * score. Setters and continue_ set bits in dirtyFlags under the instance lock and request a
 * rebind. default_ takes and clears those bits, then sets the enabled state of the icons and note,
 * shows the second icon only for reminders with notifications, and sets every toggle's alpha to 1
 * when enabled or to the score otherwise.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.db.ReminderEntity;

public final class FilterToggleBinding extends WeekdayToggleBinding {

    public long dirtyFlags;
    /**
     * Adds the label, divider and status icon ids at slots 11 to 13.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.notification_status_icon, 13);
    }


    public FilterToggleBinding(View bindingComponent, AppCompatImageView icon,
                               ToggleButton toggle1, ToggleButton toggle2,
                               ToggleButton toggle3, ToggleButton toggle4,
                               ToggleButton toggle5, ToggleButton toggle6,
                               ToggleButton toggle7, AppCompatImageView icon2,
                               MaterialTextView note, MaterialCardView card,
                               MaterialTextView label
                               ) {
        super(bindingComponent, icon, toggle1, toggle2, toggle3, toggle4, toggle5, toggle6, toggle7, icon2, note, card, label);
    }

    @Override
    public final void continue_() {
        synchronized(this) {
                // Bit 0x4 forces a full pass, since it hits both the 0x5 and 0x7 masks in
                // default_.
                dirtyFlags = 0x4L;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized(this) {
            // Any set bit means default_ still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setScore(float Score) {
        this.score = Score;
        synchronized(this) {
            // Bit 0x2 only hits the 0x7 mask, so a score change alone recomputes toggle alpha but
            // leaves the icons and note as they are.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so bits set while views are written wait for the
            // next pass.
            this.dirtyFlags = 0;
        }
        ReminderEntity viewModel = this.viewModel;
        float score = this.score;
        int viewModelVisibility = 0;
        boolean viewModelEnabled = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // Mask 0x5 covers bit 0x1 and the full-refresh bit 0x4; a null reminder leaves
                // notification false and the second icon GONE.
                if ((dirtyFlags & 0x5L) != 0) {
                    boolean viewModelNotification = false;
                    if (viewModel != null) {
                        // read viewModel.notification
                        viewModelNotification = viewModel.isNotification();
                    }
                    if((dirtyFlags & 0x5L) != 0) {
                        if(viewModelNotification) {
                                dirtyFlags |= 0x10L;
                        } else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    viewModelVisibility = viewModelNotification ? View.VISIBLE : View.GONE;
                }
                // Enabled is read on every 0x7 pass, including score-only passes, because alpha
                // depends on it; a null reminder counts as disabled.
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.isEnabled();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelEnabled) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        float androidxDatabindingViewDataBindingViewModelScore = 0;
        if ((dirtyFlags & 0x7L) != 0) {

                // Example: a disabled reminder with score 0.4 gives alpha 0.4; an enabled one
                // gives 1.0 whatever the score; a null reminder uses the score.
                androidxDatabindingViewDataBindingViewModelScore = viewModelEnabled ? 1.0f : score;

        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Icons and note follow the reminder's enabled flag; the toggles are never disabled
            // here, only faded through alpha.
            this.icon.setEnabled(viewModelEnabled);
            this.icon2.setEnabled(viewModelEnabled);
            this.icon2.setVisibility(viewModelVisibility);
            this.note.setEnabled(viewModelEnabled);

        }
        if ((dirtyFlags & 0x7L) != 0 && androidx.databinding.lpt6.l >= 11) {
            // api target 11

                this.toggle1.setAlpha(androidxDatabindingViewDataBindingViewModelScore);
                this.toggle2.setAlpha(androidxDatabindingViewDataBindingViewModelScore);
                this.toggle3.setAlpha(androidxDatabindingViewDataBindingViewModelScore);
                this.toggle4.setAlpha(androidxDatabindingViewDataBindingViewModelScore);
                this.toggle5.setAlpha(androidxDatabindingViewDataBindingViewModelScore);
                this.toggle6.setAlpha(androidxDatabindingViewDataBindingViewModelScore);
                this.toggle7.setAlpha(androidxDatabindingViewDataBindingViewModelScore);

        }
    }

}
