/*
 * Holds the views of a weekly sleep chart card as final fields next to a SleepChartData reference,
 * the same data type the daily details binding reads. The constructor only stores the views and
 * passes the root view, 0 and null to lpt6.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.lpt6;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import chart.SleepChartData;

import hu.selronia.tibowa.ui.sleep.SleepWeeklyChartsView;

public abstract class SleepWeeklyBinding extends lpt6 {
    public static final int FLAG_NONE = 0;
    public final RelativeLayout chartContainer;
    public final SleepWeeklyChartsView chartsView;
    public final MaterialCardView card;
    public final MaterialTextView summaryText1;
    public final MaterialTextView summaryText2;
    public final MaterialTextView summaryText3;
    public final MaterialTextView summaryText4;
    public final MaterialTextView titleText;
    public SleepChartData viewModel;

    /**
     * Arguments arrive as chart view, title, card, container, then the four summary texts in
     * numbered order. The title is the lone MaterialTextView before the card, and the four
     * summaries are easy to swap since they share a type.
     */
    public SleepWeeklyBinding(View view, SleepWeeklyChartsView sleepWeeklyChartsView, MaterialTextView materialTextView, MaterialCardView materialCardView,
            RelativeLayout relativeLayout, MaterialTextView summaryText1,
            MaterialTextView summaryText2, MaterialTextView summaryText3, MaterialTextView summaryText4) {
        super(view, 0, null);
        this.chartsView = sleepWeeklyChartsView;
        this.titleText = materialTextView;
        this.card = materialCardView;
        this.chartContainer = relativeLayout;
        this.summaryText1 = summaryText1;
        this.summaryText2 = summaryText2;
        this.summaryText3 = summaryText3;
        this.summaryText4 = summaryText4;
    }
}
