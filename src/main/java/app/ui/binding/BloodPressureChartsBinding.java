/*
 * Holds the views of a monthly blood pressure card: a chart view, a card, a content layout and
 * seven text views. Subclasses do the binding, and the constructor here only stores what it is
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import chart.BloodPressureChartData;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureMonthlyChartsView;

public abstract class BloodPressureChartsBinding extends androidx.databinding.ViewDataBinding {

    public static final int UNSET_FLAGS_CHARTS = 0;

    public final MaterialCardView cardView;
    public final BloodPressureMonthlyChartsView chartsView;
    /**
     * This is the only non-final field and nothing in this class sets it, so it stays null until
     * code outside assigns it.
     */
    public BloodPressureChartData model;
    public final MaterialTextView dateView;
    public final RelativeLayout contentLayout;
    public final MaterialTextView averageView;
    public final MaterialTextView maxView;
    public final MaterialTextView minView;
    public final MaterialTextView highView;
    public final MaterialTextView lowView;

    public final MaterialTextView titleView;

    /**
     * The seven text views are stored by position as title, date, average, max, min, high and low,
     * so callers must pass them in exactly that order.
     */
    public BloodPressureChartsBinding(View view, BloodPressureMonthlyChartsView bloodPressureMonthlyChartsView, MaterialTextView materialTextView, MaterialTextView materialTextView2,
                                         MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6,
                                         MaterialTextView materialTextView7, MaterialCardView materialCardView, RelativeLayout relativeLayout) {
        super( view, 0, null);

        this.chartsView = bloodPressureMonthlyChartsView;
        this.titleView = materialTextView;
        this.dateView = materialTextView2;
        this.averageView = materialTextView3;
        this.maxView = materialTextView4;
        this.minView = materialTextView5;
        this.highView = materialTextView6;
        this.lowView = materialTextView7;
        this.cardView = materialCardView;
        this.contentLayout = relativeLayout;
    }
}
