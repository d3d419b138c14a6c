/*
 * Holds the views of a sleep details card (a chart view, an action button, a title, a summary
 * card, a detail layout and five text values) plus a SleepChartData field. Every view is stored
 * unchanged at construction, and 0 goes with the root view to the lpt6 superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import chart.SleepChartData;
import hu.selronia.tibowa.ui.sleep.SleepDailyAndDetailsChartsView;

public abstract class SleepDetailsBinding extends androidx.databinding.lpt6 {

    public final SleepDailyAndDetailsChartsView chartView;
    public final MaterialButton actionButton;
    public final MaterialTextView titleView;
    public final MaterialCardView summaryCard;
    public final RelativeLayout detailLayout;
    public final MaterialTextView valueOne;
    public final MaterialTextView valueTwo;
    public final MaterialTextView valueThree;
    public final MaterialTextView valueFour;
    public final MaterialTextView valueFive;

    /**
     * The views must already be located in the inflated layout; none is checked for null, so a
     * missing one shows up only when its field is used.
     */
    public SleepDetailsBinding(View _root,
                                  SleepDailyAndDetailsChartsView chartView, MaterialButton actionButton, MaterialTextView titleView, MaterialCardView summaryCard, RelativeLayout detailLayout, MaterialTextView valueOne, MaterialTextView valueTwo, MaterialTextView valueThree, MaterialTextView valueFour, MaterialTextView valueFive) {
        super(_root, 0, null);
        this.chartView = chartView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.summaryCard = summaryCard;
        this.detailLayout = detailLayout;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Despite its name this holds chart data, is public and starts null, and nothing in this class
     * assigns or reads it.
     */
    public SleepChartData viewModel;
}
