/*
 * Holds the views of an alarm edit screen as final fields, plus an AlarmEditViewModel reference
 * that starts null and is set after construction. The constructor only stores the references it is
 * given and passes the root view, 1 and null to lpt6. It wires no listeners and reads no view
 * state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.lpt6;
import androidx.databinding.lpt8_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import alarm.ui.AlarmEditViewModel;

public abstract class AlarmEditBinding extends lpt6 {
    public static final int FLAG_NONE = 0;
    public final MaterialSwitch enabledSwitch;
    public final ToggleButton fridayToggle;
    public final ToggleButton mondayToggle;
    public final TextInputEditText nameEdit;
    public final lpt8_2 nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText noteEdit;
    public final lpt8_2 noteInput;
    public final CoordinatorLayout root;
    public final ToggleButton sundayToggle;
    public final ToggleButton saturdayToggle;
    public final ToggleButton thursdayToggle;
    public final ToggleButton tuesdayToggle;
    public final ToggleButton wednesdayToggle;
    public final MaterialToolbar toolbar;
    public AlarmEditViewModel viewModel;

    /**
     * The seven ToggleButton arguments are assigned Monday first through Sunday last, which is not
     * the field order, so a caller must pass them in weekday order. Because they all share one
     * type, a swapped argument still compiles and binds the wrong day.
     */
    public AlarmEditBinding(View view, lpt8_2 nameInput, TextInputEditText textInputEditText, TextInputLayout textInputLayout, CoordinatorLayout coordinatorLayout,
            lpt8_2 noteInput, ToggleButton toggleButton, ToggleButton toggleButton2,
            ToggleButton toggleButton3, ToggleButton toggleButton4, ToggleButton toggleButton5, ToggleButton toggleButton6, ToggleButton toggleButton7,
            MaterialSwitch materialSwitch, TextInputEditText textInputEditText2,
            MaterialToolbar materialToolbar) {
        super(view, 1, null);
        this.nameInput = nameInput;
        this.nameEdit = textInputEditText;
        this.nameLayout = textInputLayout;
        this.root = coordinatorLayout;
        this.noteInput = noteInput;
        this.mondayToggle = toggleButton;
        this.tuesdayToggle = toggleButton2;
        this.wednesdayToggle = toggleButton3;
        this.thursdayToggle = toggleButton4;
        this.fridayToggle = toggleButton5;
        this.saturdayToggle = toggleButton6;
        this.sundayToggle = toggleButton7;
        this.enabledSwitch = materialSwitch;
        // The second TextInputEditText argument, which comes after the switch, is the note field,
        // not the name field.
        this.noteEdit = textInputEditText2;
        this.toolbar = materialToolbar;
    }
}
