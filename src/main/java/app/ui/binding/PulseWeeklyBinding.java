/*
 * Holds the views of a pulse weekly chart card together with a mutable chart data model; the
 * abstract class only stores what its subclass passes in and forwards the root, 0 and null to the
 * lpt6 constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import chart.PulseChartData;
import hu.selronia.tibowa.ui.pulse.PulseWeeklyChartsView;

public abstract class PulseWeeklyBinding extends androidx.databinding.lpt6 {

    public final PulseWeeklyChartsView chartView;

    public final MaterialCardView cardView;

    public final RelativeLayout container;

    public final MaterialTextView subtitleView;

    public final MaterialTextView titleView;

    public final MaterialTextView unitView;

    public final MaterialTextView valueView;

    /**
     * Left null by the constructor; it must be assigned from outside, since no code here sets or
     * reads it.
     */
    public PulseChartData model;
    public static final int UNSET;

    static {
        UNSET = 0;
    }

    /**
     * Argument order differs from field order: chart, title, value, unit, subtitle, card,
     * container; the compiler cannot tell the four MaterialTextView slots apart.
     */
    public PulseWeeklyBinding(View root,
            PulseWeeklyChartsView chartView, MaterialTextView titleView,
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
