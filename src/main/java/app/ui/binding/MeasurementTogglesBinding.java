/*
 * Binds a settings screen of measurement switches, a slider and a text field to two models.
 * DeviceCapabilities decides which switches and dividers are shown, and SettingsViewModel supplies
 * the sync interval and the EnumSet of enabled MeasurementType values. Setters and LiveData
 * callbacks only OR bits into dirtyFlags under a lock, and default_ later takes and clears them in
 * one step and updates just the views whose bits are set. Bit 0x1 marks a syncInterval change, 0x2
 * an extendedSetting change, 0x4 a new DeviceCapabilities, 0x8 a new SettingsViewModel, and 0x10 a
 * full rebind requested by continue_, which the constructor calls once.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.ads2.ViewUtils2;
import app.adapter2.ListenerAdapter;
import app.device.DeviceCapabilities;
import app.device.MeasurementType;
import app.adapters.ListenerBindingAdapters;
import app.ui.settings2.SettingsViewModel;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import java.util.EnumSet;

public final class MeasurementTogglesBinding extends ToggleSettingsBinding {
    /**
     * Maps layout view ids to indexes 11 to 18 of the bindings array, beyond indexes 0 to 10 that
     * the private constructor casts to view types.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Created once together with this binding and attached to volumeSlider by default_, only on a
     * full rebind.
     */
    public final ListenerAdapter rebindCallback = new ListenerAdapter(this, 13);
    /**
     * Created lazily in default_ and then reused. Each new SettingsViewModel only replaces the
     * listener's viewModel field.
     */
    public SettingsCheckListener checkedListener;
    /**
     * Starts with every bit set, but the constructor's call to continue_ then replaces it with
     * 0x10.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(2131362410, 11);
        viewIdMap.put(2131362374, 12);
        viewIdMap.put(2131362414, 13);
        viewIdMap.put(2131362412, 14);
        viewIdMap.put(2131362398, 15);
        viewIdMap.put(2131362400, 16);
        viewIdMap.put(2131362408, 17);
        viewIdMap.put(2131362406, 18);
    }

    public MeasurementTogglesBinding(View root) {
        // The 19 covers array indexes 0 to 18: the private constructor reads 0 to 10, and
        // viewIdMap names 11 to 18.
        this(root, androidx.databinding.lpt6.volatile_(root, 19, viewIdMap));
    }

    private MeasurementTogglesBinding(View root, Object[] bindings) {
        super(
                root,
                (MaterialSwitch) bindings[3],
                (MaterialSwitch) bindings[6],
                (MaterialDivider) bindings[7],
                (MaterialSwitch) bindings[8],
                (MaterialDivider) bindings[9],
                (MaterialSwitch) bindings[5],
                (MaterialSwitch) bindings[4],
                (MaterialSwitch) bindings[10],
                (Slider) bindings[2],
                (TextInputEditText) bindings[1]);
        // Tags are cleared here. The first default_ pass then tags the six measurement switches,
        // because 0x10 is pending.
        enabledSwitch.setTag(null);
        repeatSwitch.setTag(null);
        firstDivider.setTag(null);
        soundSwitch.setTag(null);
        secondDivider.setTag(null);
        vibrateSwitch.setTag(null);
        lightSwitch.setTag(null);
        silentSwitch.setTag(null);
        volumeSlider.setTag(null);
        nameInput.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        class_(root);

        // Requests the first full binding only after every view field is in place.
        continue_();
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // This is an assignment, not an OR. 0x10 is in every mask default_ tests (0x14, 0x1b,
            // 0x18, 0x19, 0x1a, 0x10), so the next pass refreshes every view and reattaches every
            // listener.
            dirtyFlags = 16;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long dirty;
        // Reading and zeroing under the lock means a change that arrives during the view updates
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        DeviceCapabilities viewModel = this.viewModel;
        SettingsViewModel itemModel = this.itemModel;

        int repeatVisibility = 0;
        boolean activityMeasurement = false;
        boolean bloodPressureMeasurement = false;
        boolean workoutMeasurement = false;
        int silentVisibility = 0;
        boolean pulseMeasurement = false;
        int soundVisibility = 0;
        boolean sleepMeasurement = false;
        boolean soundAvailable = false;
        boolean bloodOxygenMeasurement = false;
        boolean silentAvailable = false;
        boolean repeatAvailable = false;
        SettingsCheckListener listenerInstance = null;
        Float syncInterval = null;
        String nameDisplay = null;
        androidx.lifecycle.MutableLiveData syncIntervalLive = null;
        androidx.lifecycle.MutableLiveData usedSettings = null;

        // Runs for a new DeviceCapabilities or a full rebind, and a null model leaves all three
        // flags false. Example: isRepeatAvailable true with the other two false gives VISIBLE for
        // repeatSwitch and firstDivider, and GONE for soundSwitch, secondDivider and silentSwitch.
        if ((dirty & 0x14L) != 0) {
            repeatAvailable = false;
            silentAvailable = false;
            soundAvailable = false;
            if (viewModel != null) {
                repeatAvailable = viewModel.isRepeatAvailable();
                silentAvailable = viewModel.isSilentAvailable();
                soundAvailable = viewModel.isSoundAvailable();
            }
            if ((dirty & 0x14L) != 0) {
                dirty |= repeatAvailable ? (long) 0x40 : (long) 0x20;
            }
            if ((dirty & 0x14L) != 0) {
                dirty |= silentAvailable ? (long) 0x100 : (long) 0x80;
            }
            if ((dirty & 0x14L) != 0) {
                dirty |= soundAvailable ? (long) 0x400 : (long) 0x200;
            }
            repeatVisibility = repeatAvailable ? View.VISIBLE : View.GONE;
            silentVisibility = silentAvailable ? View.VISIBLE : View.GONE;
            soundVisibility = soundAvailable ? View.VISIBLE : View.GONE;
        }

        // The mask covers both LiveData bits, a new SettingsViewModel and a full rebind, but not
        // 0x4. A DeviceCapabilities change alone therefore skips every SettingsViewModel read.
        if ((dirty & 0x1b) != 0) {
            // With a null itemModel, listenerInstance stays null, so the six switches get a null
            // listener further down.
            if ((dirty & 0x18) != 0 && itemModel != null) {
                if (checkedListener == null) {
                    checkedListener = new SettingsCheckListener(2);
                }
                listenerInstance = checkedListener;
                listenerInstance.viewModel = itemModel;
            }
            // Example: a syncInterval of 90.7f is cut to durationMillis 90 for formatDuration,
            // while the slider later receives 90.7. With no model or no value, 0 is formatted and
            // the slider gets 0.
            if ((dirty & 0x19) != 0) {
                syncIntervalLive = itemModel != null ? itemModel.syncInterval : null;
                // Id 0 is the localFieldId that interface_ maps to bit 0x1, so later syncInterval
                // changes rerun this block.
                const_(0, syncIntervalLive);
                syncInterval = syncIntervalLive != null ? (Float) syncIntervalLive.getValue() : null;
                long durationMillis = syncInterval != null ? (long) ((float) syncInterval) : 0L;
                nameDisplay = hu.selronia.tibowa.uimanager.ScheduleUtils.formatDuration(d.getContext(), durationMillis);
            }
            if ((dirty & 0x1a) != 0) {
                usedSettings = itemModel != null ? itemModel.extendedSetting : null;
                // Id 1 ties extendedSetting to bit 0x2 in interface_.
                const_(1, usedSettings);
                EnumSet<MeasurementType> enabledTypes =
                        usedSettings != null ? (EnumSet<MeasurementType>) usedSettings.getValue() : null;
                // A null set, or no model at all, leaves all six flags false.
                if (enabledTypes != null) {
                    activityMeasurement = enabledTypes.contains(MeasurementType.ACTIVITY);
                    bloodPressureMeasurement = enabledTypes.contains(MeasurementType.BLOOD_PRESSURE);
                    workoutMeasurement = enabledTypes.contains(MeasurementType.WORKOUT);
                    sleepMeasurement = enabledTypes.contains(MeasurementType.SLEEP);
                    bloodOxygenMeasurement = enabledTypes.contains(MeasurementType.BLOOD_OXYGEN);
                    pulseMeasurement = enabledTypes.contains(MeasurementType.PULSE);
                }
            }
        }

        if ((dirty & 0x1a) != 0) {
            // Each switch gets the flag of the same MeasurementType its tag names below, for
            // example repeatSwitch with BLOOD_OXYGEN and silentSwitch with WORKOUT. Keep the two
            // lists in step when changing either.
            com.moloco.sdk.internal.publisher.k_2.g(enabledSwitch, activityMeasurement);
            com.moloco.sdk.internal.publisher.k_2.g(repeatSwitch, bloodOxygenMeasurement);
            com.moloco.sdk.internal.publisher.k_2.g(soundSwitch, bloodPressureMeasurement);
            com.moloco.sdk.internal.publisher.k_2.g(vibrateSwitch, pulseMeasurement);
            com.moloco.sdk.internal.publisher.k_2.g(lightSwitch, sleepMeasurement);
            com.moloco.sdk.internal.publisher.k_2.g(silentSwitch, workoutMeasurement);
        }

        // first binding after invalidation: tag each switch with its measurement type
        if ((dirty & 0x10L) != 0) {
            enabledSwitch.setTag(MeasurementType.ACTIVITY);
            repeatSwitch.setTag(MeasurementType.BLOOD_OXYGEN);
            soundSwitch.setTag(MeasurementType.BLOOD_PRESSURE);
            vibrateSwitch.setTag(MeasurementType.PULSE);
            lightSwitch.setTag(MeasurementType.SLEEP);
            silentSwitch.setTag(MeasurementType.WORKOUT);
            // Attached only on a full rebind, since rebindCallback is a final field that never
            // changes.
            ListenerBindingAdapters.bindSliderListener(volumeSlider, rebindCallback);
        }

        if ((dirty & 0x18) != 0) {
            // One shared listener instance serves all six switches. A change of itemModel swaps it
            // in place, and with no itemModel every switch's listener is cleared.
            enabledSwitch.setOnCheckedChangeListener(listenerInstance);
            repeatSwitch.setOnCheckedChangeListener(listenerInstance);
            soundSwitch.setOnCheckedChangeListener(listenerInstance);
            vibrateSwitch.setOnCheckedChangeListener(listenerInstance);
            lightSwitch.setOnCheckedChangeListener(listenerInstance);
            silentSwitch.setOnCheckedChangeListener(listenerInstance);
        }

        if ((dirty & 0x14) != 0) {
            // firstDivider follows repeatSwitch and secondDivider follows soundSwitch.
            // enabledSwitch, vibrateSwitch and lightSwitch are never hidden by this method.
            repeatSwitch.setVisibility(repeatVisibility);
            firstDivider.setVisibility(repeatVisibility);
            soundSwitch.setVisibility(soundVisibility);
            secondDivider.setVisibility(soundVisibility);
            silentSwitch.setVisibility(silentVisibility);
        }

        if ((dirty & 0x19) != 0) {
            // A null interval puts the slider at 0 and formats a duration of 0 for nameInput.
            ListenerBindingAdapters.setSliderValue(volumeSlider, syncInterval != null ? (float) syncInterval : 0F);
            ViewUtils2.setTextIfChanged(nameInput, nameDisplay);
        }
    }

    @Override
    public final void setViewModel(DeviceCapabilities param) {
        // The field is written before the dirty bit so the next default_ sees the new model. Only
        // this overload sends notifyPropertyChanged; the SettingsViewModel overload does not.
        this.viewModel = param;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(30);
        transient_();
    }

    @Override
    public final void setViewModel(SettingsViewModel settings) {
        this.itemModel = settings;
        synchronized (this) {
            // Bit 0x8 reruns the itemModel-driven blocks.
            dirtyFlags |= 8;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            // True while any bit still waits for a default_ pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // localFieldId 0 is the syncInterval LiveData and 1 is the extendedSetting LiveData,
        // matching the const_ calls in default_. Only fieldId 0 counts, and any other pair returns
        // false without marking anything dirty.
        if (localFieldId == 0) {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            return onChangeActivityFlag(fieldId);
        }
        if (localFieldId == 1) {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Marks bit 0x1, so the next default_ reloads syncInterval into nameInput and volumeSlider.
     * Any fieldId other than 0 returns false.
     */
    public final boolean onChangeActivityFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
}
