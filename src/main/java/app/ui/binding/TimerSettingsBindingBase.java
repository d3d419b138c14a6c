/*
 * Base binding for a layout with a root constraint layout and a mode toggle group, keeping the
 * name-order view model that a subclass's setViewModel binds to those views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.lpt6;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.call.adapter.NameOrderViewModel;

public abstract class TimerSettingsBindingBase extends lpt6 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts null, as the constructor never sets it.
     */
    public NameOrderViewModel viewModel;

    public final ConstraintLayout rootLayout;

    public final MaterialButtonToggleGroup modeToggle;

    public TimerSettingsBindingBase(View view, ConstraintLayout rootLayout, MaterialButtonToggleGroup modeToggle) {
        super(view, 1, null);
        this.rootLayout = rootLayout;
        this.modeToggle = modeToggle;
    }

    /** Binds the name-order view model (checked button and its listener). */
    public abstract void setViewModel(NameOrderViewModel viewModel);
}
