/*
 * Binds a pulse settings form to a PulseSettingsViewModel and a DeviceCapabilities object. Five
 * LiveData values are observed in slots 0 to 4, and each change marks one bit of dirtyFlags.
 * executeBindings then recomputes only the values whose masks match and sets checked buttons,
 * enabled states, visibility and the range text. The two toggle groups are two-way: their
 * TimerBindingCheckedChangeListener instances write the checked id back into the model's label
 * LiveData, which this class observes and uses to select the button. Capabilities decide whether
 * the pulse views are shown at all.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.lpt7_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import adapters.CheckedBindingAdapter;
import app.ads2.ViewUtils2;
import layouts.IncludedLayoutBinding;
import app.device.DeviceCapabilities;
import app.pulse.PulseSettingsViewModel;
import app.text.Strings;
import hu.selronia.tibowa.R;

public final class TimerBinding extends FormBinding {

    /**
     * Maps layout ids to slots 15 to 27; slot 23 (fixed_section) is the ViewStub that the
     * constructor wraps in a ViewStubProxy.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Id 0 serves toggleGroup and id 1 serves toggleGroup2; both are attached only on a full
     * refresh.
     */
    public final TimerBindingCheckedChangeListener groupListener = new TimerBindingCheckedChangeListener(this, 0);
    public final TimerBindingCheckedChangeListener group2Listener = new TimerBindingCheckedChangeListener(this, 1);

    /**
     * Bits 1 to 16 stand for slots 0 to 4 (pulseEnabledLabel, pulseModeLabel, pulseMode,
     * heartRateRange, pulseEnabled), 32 for settingsState and 128 for a full refresh, and 64
     * appears in every mask that reads the view model. Bits 256 to 2048 are set only inside
     * executeBindings to record branch choices.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    static {
        VIEW_IDS.put(R.id.duration_section, 15);
        VIEW_IDS.put(R.id.fixed_duration_clear, 16);
        VIEW_IDS.put(R.id.fixed_duration_label, 17);
        VIEW_IDS.put(R.id.fixed_hours, 18);
        VIEW_IDS.put(R.id.fixed_hours_clear, 19);
        VIEW_IDS.put(R.id.fixed_hours_label, 20);
        VIEW_IDS.put(R.id.fixed_minutes, 21);
        VIEW_IDS.put(R.id.fixed_minutes_clear, 22);
        VIEW_IDS.put(R.id.fixed_section, 23);
        VIEW_IDS.put(R.id.fixed_time_label, 24);
        VIEW_IDS.put(R.id.fixed_time_value, 25);
        VIEW_IDS.put(R.id.duration_clear, 26);
        VIEW_IDS.put(R.id.duration_clear2, 27);
    }

    public TimerBinding(View root) {
        // 28 slots cover indices 0 to 27, the highest slot in VIEW_IDS.
        this(root, ViewDataBinding.volatile_(root, 28, VIEW_IDS));
    }

    private TimerBinding(View root, Object[] bindings) {
        super(root, (new ViewStubProxy((ViewStub) bindings[23])), (MaterialButtonToggleGroup) bindings[1], (TextInputEditText) bindings[25], (TextInputLayout) bindings[14], (AppCompatImageView) bindings[13], (TextInputEditText) bindings[24], (TextInputLayout) bindings[12], (MaterialButtonToggleGroup) bindings[6],
                (MaterialButton) bindings[7], (MaterialButton) bindings[8], (MaterialTextView) bindings[5], (RangeSlider) bindings[11], (MaterialTextView) bindings[9], (TextInputEditText) bindings[10], (TextInputEditText) bindings[22],
                (TextInputLayout) bindings[4], (AppCompatImageView) bindings[3], (TextInputEditText) bindings[21], (TextInputLayout) bindings[2]);
        MaterialButton clearDuration = (MaterialButton) bindings[26];
        MaterialButton clearMode = (MaterialButton) bindings[27];
        ConstraintLayout durationWrapper = (ConstraintLayout) bindings[16];
        // Slot 15 can be null, so IncludedLayoutBinding is bound only when that view exists.
        if (bindings[15] != null) {
            IncludedLayoutBinding.bind((View) bindings[15]);
        }
        MaterialButton clearFixedDuration = (MaterialButton) bindings[19];
        MaterialButtonToggleGroup durationModeGroup = (MaterialButtonToggleGroup) bindings[1];
        MaterialButton clearFixedHours = (MaterialButton) bindings[18];
        MaterialButton clearFixedMinutes = (MaterialButton) bindings[20];
        TextInputEditText input2 = (TextInputEditText) bindings[25];
        TextInputLayout inputLayout1 = (TextInputLayout) bindings[14];
        AppCompatImageView icon1 = (AppCompatImageView) bindings[13];
        TextInputEditText input = (TextInputEditText) bindings[24];
        TextInputLayout inputLayout2 = (TextInputLayout) bindings[12];
        MaterialButtonToggleGroup pulseModeGroup = (MaterialButtonToggleGroup) bindings[6];
        MaterialButton pulseButton1 = (MaterialButton) bindings[7];
        MaterialButton pulseButton2 = (MaterialButton) bindings[8];
        MaterialTextView pulseDurationLabel = (MaterialTextView) bindings[5];
        RangeSlider slider = (RangeSlider) bindings[11];
        MaterialTextView pulseSliderLabel = (MaterialTextView) bindings[9];
        TextInputEditText pulseInput2 = (TextInputEditText) bindings[10];
        TextInputEditText tvFixedTime = (TextInputEditText) bindings[22];
        TextInputLayout tvFixedHours = (TextInputLayout) bindings[4];
        AppCompatImageView minutesLabel = (AppCompatImageView) bindings[3];
        TextInputEditText input5 = (TextInputEditText) bindings[21];
        TextInputLayout input6 = (TextInputLayout) bindings[2];
        MaterialTextView label3 = (MaterialTextView) bindings[17];

        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.contentStub.finally_ = this;
        this.toggleGroup.setTag(null);
        this.inputLayout1.setTag(null);
        this.icon1.setTag(null);
        this.inputLayout2.setTag(null);
        this.toggleGroup2.setTag(null);
        this.toggleButton1.setTag(null);
        this.toggleButton2.setTag(null);
        this.label1.setTag(null);
        this.slider.setTag(null);
        this.label2.setTag(null);
        this.input3.setTag(null);
        this.inputLayout3.setTag(null);
        this.icon2.setTag(null);
        this.inputLayout4.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with bit 128, which masks 160, 193, 194, 196, 200, 212 and 223
        // all include, so the first pass writes all views and attaches both listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long currentDirtyFlags;
        // Bits are taken and cleared under the lock the change callbacks use, so a change during
        // this pass is kept for the next one.
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeviceCapabilities capabilities = this.settingsState;
        PulseSettingsViewModel pulseVm = this.viewModel;
        long timerCardVisibleBits = currentDirtyFlags & 160;
        int timerCardVisibility;
        if (timerCardVisibleBits != 0) {
            boolean timerCardVisible;
            // Without capabilities the pulse views are treated as unsupported and hidden.
            if (capabilities != null) {
                timerCardVisible = capabilities.supportsPulseSettings();
            } else {
                timerCardVisible = false;
            }
            if (timerCardVisibleBits != 0) {
                currentDirtyFlags |= timerCardVisible ? 512L : 256L;
            }
            if (!timerCardVisible) {
                // 8 is View.GONE and 0 is View.VISIBLE; the value is applied only when mask 160
                // matches.
                timerCardVisibility = 8;
            } else {
                timerCardVisibility = 0;
            }
        } else {
            timerCardVisibility = 0;
        }
        Boolean noEnabledValue = null;
        LiveData pulseModeData = null;
        int pulseEnabledCheckedId;
        int pulseModeCheckedId;
        String pulseMode;
        boolean isTimed;
        boolean isNotOff;
        String formattedRange;
        boolean pulseEnabled;
        // 223 is the union of the per-slot masks below, so this block is skipped when only
        // settingsState (32) changed.
        if ((currentDirtyFlags & 223) != 0) {
            if ((currentDirtyFlags & 193) != 0) {
                LiveData enabledLabel = pulseVm != null ? pulseVm.pulseEnabledLabel : null;
                // Slot 0 is registered on every read so it follows the current model; safeUnbox
                // turns a missing model, LiveData or value into 0.
                updateLiveDataRegistration(0, enabledLabel);
                pulseEnabledCheckedId = ViewDataBinding.safeUnbox(
                        enabledLabel != null ? (Integer) enabledLabel.getValue() : null);
            } else {
                pulseEnabledCheckedId = 0;
            }
            if ((currentDirtyFlags & 194) != 0) {
                LiveData modeLabel = pulseVm != null ? pulseVm.pulseModeLabel : null;
                updateLiveDataRegistration(1, modeLabel);
                pulseModeCheckedId = ViewDataBinding.safeUnbox(
                        modeLabel != null ? (Integer) modeLabel.getValue() : null);
            } else {
                pulseModeCheckedId = 0;
            }
            if ((currentDirtyFlags & 196) != 0) {
                pulseModeData = pulseVm != null ? pulseVm.pulseMode : null;
                updateLiveDataRegistration(2, pulseModeData);
                if (pulseModeData != null) {
                    pulseMode = (String) pulseModeData.getValue();
                } else {
                    pulseMode = null;
                }
                // A null mode gives isTimed false but isNotOff true, since only the exact string
                // OFF disables; TIMED makes both true, and OFF makes both false.
                isTimed = "TIMED".equals(pulseMode);
                isNotOff = !"OFF".equals(pulseMode);
            } else {
                isTimed = false;
                isNotOff = false;
                pulseModeData = null;
                pulseMode = null;
            }
            if ((currentDirtyFlags & 200) != 0) {
                LiveData rangeData = pulseVm != null ? pulseVm.heartRateRange : null;
                updateLiveDataRegistration(3, rangeData);
                int[] range = rangeData != null ? (int[]) rangeData.getValue() : null;
                int maxRange;
                int minRange;
                if (range != null) {
                    // Element 1 is taken as the maximum and element 0 as the minimum; a missing
                    // array shows both as 0.
                    maxRange = ViewDataBinding.super_(1, range);
                    minRange = ViewDataBinding.super_(0, range);
                } else {
                    minRange = 0;
                    maxRange = 0;
                }
                String formattedMax = String.valueOf(maxRange);
                // The text is the minimum, a thin space (U+2009) and the resource string, then ",
                // ", the maximum, a thin space and the same string again; for a range of 60 and
                // 120 it starts with 60 and has 120 after the comma.
                formattedRange = lpt7_2.final_((lpt7_2.final_(Strings.concat(String.valueOf(minRange), "\u2009"))
                        .append(this.input3.getResources().getString(R.string.acr_auth_headless_token_hint))
                        .toString().concat(", ") + formattedMax).concat("\u2009"))
                        .append(this.input3.getResources().getString(R.string.acr_auth_headless_token_hint))
                        .toString();
            } else {
                formattedRange = null;
            }
            long pulseEnabledBits = currentDirtyFlags & 212;
            if (pulseEnabledBits != 0) {
                LiveData pulseEnabledData = pulseVm != null ? pulseVm.pulseEnabled : null;
                updateLiveDataRegistration(4, pulseEnabledData);
                pulseEnabled = ViewDataBinding.safeUnbox(
                        pulseEnabledData != null ? (Boolean) pulseEnabledData.getValue() : noEnabledValue);
                if (pulseEnabledBits != 0) {
                    // 2048 marks an enabled pulse and triggers the mode re-read below; 1024 marks
                    // it disabled. A missing model or value unboxes to false.
                    currentDirtyFlags |= pulseEnabled ? 2048L : 1024L;
                }
            } else {
                pulseEnabled = false;
            }
        } else {
            formattedRange = null;
            pulseMode = null;
            pulseModeCheckedId = 0;
            pulseEnabledCheckedId = 0;
            isTimed = false;
            isNotOff = false;
            pulseEnabled = false;
        }
        // When pulse is enabled but mode bit 4 was not set, isNotOff would keep its default false,
        // so pulseMode is re-read here, falling back to the local pulseMode if the LiveData is
        // missing. Example: only bit 16 is set and pulseEnabled turns true while the mode stays
        // TIMED; mask 196 misses, 2048 is added, and this step sets isNotOff true.
        if ((currentDirtyFlags & 2048) != 0) {
            if (pulseVm != null) {
                pulseModeData = pulseVm.pulseMode;
            }
            updateLiveDataRegistration(2, pulseModeData);
            isNotOff = !"OFF".equals(pulseModeData != null ? (String) pulseModeData.getValue() : pulseMode);
        }
        long pulseDurationBits = currentDirtyFlags & 212;
        boolean inputsEnabled;
        // The inputs are enabled only when pulse is enabled and the mode is not OFF; outside mask
        // 212 the value stays false but is then not applied.
        if (pulseDurationBits != 0 && pulseEnabled) {
            inputsEnabled = isNotOff;
        } else {
            inputsEnabled = false;
        }
        if ((currentDirtyFlags & 194) != 0) {
            // Mask 194 ties the first toggle group to pulseModeLabel (slot 1).
            CheckedBindingAdapter.setCheckedButtonId(this.toggleGroup, pulseModeCheckedId);
        }
        if ((currentDirtyFlags & 128) != 0) {
            // Listeners are set only with bit 128, so each group gets them once per full refresh.
            CheckedBindingAdapter.setCheckedButtonIdChangedListener(this.toggleGroup, this.groupListener);
            CheckedBindingAdapter.setCheckedButtonIdChangedListener(this.toggleGroup2, this.group2Listener);
        }
        if (pulseDurationBits != 0) {
            this.inputLayout1.setEnabled(inputsEnabled);
            this.icon1.setEnabled(inputsEnabled);
            this.inputLayout2.setEnabled(inputsEnabled);
            this.slider.setEnabled(inputsEnabled);
            this.label2.setEnabled(inputsEnabled);
            this.input3.setEnabled(inputsEnabled);
        }
        // A new settingsState (bit 32) or a full refresh reapplies visibility; toggleGroup, the
        // two toggle buttons and inputLayout3, icon2 and inputLayout4 keep theirs.
        if ((currentDirtyFlags & 160) != 0) {
            this.inputLayout1.setVisibility(timerCardVisibility);
            this.icon1.setVisibility(timerCardVisibility);
            this.inputLayout2.setVisibility(timerCardVisibility);
            this.toggleGroup2.setVisibility(timerCardVisibility);
            this.label1.setVisibility(timerCardVisibility);
            this.slider.setVisibility(timerCardVisibility);
            this.label2.setVisibility(timerCardVisibility);
            this.input3.setVisibility(timerCardVisibility);
        }
        if ((currentDirtyFlags & 193) != 0) {
            // The second group follows pulseEnabledLabel (slot 0) under mask 193.
            CheckedBindingAdapter.setCheckedButtonId(this.toggleGroup2, pulseEnabledCheckedId);
        }
        if ((currentDirtyFlags & 196) != 0) {
            // The two toggle buttons depend only on the mode not being OFF, while inputLayout3,
            // icon2 and inputLayout4 are enabled only in TIMED mode.
            this.toggleButton1.setEnabled(isNotOff);
            this.toggleButton2.setEnabled(isNotOff);
            this.inputLayout3.setEnabled(isTimed);
            this.icon2.setEnabled(isTimed);
            this.inputLayout4.setEnabled(isTimed);
        }
        if ((200 & currentDirtyFlags) != 0) {
            ViewUtils2.setTextIfChanged(this.input3, formattedRange);
        }
        // Runs on every pass, whatever the bits, once the stub's binding in default_ exists.
        ViewDataBinding stubBinding = this.contentStub.default_;
        if (stubBinding != null) {
            stubBinding.extends_();
        }
    }

    @Override
    public final void setSettingsState(DeviceCapabilities settingsState) {
        this.settingsState = settingsState;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // Each slot maps to one bit: slot 0 to 1, slot 1 to 2, slot 2 to 4, slot 3 to 8 and slot 4
        // to 16. Only field id 0 counts; other ids return false and change nothing.
        switch (localFieldId) {
            case 0: {
                LiveData liveData = (LiveData) object;
                return onChangeViewModel(fieldId);
            }
            case 1: {
                LiveData liveData = (LiveData) object;
                return onChangeRemaining(fieldId);
            }
            case 2: {
                LiveData liveData = (LiveData) object;
                return onChangeIsActive(fieldId);
            }
            case 3: {
                LiveData liveData = (LiveData) object;
                return onChangeDuration(fieldId);
            }
            case 4: {
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                        return true;
                    }
                }
                return false;
            }
            default:
                return false;
        }
    }

    /**
     * Handles slot 2, pulseMode, and marks bit 4 for mask 196.
     */
    public final boolean onChangeIsActive(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
            return true;
        }
    }

    /**
     * Handles slot 1, pulseModeLabel, and marks bit 2 for mask 194.
     */
    public final boolean onChangeRemaining(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
            return true;
        }
    }

    /**
     * Handles slot 3, heartRateRange, and marks bit 8 for mask 200 and the range text.
     */
    public final boolean onChangeDuration(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
            return true;
        }
    }

    /**
     * Handles slot 0, pulseEnabledLabel, and marks bit 1 for mask 193.
     */
    public final boolean onChangeViewModel(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }
}
