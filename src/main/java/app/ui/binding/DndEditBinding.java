/*
 * Holds final references to the views of an edit form: three TextInputEditText and TextInputLayout
 * pairs, four MaterialSwitch views, seven ToggleButton views, three lpt8_2 groups, a divider, a
 * title, a coordinator root and a toolbar. It also keeps one mutable DndEditViewModel. The
 * constructor only stores the views it is given, with no lookup or cast, so callers must pass
 * views of exactly these types in parameter order. It has no update logic of its own; the binding
 * mechanics come from lpt6.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.lpt6;
import androidx.databinding.lpt8_2;

import app.dnd.DndEditViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class DndEditBinding extends lpt6 {

    /**
     * Assigned in the static block below rather than at its declaration.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * switchGroup and the two toggle containers share the lpt8_2 type; only their positions among
     * the constructor's view arguments (first, tenth and eleventh after view) tell them apart.
     */
    public final lpt8_2 switchGroup;

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final CoordinatorLayout rootLayout;

    public final MaterialDivider divider;

    public final MaterialSwitch firstSwitch;

    public final MaterialSwitch secondSwitch;

    public final MaterialSwitch thirdSwitch;

    public final MaterialTextView titleText;

    public final lpt8_2 firstToggleContainer;

    public final lpt8_2 secondToggleContainer;

    /**
     * The seven ToggleButton fields are filled in the same order as the seven ToggleButton
     * parameters, so swapping two arguments silently swaps which field holds which button.
     */
    public final ToggleButton toggleOne;

    public final ToggleButton toggleTwo;

    public final ToggleButton toggleThree;

    public final ToggleButton toggleFour;

    public final ToggleButton toggleFive;

    public final ToggleButton toggleSix;

    public final ToggleButton toggleSeven;

    public final MaterialSwitch extraSwitch;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    public final MaterialToolbar toolbar;

    /**
     * The only mutable field; the constructor leaves it null until something assigns it.
     */
    public DndEditViewModel viewModel;

    /**
     * Takes the root view plus 24 view references, one for each final field above.
     */
    public DndEditBinding(View view,
                                lpt8_2 switchGroup, TextInputEditText textInputEditText, TextInputLayout textInputLayout, CoordinatorLayout coordinatorLayout, MaterialDivider materialDivider,
                                MaterialSwitch materialSwitch, MaterialSwitch materialSwitch2, MaterialSwitch materialSwitch3, MaterialTextView titleText,
                                lpt8_2 firstToggleContainer, lpt8_2 secondToggleContainer,
                                ToggleButton toggleOne, ToggleButton toggleTwo, ToggleButton toggleThree, ToggleButton toggleFour,
                                ToggleButton toggleFive, ToggleButton toggleSix, ToggleButton toggleSeven,
                                MaterialSwitch extraSwitch, TextInputEditText emailInput, TextInputLayout emailLayout,
                                TextInputEditText passwordInput, TextInputLayout passwordLayout, MaterialToolbar toolbar) {
        // Passes 1 here, where the other abstract bindings in this package,
        // FragmentSleepDetailsBinding and MonthlyWorkoutBinding, pass 0.
        super(view, 1, null);
        this.switchGroup = switchGroup;
        // The parameter names are generic, so the assignment order is the only thing pairing each
        // one with its field; for example, materialSwitch2 becomes secondSwitch and
        // materialSwitch3 becomes thirdSwitch.
        this.nameInput = textInputEditText;
        this.nameLayout = textInputLayout;
        this.rootLayout = coordinatorLayout;
        this.divider = materialDivider;
        this.firstSwitch = materialSwitch;
        this.secondSwitch = materialSwitch2;
        this.thirdSwitch = materialSwitch3;
        this.titleText = titleText;
        this.firstToggleContainer = firstToggleContainer;
        this.secondToggleContainer = secondToggleContainer;
        this.toggleOne = toggleOne;
        this.toggleTwo = toggleTwo;
        this.toggleThree = toggleThree;
        this.toggleFour = toggleFour;
        this.toggleFive = toggleFive;
        this.toggleSix = toggleSix;
        this.toggleSeven = toggleSeven;
        this.extraSwitch = extraSwitch;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.toolbar = toolbar;
    }
}
