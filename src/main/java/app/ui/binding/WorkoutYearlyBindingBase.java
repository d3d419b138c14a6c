/*
 * Declares an abstract binding with final references to a workout yearly chart view, three icons
 * with labels, date, value and unit labels, a card and a container. It also has a mutable
 * WorkoutChartData slot that the constructor leaves null. The constructor only stores its
 * arguments and passes 0 to the superclass, as BloodOxygenBindingBase does.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import chart.WorkoutChartData;

import hu.selronia.tibowa.ui.workout.WorkoutYearlyChartsView;

public abstract class WorkoutYearlyBindingBase extends ViewDataBinding {
    /**
     * Constant 0, assigned in the static block below; nothing in this class reads it.
     */
    public static final int DEFAULT_FLAGS;
    /**
     * Not final and not set by the constructor, so it is null until assigned.
     */
    public WorkoutChartData viewModel;
    public final WorkoutYearlyChartsView chartView;
    public final AppCompatImageView prevIcon;
    public final MaterialTextView prevLabel;
    public final AppCompatImageView nextIcon;
    public final MaterialTextView nextLabel;
    public final AppCompatImageView shareIcon;
    public final MaterialTextView dateLabel;
    public final MaterialTextView valueLabel;
    public final MaterialTextView unitLabel;
    public final MaterialCardView cardView;
    public final RelativeLayout container;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Icons and labels arrive in pairs: the first image and text become prevIcon and prevLabel,
     * the second pair nextIcon and nextLabel, and the third image becomes shareIcon. Text views
     * three to five become dateLabel, valueLabel and unitLabel, so a swap among same-typed
     * arguments still compiles but stores the wrong view.
     */
    public WorkoutYearlyBindingBase(View view, WorkoutYearlyChartsView workoutYearlyChartsView,
            AppCompatImageView appCompatImageView,
            MaterialTextView materialTextView, AppCompatImageView appCompatImageView2,
            MaterialTextView materialTextView2,
            AppCompatImageView appCompatImageView3, MaterialTextView materialTextView3,
            MaterialTextView materialTextView4, MaterialTextView materialTextView5,
            MaterialCardView materialCardView,
            RelativeLayout relativeLayout) {
        super(view, 0, null);
        this.chartView = workoutYearlyChartsView;
        this.prevIcon = appCompatImageView;
        this.prevLabel = materialTextView;
        this.nextIcon = appCompatImageView2;
        this.nextLabel = materialTextView2;
        this.shareIcon = appCompatImageView3;
        this.dateLabel = materialTextView3;
        this.valueLabel = materialTextView4;
        this.unitLabel = materialTextView5;
        this.cardView = materialCardView;
        this.container = relativeLayout;
    }
}
