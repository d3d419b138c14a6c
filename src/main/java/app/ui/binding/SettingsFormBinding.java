/*
 * Holds the views of a battery settings form (two sliders, two text inputs, two switches, a
 * checkbox and a binding holder) plus the view model the form edits.
 * BatterySettingsCheckedListener reaches switchFirst, switchSecond and checkBox through its owner
 * and copies their checked state into that view model.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.settings2.BatterySettingsViewModel;

public abstract class SettingsFormBinding extends androidx.databinding.lpt6 {

    public final Slider sliderFirst;
    public final TextInputEditText inputFirst;
    public final MaterialSwitch switchFirst;
    public final Slider sliderSecond;
    public final TextInputEditText inputSecond;
    public final MaterialSwitch switchSecond;
    public final MaterialCheckBox checkBox;
    public final androidx.databinding.lpt8_2 bindingHolder;

    /**
     * Views are stored as given without null checks; the listener dereferences switchFirst,
     * switchSecond and checkBox directly, so those three must be non-null for any toggle to be
     * handled.
     */
    public SettingsFormBinding(View _root,
                                  Slider sliderFirst, TextInputEditText inputFirst, MaterialSwitch switchFirst, Slider sliderSecond, TextInputEditText inputSecond, MaterialSwitch switchSecond, MaterialCheckBox checkBox, androidx.databinding.lpt8_2 bindingHolder) {
        super(_root, 5, null);
        this.sliderFirst = sliderFirst;
        this.inputFirst = inputFirst;
        this.switchFirst = switchFirst;
        this.sliderSecond = sliderSecond;
        this.inputSecond = inputSecond;
        this.switchSecond = switchSecond;
        this.checkBox = checkBox;
        this.bindingHolder = bindingHolder;
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * BatterySettingsCheckedListener reads this on each change through the implementing class. While it is
     * null, toggles are not written back.
     */
    public BatterySettingsViewModel viewModel;
}
