/*
 * Declares the view references and the DeviceCapabilities model that CountdownBinding fills from
 * its slot array and reads when it rebinds. Every view field is final and set once in the
 * constructor, while viewModel is a plain public field that a caller assigns before bindings run.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.device.DeviceCapabilities;

public abstract class BaseTimerBinding extends ViewDataBinding {
    public static final int NONE;
    public DeviceCapabilities viewModel;
    public final ConstraintLayout root;
    public final TextInputEditText hoursInput;
    public final TextInputLayout hoursLayout;
    public final TextInputEditText minutesInput;
    public final TextInputLayout minutesLayout;
    public final Slider slider;
    public final MaterialCardView card;
    public final TextInputEditText labelInput;
    public final TextInputEditText valueInput;
    public final TextInputLayout valueLayout;

    static {
        NONE = 0;
    }

    /**
     * Passes 0 to super and stores each view as given; CountdownBinding registers no LiveData, and
     * its change callback always returns false.
     */
    public BaseTimerBinding(View view, ConstraintLayout root, TextInputEditText hoursInput, TextInputLayout hoursLayout, TextInputEditText minutesInput, TextInputLayout minutesLayout, Slider slider, MaterialCardView card, TextInputEditText labelInput, TextInputEditText valueInput, TextInputLayout valueLayout) {
        super(view, 0, null);
        this.root = root;
        this.hoursInput = hoursInput;
        this.hoursLayout = hoursLayout;
        this.minutesInput = minutesInput;
        this.minutesLayout = minutesLayout;
        this.slider = slider;
        this.card = card;
        this.labelInput = labelInput;
        this.valueInput = valueInput;
        this.valueLayout = valueLayout;
    }
}
