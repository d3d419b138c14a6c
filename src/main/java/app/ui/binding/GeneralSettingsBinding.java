/*
 * Holds the views of a general settings screen, which are text fields with their layouts, two
 * sliders, two toggle groups, two switches, two dividers and two icons. It also holds a
 * SettingsViewModel and a DeviceCapabilities model for the subclass to bind. The constructor takes
 * the views by position, and several parameter names differ from the fields they fill, so the
 * field names show what each view is.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.device.DeviceCapabilities;
import app.ui.settings2.SettingsViewModel;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class GeneralSettingsBinding extends androidx.databinding.lpt6 {
	
	public static final int STATE_DEFAULT = 0;
	
	public final TextInputEditText auxInput1;
	
	public final TextInputEditText auxInput2;
	
	public final TextInputEditText auxInput3;
	
	public final TextInputLayout auxLayout1;
	
	public final TextInputLayout auxLayout2;
	
	public final TextInputLayout auxLayout3;
	
	/**
	 * Stored only in this field; the constructor passes null, not this value, as the third
	 * argument to super.
	 */
	@Nullable
	public final androidx.databinding.lpt8_2 bindingComponent;
	
	public final MaterialSwitch enabledSwitch;
	
	public final TextInputEditText firstInput;
	
	public final MaterialDivider firstDivider;
	
	public final TextInputLayout firstLayout;
	
	public final Slider firstSlider;
	
	public final TextInputEditText fourthInput;
	
	public final TextInputLayout fourthLayout;
	
	public final TextInputEditText sliderInput;
	
	public final MaterialButtonToggleGroup modeToggle;
	
	public final TextInputLayout sliderLayout;
	
	public final TextInputEditText secondInput;
	
	public final TextInputLayout secondLayout;
	
	public final MaterialSwitch secondSwitch;
	
	public final MaterialDivider secondDivider;
	
	public final Slider secondSlider;
	
	public final TextInputEditText thirdInput;
	
	public final TextInputLayout thirdLayout;
	
	@NonNull
	public final AppCompatImageView switchIcon;
	
	public final AppCompatImageView unitIcon;
	
	public final MaterialButtonToggleGroup unitToggle;
	
	/**
	 * Comes from app.ui.settings2 and is not assigned anywhere in this class.
	 */
	public SettingsViewModel viewModel;
	
	/**
	 * Position decides the field. Counting root as 1, parameters 2–3 fill firstInput and
	 * firstLayout, 4–5 fill secondInput and secondLayout, 20–22 fill auxLayout1–3, and 23–25 fill
	 * auxInput1–3. A caller that passed views in field-declaration order would put them in the
	 * wrong fields.
	 */
	public GeneralSettingsBinding(@NonNull View root,
	                            TextInputEditText aux1Input,
	                            TextInputLayout aux1Layout,
	                            TextInputEditText aux2Input,
	                            TextInputLayout aux2Layout,
	                            MaterialButtonToggleGroup toggle,
	                            AppCompatImageView unitIcon,
	                            TextInputEditText thirdInput,
	                            TextInputLayout thirdLayout,
	                            TextInputEditText fourthInput,
	                            TextInputLayout fourthLayout,
	                            MaterialDivider divider1,
	                            Slider slider1,
	                            TextInputLayout sliderLayout1,
	                            TextInputEditText sliderInput1,
	                            MaterialButtonToggleGroup modeToggle,
	                            MaterialSwitch enabledSwitch,
	                            AppCompatImageView switchIcon,
	                            Slider slider2,
	                            TextInputLayout sliderLayout2,
	                            TextInputLayout sliderInput2,
	                            TextInputLayout sliderInput3,
	                            TextInputEditText sliderInput4,
	                            TextInputEditText sliderInput5,
	                            TextInputEditText sliderInput6,
	                            MaterialSwitch secondSwitch,
	                            MaterialDivider divider2,
	                            @Nullable androidx.databinding.lpt8_2 bindingComponent) {
		super(root, 8, null);
		this.firstInput = aux1Input;
		this.firstLayout = aux1Layout;
		this.secondInput = aux2Input;
		this.secondLayout = aux2Layout;
		this.unitToggle = toggle;
		this.unitIcon = unitIcon;
		this.thirdInput = thirdInput;
		this.thirdLayout = thirdLayout;
		this.fourthInput = fourthInput;
		this.fourthLayout = fourthLayout;
		this.firstDivider = divider1;
		this.firstSlider = slider1;
		this.sliderLayout = sliderLayout1;
		this.sliderInput = sliderInput1;
		this.modeToggle = modeToggle;
		this.enabledSwitch = enabledSwitch;
		this.switchIcon = switchIcon;
		this.secondSlider = slider2;
		this.auxLayout1 = sliderLayout2;
		// auxLayout2 and auxLayout3 receive the parameters named sliderInput2 and sliderInput3,
		// which are typed TextInputLayout, not edit texts.
		this.auxLayout2 = sliderInput2;
		this.auxLayout3 = sliderInput3;
		// auxInput1 to auxInput3 take sliderInput4 to sliderInput6 in order.
		this.auxInput1 = sliderInput4;
		this.auxInput2 = sliderInput5;
		this.auxInput3 = sliderInput6;
		this.secondSwitch = secondSwitch;
		this.secondDivider = divider2;
		this.bindingComponent = bindingComponent;
	}
	
	/**
	 * Hook for the subclass; the model field below is declared here but never written by this
	 * class.
	 */
	public abstract void bindModel(@Nullable DeviceCapabilities model);
	
	@Nullable
	public DeviceCapabilities model;
	
}
