/*
 * Abstract binding base for a weekly blood-pressure screen. It holds final references to a
 * BloodPressureWeeklyChartsView, seven MaterialTextView labels, a card and a RelativeLayout
 * container, plus a mutable BloodPressureChartData viewModel. The constructor hands the root view
 * to the lpt6 base first, as Java requires, then stores each view once, so those references never
 * change for the life of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import chart.BloodPressureChartData;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureWeeklyChartsView;

public abstract class BloodPressureWeeklyBinding extends androidx.databinding.lpt6 {

    public static final int DEFAULT_VALUE;
    /**
     * Not final and not set by the constructor, so it is null until something assigns it.
     */
    public BloodPressureChartData viewModel;
    public final BloodPressureWeeklyChartsView chart;
    public final MaterialTextView label1;
    public final MaterialTextView label2;
    public final MaterialTextView label3;
    public final MaterialTextView label4;
    public final MaterialTextView label5;
    public final MaterialTextView label6;
    public final MaterialTextView label7;
    public final MaterialCardView card;
    public final RelativeLayout container;

    static {
        DEFAULT_VALUE = 0;
    }

    public BloodPressureWeeklyBinding(View view,
                                      BloodPressureWeeklyChartsView chart,
                                      MaterialTextView label1,
                                      MaterialTextView label2,
                                      MaterialTextView label3,
                                      MaterialTextView label4,
                                      MaterialTextView label5,
                                      MaterialTextView label6,
                                      MaterialTextView label7,
                                      MaterialCardView card,
                                      RelativeLayout container) {
        super(view, 0, null);
        this.chart = chart;
        // All seven labels share one type, so they are kept apart only by position; the caller
        // must pass them in label1 to label7 order.
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.card = card;
        this.container = container;
    }
}
