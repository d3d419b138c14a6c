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

/**
 * Holds the settings form views. Every view field is final and set once, while viewModel stays
 * mutable.
 */
public abstract class SettingsFormBinding2 extends lpt6 {

    /**
     * Always 0, assigned once in the static block.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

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
     * The constructor does not set this, so it is null until assigned.
     */
    public DndEditViewModel viewModel;

    /**
     * Arguments are positional and many share a type: four switches, seven toggle buttons, three
     * text inputs and three input layouts. Swapping two of them compiles silently and binds the
     * wrong view.
     */
    public SettingsFormBinding2(View view,
                                lpt8_2 switchGroup, TextInputEditText textInputEditText, TextInputLayout textInputLayout, CoordinatorLayout coordinatorLayout, MaterialDivider materialDivider,
                                MaterialSwitch materialSwitch, MaterialSwitch materialSwitch2, MaterialSwitch materialSwitch3, MaterialTextView titleText,
                                lpt8_2 firstToggleContainer, lpt8_2 secondToggleContainer,
                                ToggleButton toggleOne, ToggleButton toggleTwo, ToggleButton toggleThree, ToggleButton toggleFour,
                                ToggleButton toggleFive, ToggleButton toggleSix, ToggleButton toggleSeven,
                                MaterialSwitch extraSwitch, TextInputEditText emailInput, TextInputLayout emailLayout,
                                TextInputEditText passwordInput, TextInputLayout passwordLayout, MaterialToolbar toolbar) {
        super(view, 1, null);
        // The three lpt8_2 containers are stored as given. The other casts repeat the parameter
        // types and cannot fail.
        this.switchGroup = switchGroup;
        this.nameInput = (TextInputEditText) textInputEditText;
        this.nameLayout = (TextInputLayout) textInputLayout;
        this.rootLayout = (CoordinatorLayout) coordinatorLayout;
        this.divider = (MaterialDivider) materialDivider;
        this.firstSwitch = (MaterialSwitch) materialSwitch;
        this.secondSwitch = (MaterialSwitch) materialSwitch2;
        this.thirdSwitch = (MaterialSwitch) materialSwitch3;
        this.titleText = (MaterialTextView) titleText;
        this.firstToggleContainer = firstToggleContainer;
        this.secondToggleContainer = secondToggleContainer;
        this.toggleOne = (ToggleButton) toggleOne;
        this.toggleTwo = (ToggleButton) toggleTwo;
        this.toggleThree = (ToggleButton) toggleThree;
        this.toggleFour = (ToggleButton) toggleFour;
        this.toggleFive = (ToggleButton) toggleFive;
        this.toggleSix = (ToggleButton) toggleSix;
        this.toggleSeven = (ToggleButton) toggleSeven;
        this.extraSwitch = (MaterialSwitch) extraSwitch;
        this.emailInput = (TextInputEditText) emailInput;
        this.emailLayout = (TextInputLayout) emailLayout;
        this.passwordInput = (TextInputEditText) passwordInput;
        this.passwordLayout = (TextInputLayout) passwordLayout;
        this.toolbar = (MaterialToolbar) toolbar;
    }
}
