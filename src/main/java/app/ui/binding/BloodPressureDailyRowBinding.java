/*
 * Holds the views of one daily blood pressure row: a charts view, a details button, seven text
 * views for the systolic, diastolic, pulse, average, minimum, maximum and status readouts, and a
 * summary card with its layout. The constructor sets each view once in a final field. viewModel
 * stays mutable and is left null here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.blood_pressure.BloodPressureDailyAndDetailsChartsView;

public abstract class BloodPressureDailyRowBinding extends androidx.databinding.lpt6 {
    public static final int sDefaultFlags = 0;

    public final BloodPressureDailyAndDetailsChartsView chartsView;

    public final MaterialButton detailsButton;

    public final MaterialTextView systolicText;

    public final MaterialTextView diastolicText;

    public final MaterialTextView pulseText;

    public final MaterialTextView averageText;

    public final MaterialTextView minText;

    public final MaterialTextView maxText;

    public final MaterialTextView statusText;

    public chart.BloodPressureChartData viewModel;

    public final MaterialCardView summaryCard;

    public final RelativeLayout summaryLayout;

    /**
     * Seven arguments share the MaterialTextView type, so swapping two of them still compiles but
     * binds the wrong view without any error; keep the order in step with every caller.
     */
    public BloodPressureDailyRowBinding(View view, BloodPressureDailyAndDetailsChartsView chartsView, MaterialButton detailsButton, MaterialTextView systolicText, MaterialTextView diastolicText, MaterialTextView pulseText, MaterialTextView averageText, MaterialTextView minText, MaterialTextView maxText, MaterialTextView statusText, MaterialCardView summaryCard, RelativeLayout summaryLayout) {
        super(view, 0, null);
        this.chartsView = chartsView;
        this.detailsButton = detailsButton;
        this.systolicText = systolicText;
        this.diastolicText = diastolicText;
        this.pulseText = pulseText;
        this.averageText = averageText;
        this.minText = minText;
        this.maxText = maxText;
        this.statusText = statusText;
        this.summaryCard = summaryCard;
        this.summaryLayout = summaryLayout;
    }
}
