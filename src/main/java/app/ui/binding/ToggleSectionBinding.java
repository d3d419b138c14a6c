/*
 * Abstract holder for a weather settings layout's views: a title, a constraint and a coordinator
 * layout, and three MaterialButtonToggleGroup rows for unit, period and style. The constructor
 * only stores the views it is given and passes the view and 4 on to lpt6. viewModel is a plain
 * field that nothing in this class assigns.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

import app.weather.WeatherSettingsViewModel;

public abstract class ToggleSectionBinding extends androidx.databinding.lpt6 {

    public static final int tagIndex;

    /**
     * Starts null; nothing in this class sets it or reacts when it changes.
     */
    public WeatherSettingsViewModel viewModel;

    public final ConstraintLayout rootLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final MaterialButtonToggleGroup unitGroup;
    public final MaterialTextView titleView;
    public final MaterialButtonToggleGroup periodGroup;
    public final MaterialButtonToggleGroup styleGroup;

    static {
        tagIndex = 0;
    }

    public ToggleSectionBinding(
        View view,
        ConstraintLayout constraintLayout,
        CoordinatorLayout coordinatorLayout,
        MaterialButtonToggleGroup materialButtonToggleGroup,
        MaterialTextView titleTextView,
        MaterialButtonToggleGroup materialButtonToggleGroup2,
        MaterialButtonToggleGroup materialButtonToggleGroup3
    ) {
        // Each final view field is assigned once here from its argument; the second and third
        // toggle groups become periodGroup and styleGroup.
        super(view, 4, null);
        this.rootLayout = constraintLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.unitGroup = materialButtonToggleGroup;
        this.titleView = titleTextView;
        this.periodGroup = materialButtonToggleGroup2;
        this.styleGroup = materialButtonToggleGroup3;
    }
}
