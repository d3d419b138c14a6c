package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.sleep.SleepDailyAndDetailsChartsView;

/**
 * The binding of layout fragment_sleep_details, one night's sleep (SleepDetailsFragment): its
 * toolbar, the chart toggle, the scrolling detail chart over the summary chart, the list of
 * phases, and the snackbar anchor; summary is the night the page shows (bindSummary).
 */
public class SleepDetailsBinding extends ViewDataBinding {
    public final View snackbarAnchor;
    public final Toolbar toolbar;
    public final AppCompatImageButton toggleButton;
    public final HorizontalScrollView chartScrollView;
    public final SleepDailyAndDetailsChartsView detailsChart;
    public final SleepDailyAndDetailsChartsView summaryChart;
    public final RecyclerView recyclerView;
    public SleepSummaryModel summary;

    public SleepDetailsBinding(View root) {
        super(root, 0, null);
        snackbarAnchor = root.findViewById(R.id.coordinator_layout);
        toolbar = root.findViewById(R.id.toolbar);
        toggleButton = root.findViewById(R.id.toggle_button);
        chartScrollView = root.findViewById(R.id.chart_scroll);
        detailsChart = root.findViewById(R.id.chart);
        summaryChart = root.findViewById(R.id.secondary_chart);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    public void bindSummary(SleepSummaryModel summary) {
        this.summary = summary;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
