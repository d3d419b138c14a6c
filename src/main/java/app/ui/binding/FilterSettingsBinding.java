/*
 * Keeps a notification group's filter form in step with two live data sources. interface_ turns
 * observed changes into dirty bits: 0x1 for the enable live data under local id 0, and 0x2 for the
 * view model's notification under local id 1. continue_ requests a full rebind with 0x10, and
 * package__2 reports whether any bit is pending. default_ takes and clears the bits under the
 * lock, then writes only the view properties whose bits are set: checked states from the group
 * entity, the enabled state of the switch and the other controls, and, for bit 0x10 only, the four
 * checked-change listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.db.NotificationGroupEntity;

/**
 * Binds the filter dialog. Dirty bits: 0x1 liveData changed, 0x2 notification changed, 0x10
 * full rebind. 0x20 and 0x40 are set only on the local copy inside default_.
 */
public final class FilterSettingsBinding extends NotificationEditFilterBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Each listener carries an index from 0 to 3, and default_ attaches them to the switch and to
     * the content, regex and title boxes in that order.
     */
    public final FilterCheckedListener filterListener = new FilterCheckedListener(this, 0);
    public final FilterCheckedListener filterContentListener = new FilterCheckedListener(this, 1);
    public final FilterCheckedListener filterRegexListener = new FilterCheckedListener(this, 2);
    public final FilterCheckedListener filterTitleListener = new FilterCheckedListener(this, 3);
    /**
     * Starts with every bit set, so package__2 reports pending work until the constructor's
     * continue_ call narrows the bits to 0x10.
     */
    public long dirtyFlags = -1L;

    static {
        // These two entries fill array slots 14 and 15 during the volatile_ call; the private
        // constructor casts only slots 0 to 13.
        viewIdIndex.put(2131363623, 14);
        viewIdIndex.put(2131363630, 15);
    }

    public FilterSettingsBinding(View root) {
        // Collects 16 views from the root into an array, and the private constructor casts its
        // slots by position.
        this(root, androidx.databinding.lpt6.volatile_(root, 16, viewIdIndex));
    }

    private FilterSettingsBinding(View root, Object[] bindings) {
        super(root, (MaterialSwitch) bindings[1], (MaterialButton) bindings[8], (MaterialButton) bindings[9],
                (ChipGroup) bindings[6], (TextInputEditText) bindings[7], (MaterialCheckBox) bindings[3],
                (MaterialTextView) bindings[5], (MaterialButton) bindings[12], (MaterialButton) bindings[13],
                (ChipGroup) bindings[10], (TextInputEditText) bindings[11], (MaterialCheckBox) bindings[4],
                (MaterialCheckBox) bindings[2]);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Tags are cleared on the root scroll view and on each bound view before class_ runs on
        // the root.
        enableSwitch.setTag(null);
        saveButton.setTag(null);
        cancelButton.setTag(null);
        tagGroup.setTag(null);
        valueInput.setTag(null);
        checkBox.setTag(null);
        helperText.setTag(null);
        addButton.setTag(null);
        removeButton.setTag(null);
        chipGroup.setTag(null);
        textInput.setTag(null);
        checkBoxA.setTag(null);
        checkBoxB.setTag(null);
        // continue_ runs last, after every field is assigned, because it sets the full-rebind bit
        // and then calls transient_.
        class_(root);
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
                // Replaces the pending bits rather than ORing them; 0x10 falls inside every mask
                // default_ tests, so the one bit covers them all.
                this.dirtyFlags = 0x10L;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeEnabledLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // Local id 0 goes to onChangeEnabledLiveData, and local id 1 is the id default_ passes to
        // const_ with the notification live data. Any other local id, or any field id other than
        // 0, reports no change.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                androidx.lifecycle.MutableLiveData notification = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                        return true;
                    }
                }
            }
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        return onChangeEnabledLiveData(fieldId);
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing inside the lock means a change that arrives during the rest of
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        androidx.lifecycle.MutableLiveData liveData = this.liveData;
        app.notification.filter.NotificationEditViewModel viewModel = this.viewModel;
        boolean controlsEnabled = false;
        boolean switchEnabled;

        // 0x15: enabled state changed, 0x1a: notification changed, 0x10: full rebind
        if ((dirtyFlags & 0x15L) != 0) {
            switchEnabled = androidx.databinding.lpt6.break_(liveData != null ? (java.lang.Boolean) liveData.getValue() : null);
            if ((dirtyFlags & 0x15L) != 0) {
                if (switchEnabled) {
                        // The 0x40 and 0x20 bits go only into the local copy, where they pick
                        // whether the enabled field is read below.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        } else {
            switchEnabled = false;
        }
        boolean filter = false;
        boolean filterTitle = false;
        boolean filterContent = false;
        boolean filterRegex = false;
        // The defaults of false stay when the view model, its notification or the stored group is
        // null, so false is then passed for every box.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.MutableLiveData notification = null;
            if (viewModel != null) {
                notification = viewModel.notification;
            }
            // Uses local id 1, the id that interface_ maps to bit 0x2.
            const_(1, notification);
            NotificationGroupEntity group = null;
            if (notification != null) {
                group = (NotificationGroupEntity) notification.getValue();
            }
            if (group != null) {
                filter = group.isFilter();
                filterTitle = group.isFilterTitle();
                filterContent = group.isFilterContent();
                filterRegex = group.isFilterRegex();
            }
        }
        // The enabled field is read only when the switch live data gave true; otherwise the value
        // is false.
        boolean enabledValue = (dirtyFlags & 0x40L) != 0 ? androidx.databinding.lpt6.break_(enabled) : false;
        // Controls follow the enabled field only while the live data is true. For example, live
        // data true with enabled false gives false, and live data false gives false whatever
        // enabled holds.
        if ((dirtyFlags & 0x15L) != 0 && switchEnabled) {
            controlsEnabled = enabledValue;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            com.moloco.sdk.internal.publisher.k_2.g(this.enableSwitch, filter);
            com.moloco.sdk.internal.publisher.k_2.g(this.checkBox, filterContent);
            com.moloco.sdk.internal.publisher.k_2.g(this.checkBoxA, filterRegex);
            com.moloco.sdk.internal.publisher.k_2.g(this.checkBoxB, filterTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The switch follows the live data alone, not the enabled field, so it can stay usable
            // while the other controls are disabled.
            this.enableSwitch.setEnabled(switchEnabled);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only when bit 0x10 is set, not on ordinary live data or
            // notification changes.
            com.moloco.sdk.internal.publisher.k_2.h(this.enableSwitch, null, this.filterListener);
            com.moloco.sdk.internal.publisher.k_2.h(this.checkBox, null, this.filterContentListener);
            com.moloco.sdk.internal.publisher.k_2.h(this.checkBoxA, null, this.filterRegexListener);
            com.moloco.sdk.internal.publisher.k_2.h(this.checkBoxB, null, this.filterTitleListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The three check boxes already got their checked state under 0x1a; here they take the
            // same enabled state as the buttons and inputs.
            this.saveButton.setEnabled(controlsEnabled);
            this.cancelButton.setEnabled(controlsEnabled);
            this.tagGroup.setEnabled(controlsEnabled);
            this.valueInput.setEnabled(controlsEnabled);
            this.checkBox.setEnabled(controlsEnabled);
            this.helperText.setEnabled(controlsEnabled);
            this.addButton.setEnabled(controlsEnabled);
            this.removeButton.setEnabled(controlsEnabled);
            this.chipGroup.setEnabled(controlsEnabled);
            this.textInput.setEnabled(controlsEnabled);
            this.checkBoxA.setEnabled(controlsEnabled);
            this.checkBoxB.setEnabled(controlsEnabled);
        }
    }
}
