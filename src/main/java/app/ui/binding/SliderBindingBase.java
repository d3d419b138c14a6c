/*
 * Holds the root, slider and text input views and the PreferenceViewModel read by SliderBinding2;
 * the views are fixed at construction, while state is assigned later and read on each pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

import app.touch.tasks.PreferenceViewModel;

public abstract class SliderBindingBase extends ViewDataBinding {
    public static final int NONE;
    public PreferenceViewModel state;
    public final ConstraintLayout root;
    public final Slider slider;
    public final TextInputEditText input;

    static {
        NONE = 0;
    }

    /**
     * The 1 given to super matches the single LiveData slot, index 0, that SliderBinding2
     * registers.
     */
    public SliderBindingBase(View view, ConstraintLayout root, Slider slider, TextInputEditText input) {
        super(view, 1, null);
        this.root = root;
        this.slider = slider;
        this.input = input;
    }
}
