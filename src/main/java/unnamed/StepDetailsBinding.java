package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.step.StepDailyAndDetailsChartsView;

/**
 * The binding of layout fragment_step_details, one day's steps (StepDetailsFragment): its toolbar,
 * the date, the chart toggle, the scrolling detail chart over the day chart, and the list of
 * entries; activityDay is the day the page shows (setActivityDay).
 */
public class StepDetailsBinding extends ViewDataBinding {
    public final View coordinator;
    public final Toolbar toolbar;
    public final TextView dateText;
    public final AppCompatImageButton chartToggleButton;
    public final HorizontalScrollView chartScrollView;
    public final StepDailyAndDetailsChartsView detailsChart;
    public final StepDailyAndDetailsChartsView dailyChart;
    public final RecyclerView entryList;
    public ActivityDay activityDay;

    public StepDetailsBinding(View root) {
        super(root, 0, null);
        coordinator = root.findViewById(R.id.coordinator_layout);
        toolbar = root.findViewById(R.id.toolbar);
        dateText = root.findViewById(R.id.date_text);
        chartToggleButton = root.findViewById(R.id.toggle_button);
        chartScrollView = root.findViewById(R.id.chart_scroll);
        detailsChart = root.findViewById(R.id.chart);
        dailyChart = root.findViewById(R.id.secondary_chart);
        entryList = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    public void setActivityDay(ActivityDay activityDay) {
        this.activityDay = activityDay;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
