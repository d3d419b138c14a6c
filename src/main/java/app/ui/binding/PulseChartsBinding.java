/*
 * Abstract binding base for pulse charts. It keeps final references to two
 * PulseDailyAndDetailsChartsView charts, a CoordinatorLayout root, several text views, a button, a
 * horizontal scroll view, a RelativeLayout header and a RecyclerView list, plus a mutable
 * PulseChartData viewModel. The constructor passes the root view, 0 and null to the lpt6 base
 * before setting any field, then stores each view once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import chart.PulseChartData;
import hu.selronia.tibowa.ui.pulse.PulseDailyAndDetailsChartsView;

public abstract class PulseChartsBinding extends androidx.databinding.lpt6 {

    public static final int DEFAULT_VALUE;
    /**
     * Left null by the constructor; it only gets a value when assigned after construction.
     */
    public PulseChartData viewModel;
    /**
     * dailyChart and detailsChart share a type, as do title, subtitle, label1 and label2, so only
     * the argument order keeps each reference on the right view.
     */
    public final PulseDailyAndDetailsChartsView dailyChart;
    public final PulseDailyAndDetailsChartsView detailsChart;
    public final CoordinatorLayout root;
    public final MaterialTextView title;
    public final LinearLayoutCompat container;
    public final MaterialButton button;
    public final MaterialTextView subtitle;
    public final MaterialTextView label1;
    public final MaterialTextView label2;
    public final HorizontalScrollView scroll;
    public final RelativeLayout header;
    public final RecyclerView list;

    static {
        DEFAULT_VALUE = 0;
    }

    public PulseChartsBinding(View view,
                              PulseDailyAndDetailsChartsView dailyChart,
                              PulseDailyAndDetailsChartsView detailsChart,
                              CoordinatorLayout root,
                              MaterialTextView title,
                              LinearLayoutCompat container,
                              MaterialButton button,
                              MaterialTextView subtitle,
                              MaterialTextView label1,
                              MaterialTextView label2,
                              HorizontalScrollView scroll,
                              RelativeLayout header,
                              RecyclerView list) {
        super(view, 0, null);
        this.dailyChart = dailyChart;
        this.detailsChart = detailsChart;
        this.root = root;
        this.title = title;
        this.container = container;
        this.button = button;
        this.subtitle = subtitle;
        this.label1 = label1;
        this.label2 = label2;
        this.scroll = scroll;
        this.header = header;
        this.list = list;
    }
}
