/*
 * Holds direct references to the views of a yearly blood pressure layout: a chart, a card with
 * seven text values and a container, plus a chart data field. All view references are fixed at
 * construction, and the root view and 0 go to the lpt6 superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import chart.BloodPressureChartData;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureYearlyChartsView;

public abstract class BloodPressureYearlyBinding extends androidx.databinding.lpt6 {

    public final BloodPressureYearlyChartsView chartView;
    public final MaterialTextView valueOne;
    public final MaterialTextView valueTwo;
    public final MaterialTextView valueThree;
    public final MaterialTextView valueFour;
    public final MaterialTextView valueFive;
    public final MaterialTextView valueSix;
    public final MaterialTextView valueSeven;
    public final MaterialCardView cardView;
    public final RelativeLayout container;

    /**
     * Every argument is stored as given, and none is checked for null, so callers must pass views
     * already found in the inflated layout.
     */
    public BloodPressureYearlyBinding(View _root,
                                         BloodPressureYearlyChartsView chartView, MaterialTextView valueOne, MaterialTextView valueTwo, MaterialTextView valueThree, MaterialTextView valueFour, MaterialTextView valueFive, MaterialTextView valueSix, MaterialTextView valueSeven, MaterialCardView cardView, RelativeLayout container) {
        super(_root, 0, null);
        this.chartView = chartView;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.cardView = cardView;
        this.container = container;
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * This is typed as chart data rather than a view model class, starts null, and is neither set
     * nor read by anything in this class.
     */
    public BloodPressureChartData viewModel;
}
