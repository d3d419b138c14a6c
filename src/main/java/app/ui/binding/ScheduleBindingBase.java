/*
 * Declares an abstract binding for a form with text inputs, their input layouts, six switches,
 * several labels, a chip group, a save button, an icon and a root coordinator layout, all held as
 * final references. It also carries two mutable slots, a SettingsViewModel and a
 * SparseArrayCompat, which the constructor leaves null. The constructor only assigns its 23 views
 * to the fields. It passes 10 to the superclass, where BloodOxygenBindingBase and
 * WorkoutYearlyBindingBase pass 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.ui.editors.SettingsViewModel;

public abstract class ScheduleBindingBase extends ViewDataBinding {
    /**
     * Constant 0, assigned in the static block below; nothing in this class reads it.
     */
    public static final int DEFAULT_FLAGS;
    public SettingsViewModel viewModel;
    /**
     * Declared without a type argument and not set by the constructor, so it is null until
     * assigned.
     */
    public androidx.collection.SparseArrayCompat collection;
    public final TextInputEditText endInput;
    public final TextInputLayout endLayout;
    public final MaterialTextView endLabel;
    public final MaterialSwitch alarmSwitch;
    public final MaterialTextView alarmLabel;
    public final MaterialSwitch vibrateSwitch;
    public final CoordinatorLayout rootLayout;
    public final TextInputEditText nameInput;
    public final MaterialSwitch enabledSwitch;
    public final MaterialTextView titleText;
    public final MaterialSwitch repeatSwitch;
    public final ChipGroup chipGroup;
    public final TextInputEditText noteInput;
    public final TextInputLayout noteLayout;
    public final TextInputEditText valueInput;
    public final MaterialButton saveButton;
    public final AppCompatImageView iconView;
    public final TextInputLayout startLayout;
    public final MaterialTextView startLabel;
    public final MaterialSwitch soundSwitch;
    public final MaterialTextView soundLabel;
    public final MaterialSwitch ledSwitch;
    public final MaterialTextView ledLabel;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The arguments come in a different order from the field declarations, so read the mapping
     * from the assignments below. For example, the first MaterialSwitch becomes enabledSwitch, the
     * second repeatSwitch, the third alarmSwitch and the fourth vibrateSwitch, while the fourth
     * TextInputEditText becomes endInput. Two same-typed arguments in the wrong places still
     * compile.
     */
    public ScheduleBindingBase(View view, CoordinatorLayout coordinatorLayout, TextInputEditText textInputEditText,
            MaterialSwitch materialSwitch, MaterialTextView materialTextView,
            MaterialSwitch materialSwitch2, ChipGroup chipGroup, TextInputEditText textInputEditText2,
            TextInputLayout textInputLayout, TextInputEditText textInputEditText3,
            MaterialButton materialButton, AppCompatImageView appCompatImageView, TextInputLayout textInputLayout2,
            MaterialTextView materialTextView2, MaterialSwitch materialSwitch3,
            MaterialTextView materialTextView3, MaterialSwitch materialSwitch4,
            TextInputLayout textInputLayout3, MaterialTextView materialTextView4,
            TextInputEditText textInputEditText4, MaterialSwitch materialSwitch5,
            MaterialTextView materialTextView5, MaterialSwitch materialSwitch6,
            MaterialTextView materialTextView6) {
        super(view, 10, null);
        // Each of the 23 views is stored exactly once; none is checked for null.
        this.rootLayout = coordinatorLayout;
        this.nameInput = textInputEditText;
        this.enabledSwitch = materialSwitch;
        // The six text views go to titleText, startLabel, alarmLabel, endLabel, soundLabel and
        // ledLabel in argument order, and the three TextInputLayouts go to noteLayout, startLayout
        // and endLayout.
        this.titleText = materialTextView;
        this.repeatSwitch = materialSwitch2;
        this.chipGroup = chipGroup;
        this.noteInput = textInputEditText2;
        this.noteLayout = textInputLayout;
        this.valueInput = textInputEditText3;
        this.saveButton = materialButton;
        this.iconView = appCompatImageView;
        this.startLayout = textInputLayout2;
        this.startLabel = materialTextView2;
        this.alarmSwitch = materialSwitch3;
        this.alarmLabel = materialTextView3;
        this.vibrateSwitch = materialSwitch4;
        this.endLayout = textInputLayout3;
        this.endLabel = materialTextView4;
        this.endInput = textInputEditText4;
        this.soundSwitch = materialSwitch5;
        this.soundLabel = materialTextView5;
        this.ledSwitch = materialSwitch6;
        this.ledLabel = materialTextView6;
    }
}
