/*
 * Holds the views of a daily workout layout for a binding subclass: a chart, a button, four icons,
 * five text views, a card and a container layout, along with a settable WorkoutChartData. It only
 * stores the references handed to its constructor and contains no binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.workout.WorkoutDailyAndDetailsChartsView;

import chart.WorkoutChartData;

public abstract class WorkoutDailyBinding extends androidx.databinding.lpt6 {
    /**
     * Set to 0 in the static block; nothing in this class reads it.
     */
    public static final int DEFAULT_VALUE;
    public final WorkoutDailyAndDetailsChartsView chart;
    public final MaterialCardView card;
    public final RelativeLayout container;
    public final MaterialButton button;
    public final AppCompatImageView icon;
    public final AppCompatImageView icon2;
    public final AppCompatImageView icon3;
    public final AppCompatImageView icon4;
    public final MaterialTextView iconLabel;
    public final MaterialTextView label1;
    public final MaterialTextView label2;
    public WorkoutChartData mViewModel;
    public final MaterialTextView icon2Label;
    public final MaterialTextView label3;

    static {
        DEFAULT_VALUE = 0;
    }

    public WorkoutDailyBinding(View view, WorkoutDailyAndDetailsChartsView workoutDailyAndDetailsChartsView, MaterialButton materialButton, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, AppCompatImageView appCompatImageView2, MaterialTextView materialTextView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialCardView materialCardView, RelativeLayout relativeLayout) {
        // Passes 0 and null to the lpt6 base, unlike the 3 passed in RangeFilterBinding. The
        // parameter order (chart, button, icon then iconLabel, icon2 then icon2Label, icon3,
        // icon4, three labels, card, container) differs from the field order, and subclasses must
        // pass views in that order.
        super(view, 0, null);
        this.chart = workoutDailyAndDetailsChartsView;
        this.button = materialButton;
        this.icon = appCompatImageView;
        this.iconLabel = materialTextView;
        this.icon2 = appCompatImageView2;
        this.icon2Label = materialTextView2;
        this.icon3 = appCompatImageView3;
        this.icon4 = appCompatImageView4;
        this.label1 = materialTextView3;
        this.label2 = materialTextView4;
        this.label3 = materialTextView5;
        this.card = materialCardView;
        this.container = relativeLayout;
    }
}
