/*
 * Base binding for a settings screen of switches, dividers, a volume slider and a name input,
 * holding the two models a subclass binds: the settings values and the watch's capabilities. The
 * view fields are fixed at construction, while both models are left to the subclass's setViewModel
 * overloads.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.lpt6;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import app.device.DeviceCapabilities;

import app.ui.settings2.SettingsViewModel;

public abstract class ToggleSettingsBinding extends lpt6 {
    public static final int DEFAULT_VALUE = 0;

    public final MaterialSwitch enabledSwitch;

    public final MaterialSwitch repeatSwitch;

    public final MaterialDivider firstDivider;

    public final MaterialSwitch soundSwitch;

    public final MaterialDivider secondDivider;

    public final MaterialSwitch vibrateSwitch;

    public final MaterialSwitch lightSwitch;

    public final MaterialSwitch silentSwitch;

    public final Slider volumeSlider;

    public final TextInputEditText nameInput;

    public SettingsViewModel itemModel;

    public DeviceCapabilities viewModel;

    public ToggleSettingsBinding(View view, MaterialSwitch enabledSwitch, MaterialSwitch repeatSwitch, MaterialDivider firstDivider, MaterialSwitch soundSwitch, MaterialDivider secondDivider, MaterialSwitch vibrateSwitch, MaterialSwitch lightSwitch, MaterialSwitch silentSwitch, Slider volumeSlider, TextInputEditText nameInput) {
        // Passes 2 to the base constructor with the view; the ten views are stored in the order
        // given, so a subclass must pass them in this same order.
        super(view, 2, null);
        this.enabledSwitch = enabledSwitch;
        this.repeatSwitch = repeatSwitch;
        this.firstDivider = firstDivider;
        this.soundSwitch = soundSwitch;
        this.secondDivider = secondDivider;
        this.vibrateSwitch = vibrateSwitch;
        this.lightSwitch = lightSwitch;
        this.silentSwitch = silentSwitch;
        this.volumeSlider = volumeSlider;
        this.nameInput = nameInput;
    }

    /**
     * Overloaded by parameter type with the SettingsViewModel setter, so a null argument needs a
     * cast to pick one.
     */
    public abstract void setViewModel(DeviceCapabilities deviceCapabilities);

    /** The settings whose values (the sync interval, the measurements in use) the rows show. */
    public abstract void setViewModel(SettingsViewModel settings);

    /** The watch's capabilities, which decide the rows shown. */
    public final void bindModel(DeviceCapabilities deviceCapabilities) {
        // The parameter's static type selects the DeviceCapabilities overload.
        setViewModel(deviceCapabilities);
    }
}
