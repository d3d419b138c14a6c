/*
 * Holds the views of a yearly sleep chart card with the nullable SleepChartData to show: the chart
 * view, a title, the card, a container layout and four text views. Only field storage happens
 * here; nothing reads yearlyData or writes to the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chart.SleepChartData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.sleep.SleepYearlyChartsView;

public abstract class SleepYearlyChartsBinding extends androidx.databinding.lpt6 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Each argument goes to the same-named field. The four text arguments share a type, so their
     * order alone decides which field each lands in.
     */
    public SleepYearlyChartsBinding(View view, SleepYearlyChartsView chartView, MaterialTextView titleText, MaterialCardView cardView, RelativeLayout container, MaterialTextView textOne, MaterialTextView textTwo, MaterialTextView textThree, MaterialTextView textFour) {
        super(view, 0, null);
        this.chartView = chartView;
        this.titleText = titleText;
        this.cardView = cardView;
        this.container = container;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @NonNull
    public final SleepYearlyChartsView chartView;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final MaterialTextView textOne;
    @NonNull
    public final MaterialTextView textTwo;
    @NonNull
    public final MaterialTextView textThree;
    @NonNull
    public final MaterialTextView textFour;

    @Nullable
    public SleepChartData yearlyData;
}
