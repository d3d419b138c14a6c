/*
 * Gathers the views of the call settings screen into public final fields: seven dividers, a nested
 * scroll view, an lpt8_2, nineteen switches, a title text, and three TextInputEditText and three
 * TextInputLayout fields. The constructor sets these fields once. Three more public fields start
 * null and are filled later by whoever holds the binding: a SettingsActivity, a DeviceCapabilities
 * and a String label. The static inflate method inflates the layout and wraps the result in
 * SettingsItemBinding, the concrete subclass that must implement setData.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.lpt6;
import androidx.databinding.lpt8_2;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.call.adapter.SettingsActivity;
import app.device.DeviceCapabilities;
import hu.selronia.haylou.hello.R;

public abstract class SettingsBindingBase extends lpt6 {
	public static final int DEFAULT_FLAGS;
	/**
	 * This field has type SettingsActivity. Like item and label below, it has no initializer or
	 * annotation and the constructor does not touch it, so all three are null until something
	 * assigns them.
	 */
	public SettingsActivity viewModel;
	public DeviceCapabilities item;
	public String label;
	/**
	 * The seven dividers have no nullability annotation, unlike every other view field here. The
	 * constructor still stores them in the same way, with no checks.
	 */
	public final MaterialDivider dividerOne;
	public final MaterialDivider dividerTwo;
	public final MaterialDivider dividerThree;
	public final MaterialDivider dividerFour;
	public final MaterialDivider dividerFive;
	public final MaterialDivider dividerSix;
	public final MaterialDivider dividerSeven;
	@NonNull
	public final NestedScrollView scrollView;
	/**
	 * This field has type lpt8_2 rather than a view class. The constructor receives an lpt8_2 that
	 * is already built and stores it unchanged.
	 */
	@NonNull
	public final lpt8_2 stubView;
	@NonNull
	public final MaterialSwitch switchOne;
	@NonNull
	public final MaterialTextView titleText;
	@NonNull
	public final MaterialSwitch switchTwo;
	@NonNull
	public final TextInputEditText inputText;
	@NonNull
	public final TextInputLayout inputLayout;
	@NonNull
	public final MaterialSwitch switchThree;
	@NonNull
	public final MaterialSwitch switchFour;
	@NonNull
	public final MaterialSwitch switchFive;
	@NonNull
	public final MaterialSwitch switchSix;
	@NonNull
	public final MaterialSwitch switchSeven;
	@NonNull
	public final MaterialSwitch switchEight;
	@NonNull
	public final MaterialSwitch switchNine;
	@NonNull
	public final MaterialSwitch switchTen;
	@NonNull
	public final MaterialSwitch switchEleven;
	@NonNull
	public final MaterialSwitch switchTwelve;
	@NonNull
	public final MaterialSwitch switchThirteen;
	@NonNull
	public final MaterialSwitch switchFourteen;
	@NonNull
	public final MaterialSwitch switchFifteen;
	@NonNull
	public final MaterialSwitch switchSixteen;
	@NonNull
	public final MaterialSwitch switchSeventeen;
	@NonNull
	public final MaterialSwitch switchEighteen;
	@NonNull
	public final TextInputEditText inputText2;
	@NonNull
	public final TextInputLayout inputLayout2;
	@NonNull
	public final MaterialSwitch switchNineteen;
	/**
	 * The third text-input pair is declared with the layout first, inputLayout3 before inputText3,
	 * which reverses the order used by the first two pairs. The constructor parameters follow this
	 * same order.
	 */
	@NonNull
	public final TextInputLayout inputLayout3;
	@NonNull
	public final TextInputEditText inputText3;

	static {
		DEFAULT_FLAGS = 0;
	}

	/**
	 * Every parameter is positional and many share a type, including nineteen MaterialSwitch
	 * parameters. Swapping two of them still compiles but stores the wrong switch in each field.
	 */
	public SettingsBindingBase(final View root, final MaterialDivider dividerOne, final MaterialDivider dividerTwo, final MaterialDivider dividerThree, final MaterialDivider dividerFour, final MaterialDivider dividerFive, final MaterialDivider dividerSix, final MaterialDivider dividerSeven, final NestedScrollView scrollView, final lpt8_2 stubView, final MaterialSwitch switchOne, final MaterialTextView titleText, final MaterialSwitch switchTwo, final TextInputEditText inputText, final TextInputLayout inputLayout, final MaterialSwitch switchThree, final MaterialSwitch switchFour, final MaterialSwitch switchFive, final MaterialSwitch switchSix, final MaterialSwitch switchSeven, final MaterialSwitch switchEight, final MaterialSwitch switchNine, final MaterialSwitch switchTen, final MaterialSwitch switchEleven, final MaterialSwitch switchTwelve, final MaterialSwitch switchThirteen, final MaterialSwitch switchFourteen, final MaterialSwitch switchFifteen, final MaterialSwitch switchSixteen, final MaterialSwitch switchSeventeen, final MaterialSwitch switchEighteen, final TextInputEditText inputText2, final TextInputLayout inputLayout2, final MaterialSwitch switchNineteen, final TextInputLayout inputLayout3, final TextInputEditText inputText3) {
		// This base passes 21 to lpt6, while the other abstract bases in this package pass 0 or
		// 14.
		super(root, 21, null);
		this.dividerOne = dividerOne;
		this.dividerTwo = dividerTwo;
		this.dividerThree = dividerThree;
		this.dividerFour = dividerFour;
		this.dividerFive = dividerFive;
		this.dividerSix = dividerSix;
		this.dividerSeven = dividerSeven;
		this.scrollView = scrollView;
		this.stubView = stubView;
		this.switchOne = switchOne;
		this.titleText = titleText;
		this.switchTwo = switchTwo;
		this.inputText = inputText;
		this.inputLayout = inputLayout;
		this.switchThree = switchThree;
		this.switchFour = switchFour;
		this.switchFive = switchFive;
		this.switchSix = switchSix;
		this.switchSeven = switchSeven;
		this.switchEight = switchEight;
		this.switchNine = switchNine;
		this.switchTen = switchTen;
		this.switchEleven = switchEleven;
		this.switchTwelve = switchTwelve;
		this.switchThirteen = switchThirteen;
		this.switchFourteen = switchFourteen;
		this.switchFifteen = switchFifteen;
		this.switchSixteen = switchSixteen;
		this.switchSeventeen = switchSeventeen;
		this.switchEighteen = switchEighteen;
		this.inputText2 = inputText2;
		this.inputLayout2 = inputLayout2;
		this.switchNineteen = switchNineteen;
		this.inputLayout3 = inputLayout3;
		this.inputText3 = inputText3;
	}

	/**
	 * This method is abstract, and SettingsItemBinding, the subclass that inflate builds, supplies
	 * its body.
	 */
	public abstract void setData(@Nullable DeviceCapabilities item);

	/** The call settings page (layout fragment_call_settings) and its binding. */
	public static SettingsBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// LayoutInflater.inflate returns parent itself when attachToParent is true and parent is
		// not null; otherwise it returns the root of the inflated layout. The view handed to
		// SettingsItemBinding therefore depends on those two arguments.
		return new SettingsItemBinding(inflater.inflate(R.layout.fragment_call_settings, parent, attachToParent));
	}
}
