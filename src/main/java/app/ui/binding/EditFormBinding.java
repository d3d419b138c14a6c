/*
 * Holds the views of a sleep edit form with a nullable SleepViewModel: five button and text input
 * pairs plus a card. The constructor only copies arguments into fields and passes 5 to the lpt6
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;

import app.ui.settings.SleepViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class EditFormBinding extends androidx.databinding.lpt6 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The card argument sits between secondButton and secondInput rather than at either end.
     * Positional calls must follow this exact order, or views land in the wrong fields.
     */
    public EditFormBinding(View view, MaterialButton firstButton, TextInputEditText firstInput, MaterialButton secondButton, MaterialCardView card, TextInputEditText secondInput, MaterialButton thirdButton, TextInputEditText thirdInput, MaterialButton fourthButton, TextInputEditText fourthInput, MaterialButton fifthButton, TextInputEditText fifthInput) {
        super(view, 5, null);
        this.firstButton = firstButton;
        this.firstInput = firstInput;
        this.secondButton = secondButton;
        this.card = card;
        this.secondInput = secondInput;
        this.thirdButton = thirdButton;
        this.thirdInput = thirdInput;
        this.fourthButton = fourthButton;
        this.fourthInput = fourthInput;
        this.fifthButton = fifthButton;
        this.fifthInput = fifthInput;
    }

    public final MaterialButton firstButton;
    public final TextInputEditText firstInput;
    public final MaterialButton secondButton;
    public final MaterialCardView card;
    public final TextInputEditText secondInput;
    public final MaterialButton thirdButton;
    public final TextInputEditText thirdInput;
    public final MaterialButton fourthButton;
    public final TextInputEditText fourthInput;
    public final MaterialButton fifthButton;
    public final TextInputEditText fifthInput;

    /**
     * Carries no listener or dirty tracking here, so assigning it alone changes nothing on screen.
     */
    @Nullable
    public SleepViewModel viewModel;
}
