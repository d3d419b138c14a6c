/*
 * Holds the views of a blood oxygen yearly chart card, handed in by a subclass, together with a
 * mutable chart data model; the class adds no binding logic of its own and only forwards the root,
 * 0 and null to the lpt6 constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import chart.BloodOxygenChartData;
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenYearlyChartsView;

public abstract class BloodOxygenYearlyBinding extends androidx.databinding.lpt6 {
    public final BloodOxygenYearlyChartsView chartView;

    public final MaterialCardView cardView;

    public final RelativeLayout container;

    public final MaterialTextView subtitleView;

    public final MaterialTextView titleView;

    public final MaterialTextView unitView;

    public final MaterialTextView valueView;

    /**
     * Null until assigned from outside; nothing in this class reads it.
     */
    public BloodOxygenChartData model;
    public static final int UNSET;

    static {
        UNSET = 0;
    }

    /**
     * The four text views arrive as title, value, unit, subtitle; all share one type, so a swapped
     * argument still compiles.
     */
    public BloodOxygenYearlyBinding(View root,
            BloodOxygenYearlyChartsView chartView, MaterialTextView titleView,
            MaterialTextView valueView, MaterialTextView unitView, MaterialTextView subtitleView,
            MaterialCardView cardView,
            RelativeLayout container) {
        super(root, 0, null);
        this.chartView = chartView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.subtitleView = subtitleView;
        this.cardView = cardView;
        this.container = container;
    }
}
