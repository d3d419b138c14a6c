/*
 * Abstract holder for the views of a settings form: two toggle groups, five text inputs with four
 * input layouts, a range slider, two buttons, two labels and two icons. A subclass gathers the
 * views and passes them to the constructor, which stores each one in a final field. viewModel and
 * settingsState are not set by the constructor and stay null until assigned, the latter through
 * the abstract setSettingsState.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.lpt6;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.device.DeviceCapabilities;
import app.pulse.PulseSettingsViewModel;

public abstract class FormBinding extends lpt6{
    /**
     * Set to 0 in the static initializer rather than at the declaration.
     */
    public static final int NO_INDEX;
    /**
     * Public and not final: left null by the constructor and assigned afterwards.
     */
    public PulseSettingsViewModel viewModel;
    public DeviceCapabilities settingsState;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButtonToggleGroup toggleGroup;
    public final MaterialButtonToggleGroup toggleGroup2;
    public final RangeSlider slider;
    public final MaterialTextView label1;
    public final MaterialTextView label2;
    public final TextInputEditText input1;
    public final TextInputEditText input2;
    public final TextInputEditText input3;
    public final TextInputEditText input4;
    public final TextInputEditText input5;
    public final TextInputLayout inputLayout1;
    public final TextInputLayout inputLayout2;
    public final TextInputLayout inputLayout3;
    public final TextInputLayout inputLayout4;
    public final AppCompatImageView icon1;
    public final AppCompatImageView icon2;
    /**
     * Root of the form, taken as the constructor's first argument after the inflated view.
     */
    public final androidx.databinding.lpt8_2 rootLayout;

    static {
        NO_INDEX = 0;
    }

    /**
     * Parameters come in a different order from the field declarations, with each input followed
     * by its layout and sometimes an icon. Subclasses must pass views in this parameter order,
     * because many neighbouring parameters share a type and a swapped pair still compiles.
     */
    public FormBinding(View view,
                          androidx.databinding.lpt8_2 rootLayout,
                          MaterialButtonToggleGroup toggleGroup,
                          TextInputEditText input1,
                          TextInputLayout inputLayout1,
                          AppCompatImageView icon1,
                          TextInputEditText input2,
                          TextInputLayout inputLayout2,
                          MaterialButtonToggleGroup toggleGroup2,
                          MaterialButton button1,
                          MaterialButton button2,
                          MaterialTextView label1,
                          RangeSlider slider,
                          MaterialTextView label2,
                          TextInputEditText input3,
                          TextInputEditText input4,
                          TextInputLayout inputLayout3,
                          AppCompatImageView icon2,
                          TextInputEditText input5,
                          TextInputLayout inputLayout4
    ) {
        // Passes the view, the count 5 and null to lpt6 before any field is assigned.
        super(view, 5, null);

        this.rootLayout = rootLayout;
        this.toggleGroup = toggleGroup;
        this.input1 = input1;
        this.inputLayout1=inputLayout1;
        this.icon1 = icon1;
        this.input2 =input2;
        this.inputLayout2 = inputLayout2;
        this.toggleGroup2 = toggleGroup2;
        this.button1 = button1;
        this.button2 = button2;
        this.label1 = label1;
        this.slider = slider;
        this.label2 = label2;
        this.input3 = input3;
        this.input4 = input4;
        this.inputLayout3=inputLayout3;
        this.icon2 = icon2;
        this.input5 = input5;
        this.inputLayout4 = inputLayout4;
    }

    /**
     * Implemented by subclasses; the constructor never calls it, so settingsState stays null until
     * a caller does.
     */
    public abstract void setSettingsState(DeviceCapabilities aodSettingsState);
}
