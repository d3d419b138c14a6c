/*
 * Holds the views of a layout with a title, a content area, three MaterialButtons and two lpt8_2
 * stubs, for subclasses of lpt6. The constructor hands the root to the base with 0 and null and
 * stores each view in a final field, so these references never change afterwards. The
 * DeviceCapabilities model lives in a mutable field and is supplied through the abstract
 * setViewModel, which every concrete subclass must implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.lpt6;
import androidx.databinding.lpt8_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.device.DeviceCapabilities;

public abstract class AbstractButtonsBinding extends lpt6 {

	public static final int NO_FLAGS;

	public final lpt8_2 headerStub;
	public final MaterialTextView titleText;
	public final ConstraintLayout contentLayout;
	public final CoordinatorLayout rootLayout;
	public final MaterialButton positiveButton;
	public final MaterialButton negativeButton;
	public final MaterialButton neutralButton;
	public final lpt8_2 footerStub;

	/**
	 * Starts as null and stays null until something assigns it, so code that reads it must allow
	 * for null.
	 */
	public DeviceCapabilities viewModel;

	static {
		NO_FLAGS = 0;
	}

	public AbstractButtonsBinding(
			View root,
			lpt8_2 headerStub,
			MaterialTextView titleText,
			ConstraintLayout contentLayout,
			CoordinatorLayout rootLayout,
			MaterialButton positiveButton,
			MaterialButton negativeButton,
			MaterialButton neutralButton,
			lpt8_2 footerStub
	) {
		super(root, 0, null);
		this.headerStub = headerStub;
		this.titleText = titleText;
		this.contentLayout = contentLayout;
		this.rootLayout = rootLayout;
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
		this.neutralButton = neutralButton;
		this.footerStub = footerStub;
	}

	public abstract void setViewModel(DeviceCapabilities viewModel);

}
