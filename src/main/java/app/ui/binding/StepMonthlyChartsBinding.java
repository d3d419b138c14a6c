/*
 * Holds the views of a monthly step chart card: the chart view itself, its card and container, an
 * icon and five text views. Every view field is final and set once. chartModel, a StepChartData,
 * is a mutable slot that the constructor leaves null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.step.StepMonthlyChartsView;
import chart.StepChartData;

public abstract class StepMonthlyChartsBinding extends androidx.databinding.lpt6 {
    public final MaterialCardView chartCard;
    public final MaterialTextView dateText;
    public final StepMonthlyChartsView chartsView;
    public final MaterialTextView amountText;
    public final MaterialTextView percentText;
    public final MaterialTextView monthLabel;
    public final MaterialTextView headerText;
    public final AppCompatImageView iconView;
    public final RelativeLayout chartContainer;
    public static final int INDEX = 0;
    public StepChartData chartModel;

    /**
     * The chart view comes first and the five text views come last, in the order headerText,
     * monthLabel, amountText, dateText, percentText. All five are MaterialTextView, so a swapped
     * pair still compiles and shows text in the wrong place.
     */
    public StepMonthlyChartsBinding(final View view, final StepMonthlyChartsView chartsView, final AppCompatImageView iconView, final MaterialTextView headerText, final MaterialCardView chartCard, final RelativeLayout chartContainer, final MaterialTextView monthLabel, final MaterialTextView amountText, final MaterialTextView dateText, final MaterialTextView percentText) {
        // Passes 0 as the second base argument, like AlarmRowBinding.
        super(view, 0, null);
        this.chartsView = chartsView;
        this.iconView = iconView;
        this.headerText = headerText;
        this.chartCard = chartCard;
        this.chartContainer = chartContainer;
        this.monthLabel = monthLabel;
        this.amountText = amountText;
        this.dateText = dateText;
        this.percentText = percentText;
    }
}
