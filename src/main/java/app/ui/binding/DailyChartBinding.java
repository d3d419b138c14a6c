/*
 * Abstract binding for a daily workout chart card: it holds the chart view, the card and four
 * icon/text pairs as final fields, plus a settings view model that concrete subclasses receive
 * through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.ui.settings2.SettingsViewModel2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.workout.WorkoutDailyAndDetailsChartsView;

public abstract class DailyChartBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant and other classes read it at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;
    public final WorkoutDailyAndDetailsChartsView chart;
    public final MaterialCardView card;
    public final AppCompatImageView iconOne;
    public final MaterialTextView textOne;
    public final AppCompatImageView iconTwo;
    public final MaterialTextView textTwo;
    public final AppCompatImageView iconThree;
    public final MaterialTextView textThree;
    public final AppCompatImageView iconFour;
    public final MaterialTextView textFour;

    public SettingsViewModel2 viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stores each argument in the field of the same name; icon and text arguments alternate and
     * repeat their types, so a swapped pair still compiles and lands in the wrong field.
     */
    public DailyChartBinding(View view, WorkoutDailyAndDetailsChartsView chart, MaterialCardView card, AppCompatImageView iconOne, MaterialTextView textOne, AppCompatImageView iconTwo, MaterialTextView textTwo, AppCompatImageView iconThree, MaterialTextView textThree, AppCompatImageView iconFour, MaterialTextView textFour) {
        super(view, 1, null);
        this.chart = chart;
        this.card = card;
        this.iconOne = iconOne;
        this.textOne = textOne;
        this.iconTwo = iconTwo;
        this.textTwo = textTwo;
        this.iconThree = iconThree;
        this.textThree = textThree;
        this.iconFour = iconFour;
        this.textFour = textFour;
    }
    public abstract void setViewModel(SettingsViewModel2 viewModel);
}
