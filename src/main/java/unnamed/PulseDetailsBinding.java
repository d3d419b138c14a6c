package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.pulse.PulseDailyAndDetailsChartsView;

/**
 * The binding of layout fragment_pulse_details, one day's heart rate (PulseDetailsFragment): its
 * toolbar, the date with the day's minimum, maximum and average, the chart toggle, the scrolling
 * detail chart over the day chart, and the list of readings.
 */
public class PulseDetailsBinding extends ViewDataBinding {
    public final View root;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    public final TextView dateText;
    public final TextView minText;
    public final TextView maxText;
    public final TextView averageText;
    public final AppCompatImageButton toggleButton;
    public final HorizontalScrollView chartScroll;
    public final PulseDailyAndDetailsChartsView chart;
    public final PulseDailyAndDetailsChartsView secondaryChart;
    public final RecyclerView recyclerView;

    public PulseDetailsBinding(View root) {
        super(root, 0, null);
        this.root = root;
        coordinatorLayout = root.findViewById(R.id.coordinator_layout);
        toolbar = root.findViewById(R.id.toolbar);
        dateText = root.findViewById(R.id.date_text);
        minText = root.findViewById(R.id.min_text);
        maxText = root.findViewById(R.id.max_text);
        averageText = root.findViewById(R.id.average_text);
        toggleButton = root.findViewById(R.id.toggle_button);
        chartScroll = root.findViewById(R.id.chart_scroll);
        chart = root.findViewById(R.id.chart);
        secondaryChart = root.findViewById(R.id.secondary_chart);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
