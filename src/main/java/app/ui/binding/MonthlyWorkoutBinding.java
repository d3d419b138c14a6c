/*
 * Holds final references to a monthly workout card's views and a mutable WorkoutChartData
 * viewModel. The views are a WorkoutMonthlyChartsView, three icon and label pairs, two more
 * labels, the card and a RelativeLayout container. The constructor stores each argument in its
 * matching field, with no lookup or cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.lpt6;

import chart.WorkoutChartData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.workout.WorkoutMonthlyChartsView;

public abstract class MonthlyWorkoutBinding extends lpt6 {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public final WorkoutMonthlyChartsView chart;

    /**
     * Icons and labels alternate in the parameter list (iconOne, labelOne, iconTwo, labelTwo and
     * so on), so arguments must follow that pairing.
     */
    public final AppCompatImageView iconOne;

    public final MaterialTextView labelOne;

    public final AppCompatImageView iconTwo;

    public final MaterialTextView labelTwo;

    public final AppCompatImageView iconThree;

    public final MaterialTextView labelThree;

    public final MaterialTextView labelFour;

    public final MaterialTextView labelFive;

    public final MaterialCardView card;

    public final RelativeLayout container;

    /**
     * The constructor leaves this null.
     */
    public WorkoutChartData viewModel;

    public MonthlyWorkoutBinding(View view,
                                 WorkoutMonthlyChartsView chart, AppCompatImageView iconOne, MaterialTextView labelOne,
                                 AppCompatImageView iconTwo, MaterialTextView labelTwo, AppCompatImageView iconThree,
                                 MaterialTextView labelThree, MaterialTextView labelFour, MaterialTextView labelFive,
                                 MaterialCardView card, RelativeLayout container) {
        // Passes 0 here, as FragmentSleepDetailsBinding does.
        super(view, 0, null);
        this.chart = chart;
        this.iconOne = iconOne;
        this.labelOne = labelOne;
        this.iconTwo = iconTwo;
        this.labelTwo = labelTwo;
        this.iconThree = iconThree;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.card = card;
        this.container = container;
    }
}
