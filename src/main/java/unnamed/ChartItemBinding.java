package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.step.StepWeeklyChartsView;

/**
 * The binding of layout item_step_weekly, one week's row of the steps weekly page: the week's
 * date range (from data) over its chart.
 */
public class ChartItemBinding extends ViewDataBinding {
    public final TextView labelText;
    public final StepWeeklyChartsView chartsView;
    public DailyChartData data;

    public ChartItemBinding(View root) {
        super(root, 0, null);
        labelText = root.findViewById(R.id.label_text);
        chartsView = root.findViewById(R.id.charts_view);
        setRootTag(root);
    }

    public void setData(DailyChartData data) {
        this.data = data;
        labelText.setText(data != null ? data.dateRange : null);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
