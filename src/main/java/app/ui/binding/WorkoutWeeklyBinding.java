/*
 * Abstract base that stores the views of a weekly workout card: one chart view, groups of icons,
 * labels and value texts, and a card and container. It also holds a nullable WorkoutChartData
 * model. The constructor passes the root view to lpt6 with 0 and null, then keeps each argument in
 * the final field of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.lpt6;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import chart.WorkoutChartData;
import hu.selronia.tibowa.ui.workout.WorkoutWeeklyChartsView;

public abstract class WorkoutWeeklyBinding extends lpt6 {

    /**
     * Fixed at 0 by the static block; nothing in this class reads it.
     */
    public static final int DEFAULT_VALUE;

    /**
     * A plain mutable field that the constructor leaves null.
     */
    @Nullable
    public WorkoutChartData viewModel;

    @NonNull
    public final WorkoutWeeklyChartsView weeklyChartsView;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final MaterialTextView labelOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final MaterialTextView labelTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final MaterialTextView valueOne;

    @NonNull
    public final MaterialTextView valueTwo;

    @NonNull
    public final MaterialTextView valueThree;

    @NonNull
    public final MaterialCardView summaryCard;

    @NonNull
    public final RelativeLayout chartContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public WorkoutWeeklyBinding(View view, WorkoutWeeklyChartsView weeklyChartsView, AppCompatImageView iconOne,
            MaterialTextView labelOne, AppCompatImageView iconTwo, MaterialTextView labelTwo,
            AppCompatImageView iconThree, MaterialTextView valueOne, MaterialTextView valueTwo,
            MaterialTextView valueThree, MaterialCardView summaryCard, RelativeLayout chartContainer) {
        // Field assignments follow super, so anything super triggers cannot see these views yet.
        super(view, 0, null);
        // No null checks: a null argument is stored as is, despite @NonNull.
        this.weeklyChartsView = weeklyChartsView;
        this.iconOne = iconOne;
        this.labelOne = labelOne;
        this.iconTwo = iconTwo;
        this.labelTwo = labelTwo;
        this.iconThree = iconThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.summaryCard = summaryCard;
        this.chartContainer = chartContainer;
    }
}
