/*
 * Groups the views of a large detail screen into public final fields. These are an app bar and
 * coordinator around a nested scroll, five TouchImageView fields, sixteen buttons, seven icons,
 * seven text views, five text inputs with five input layouts, two switches, a button toggle group,
 * a progress indicator and a card. The constructor copies each argument into its field and hands
 * root to lpt6. Two mutable fields, item and handler, are left for later callers to fill, and the
 * abstract setData accepts a DeviceCapabilities.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.lpt6;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import layouts.IncludedLayoutBinding;
import app.device.DeviceCapabilities;
import app.touch.tasks.TouchSettingsViewModel;
import hu.selronia.tibowa.ui.touch.TouchImageView;

public abstract class ImageDetailBindingBase extends lpt6 {
	public static final int DEFAULT_FLAGS;
	/**
	 * item has no nullability annotation and no initializer, so it stays null until some caller
	 * assigns it. setData takes the same DeviceCapabilities type, but what setData does with it is
	 * left to the subclass.
	 */
	public DeviceCapabilities item;
	/**
	 * handler, of type TouchSettingsViewModel, is also never set by the constructor. No setter is
	 * declared for it here, so it can only be assigned through this public field.
	 */
	public TouchSettingsViewModel handler;
	@NonNull
	public final AppBarLayout appBarLayout;
	@NonNull
	public final CoordinatorLayout coordinatorLayout;
	@NonNull
	public final MaterialDivider dividerMain;
	@Nullable
	public final IncludedLayoutBinding headerBinding;
	@NonNull
	public final NestedScrollView nestedScroll;
	@NonNull
	public final MaterialButton buttonOne;
	@NonNull
	public final AppCompatImageView iconOne;
	@NonNull
	public final TextInputEditText inputOne;
	@NonNull
	public final MaterialButton buttonTwo;
	@NonNull
	public final MaterialButton buttonThree;
	@NonNull
	public final MaterialButtonToggleGroup toggleGroup;
	@NonNull
	public final MaterialButton buttonFour;
	@NonNull
	public final TextInputLayout inputLayoutOne;
	@NonNull
	public final AppCompatImageView iconTwo;
	@NonNull
	public final MaterialTextView textOne;
	@NonNull
	public final MaterialSwitch switchMain;
	@NonNull
	public final MaterialTextView textTwo;
	@NonNull
	public final MaterialButton buttonFive;
	@NonNull
	public final MaterialButton buttonSix;
	@NonNull
	public final AppCompatImageView iconThree;
	/**
	 * touchImageOne through touchImageFive all have the same TouchImageView type. They can be told
	 * apart only by field name and constructor position.
	 */
	@NonNull
	public final TouchImageView touchImageOne;
	@NonNull
	public final MaterialTextView textThree;
	@NonNull
	public final MaterialButton buttonSeven;
	@NonNull
	public final MaterialButton buttonEight;
	@NonNull
	public final AppCompatImageView iconFour;
	@NonNull
	public final MaterialSwitch switchTwo;
	@NonNull
	public final TextInputEditText inputTwo;
	@NonNull
	public final TextInputLayout inputLayoutTwo;
	@NonNull
	public final MaterialTextView textFour;
	@NonNull
	public final MaterialButton buttonNine;
	@NonNull
	public final MaterialButton buttonTen;
	@NonNull
	public final AppCompatImageView iconFive;
	@NonNull
	public final TouchImageView touchImageTwo;
	@NonNull
	public final TextInputEditText inputThree;
	@NonNull
	public final TextInputLayout inputLayoutThree;
	@NonNull
	public final MaterialTextView textFive;
	@NonNull
	public final MaterialButton buttonEleven;
	@NonNull
	public final MaterialButton buttonTwelve;
	@NonNull
	public final TouchImageView touchImageThree;
	@NonNull
	public final LinearProgressIndicator progressIndicator;
	@NonNull
	public final MaterialCardView cardView;
	@NonNull
	public final MaterialButton buttonThirteen;
	@NonNull
	public final MaterialButton buttonFourteen;
	@NonNull
	public final AppCompatImageView iconSix;
	@NonNull
	public final TouchImageView touchImageFour;
	/**
	 * The text inputs swap order partway through. Numbers one to three are declared and passed as
	 * inputN followed by inputLayoutN, but numbers four and five come as inputLayoutN followed by
	 * inputN.
	 */
	@NonNull
	public final TextInputLayout inputLayoutFour;
	@NonNull
	public final MaterialTextView textSix;
	@NonNull
	public final TextInputEditText inputFour;
	@NonNull
	public final MaterialButton buttonFifteen;
	@NonNull
	public final MaterialButton buttonSixteen;
	@NonNull
	public final AppCompatImageView iconSeven;
	@NonNull
	public final TouchImageView touchImageFive;
	@NonNull
	public final TextInputLayout inputLayoutFive;
	@NonNull
	public final MaterialTextView textSeven;
	@NonNull
	public final TextInputEditText inputFive;

	static {
		DEFAULT_FLAGS = 0;
	}

	/**
	 * Every argument is positional and many share a type, among them sixteen MaterialButton, seven
	 * AppCompatImageView and five TextInputEditText parameters. A call that swaps two of them
	 * still compiles but stores the wrong view in each field, so the call site must follow the
	 * field declaration order exactly.
	 */
	public ImageDetailBindingBase(final View root, final AppBarLayout appBarLayout, final CoordinatorLayout coordinatorLayout, final MaterialDivider dividerMain, final IncludedLayoutBinding headerBinding, final NestedScrollView nestedScroll, final MaterialButton buttonOne, final AppCompatImageView iconOne, final TextInputEditText inputOne, final MaterialButton buttonTwo, final MaterialButton buttonThree, final MaterialButtonToggleGroup toggleGroup, final MaterialButton buttonFour, final TextInputLayout inputLayoutOne, final AppCompatImageView iconTwo, final MaterialTextView textOne, final MaterialSwitch switchMain, final MaterialTextView textTwo, final MaterialButton buttonFive, final MaterialButton buttonSix, final AppCompatImageView iconThree, final TouchImageView touchImageOne, final MaterialTextView textThree, final MaterialButton buttonSeven, final MaterialButton buttonEight, final AppCompatImageView iconFour, final MaterialSwitch switchTwo, final TextInputEditText inputTwo, final TextInputLayout inputLayoutTwo, final MaterialTextView textFour, final MaterialButton buttonNine, final MaterialButton buttonTen, final AppCompatImageView iconFive, final TouchImageView touchImageTwo, final TextInputEditText inputThree, final TextInputLayout inputLayoutThree, final MaterialTextView textFive, final MaterialButton buttonEleven, final MaterialButton buttonTwelve, final TouchImageView touchImageThree, final LinearProgressIndicator progressIndicator, final MaterialCardView cardView, final MaterialButton buttonThirteen, final MaterialButton buttonFourteen, final AppCompatImageView iconSix, final TouchImageView touchImageFour, final TextInputLayout inputLayoutFour, final MaterialTextView textSix, final TextInputEditText inputFour, final MaterialButton buttonFifteen, final MaterialButton buttonSixteen, final AppCompatImageView iconSeven, final TouchImageView touchImageFive, final TextInputLayout inputLayoutFive, final MaterialTextView textSeven, final TextInputEditText inputFive) {
		// This base passes 14 to lpt6, where the blood-oxygen, chips and workout bases pass 0 and
		// the settings base passes 21.
		super(root, 14, null);
		this.appBarLayout = appBarLayout;
		this.coordinatorLayout = coordinatorLayout;
		this.dividerMain = dividerMain;
		// The value is stored without any check, including when it is null.
		this.headerBinding = headerBinding;
		this.nestedScroll = nestedScroll;
		this.buttonOne = buttonOne;
		this.iconOne = iconOne;
		this.inputOne = inputOne;
		this.buttonTwo = buttonTwo;
		this.buttonThree = buttonThree;
		this.toggleGroup = toggleGroup;
		this.buttonFour = buttonFour;
		this.inputLayoutOne = inputLayoutOne;
		this.iconTwo = iconTwo;
		this.textOne = textOne;
		this.switchMain = switchMain;
		this.textTwo = textTwo;
		this.buttonFive = buttonFive;
		this.buttonSix = buttonSix;
		this.iconThree = iconThree;
		this.touchImageOne = touchImageOne;
		this.textThree = textThree;
		this.buttonSeven = buttonSeven;
		this.buttonEight = buttonEight;
		this.iconFour = iconFour;
		this.switchTwo = switchTwo;
		this.inputTwo = inputTwo;
		this.inputLayoutTwo = inputLayoutTwo;
		this.textFour = textFour;
		this.buttonNine = buttonNine;
		this.buttonTen = buttonTen;
		this.iconFive = iconFive;
		this.touchImageTwo = touchImageTwo;
		this.inputThree = inputThree;
		this.inputLayoutThree = inputLayoutThree;
		this.textFive = textFive;
		this.buttonEleven = buttonEleven;
		this.buttonTwelve = buttonTwelve;
		this.touchImageThree = touchImageThree;
		this.progressIndicator = progressIndicator;
		this.cardView = cardView;
		this.buttonThirteen = buttonThirteen;
		this.buttonFourteen = buttonFourteen;
		this.iconSix = iconSix;
		this.touchImageFour = touchImageFour;
		this.inputLayoutFour = inputLayoutFour;
		this.textSix = textSix;
		this.inputFour = inputFour;
		this.buttonFifteen = buttonFifteen;
		this.buttonSixteen = buttonSixteen;
		this.iconSeven = iconSeven;
		this.touchImageFive = touchImageFive;
		this.inputLayoutFive = inputLayoutFive;
		this.textSeven = textSeven;
		this.inputFive = inputFive;
	}

	/**
	 * This method is abstract, so the subclass decides what happens to the value, which may be
	 * null. Nothing in this base ties a setData call to the item field.
	 */
	public abstract void setData(@Nullable DeviceCapabilities data);
}
