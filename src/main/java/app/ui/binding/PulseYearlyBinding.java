/*
 * Holds the views of the yearly pulse screen: a charts view, four text views for the total,
 * average, maximum and minimum, and a summary card with its layout. The constructor sets the views
 * once in final fields. viewModel stays mutable and starts as null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.pulse.PulseYearlyChartsView;

public abstract class PulseYearlyBinding extends androidx.databinding.lpt6 {
    public static final int sDefaultFlags = 0;

    public final PulseYearlyChartsView chartsView;

    public final MaterialTextView totalText;

    public final MaterialTextView averageText;

    public final MaterialTextView maxText;

    public final MaterialTextView minText;

    public chart.PulseChartData viewModel;

    public final MaterialCardView summaryCard;

    public final RelativeLayout summaryLayout;

    /**
     * The four MaterialTextView arguments share a type, so swapping two of them still compiles and
     * binds the wrong text.
     */
    public PulseYearlyBinding(View view, PulseYearlyChartsView chartsView, MaterialTextView totalText, MaterialTextView averageText, MaterialTextView maxText, MaterialTextView minText, MaterialCardView summaryCard, RelativeLayout summaryLayout) {
        // Passes 0, as BloodPressureDailyRowBinding does.
        super(view, 0, null);
        this.chartsView = chartsView;
        this.totalText = totalText;
        this.averageText = averageText;
        this.maxText = maxText;
        this.minText = minText;
        this.summaryCard = summaryCard;
        this.summaryLayout = summaryLayout;
    }
}
