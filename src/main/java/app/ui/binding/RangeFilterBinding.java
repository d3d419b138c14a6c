/*
 * Holds the views of a range filter layout (container, label, range slider, toggle group and text
 * field) for a binding subclass, along with a settable RangeFilterViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.workout.RangeFilterViewModel;

public abstract class RangeFilterBinding extends androidx.databinding.lpt6 {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout layout;
    public final MaterialTextView label;
    public final RangeSlider rangeSlider;
    public final MaterialButtonToggleGroup toggleGroup;
    public RangeFilterViewModel mViewModel;
    public final TextInputEditText editText;

    static {
        DEFAULT_VALUE = 0;
    }

    public RangeFilterBinding(View view, ConstraintLayout constraintLayout, MaterialButtonToggleGroup materialButtonToggleGroup, RangeSlider rangeSlider, MaterialTextView materialTextView, TextInputEditText textInputEditText) {
        // Passes 3 and null to the lpt6 base, then stores each view; the parameter order differs
        // from the field order, so callers must follow the signature.
        super(view, 3, null);
        this.layout = constraintLayout;
        this.toggleGroup = materialButtonToggleGroup;
        this.rangeSlider = rangeSlider;
        this.label = materialTextView;
        this.editText = textInputEditText;
    }
}
