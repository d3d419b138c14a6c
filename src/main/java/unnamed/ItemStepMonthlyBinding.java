package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.step.StepMonthlyChartsView;

/**
 * The binding of layout item_step_monthly, one month's row of the steps monthly page: the month's
 * label (from chartData) over its chart.
 */
public class ItemStepMonthlyBinding extends ViewDataBinding {
    public final TextView labelText;
    public final StepMonthlyChartsView chart;
    public ChartData chartData;

    public ItemStepMonthlyBinding(View root) {
        super(root, 0, null);
        labelText = root.findViewById(R.id.label_text);
        chart = root.findViewById(R.id.chart);
        setRootTag(root);
    }

    public void setChartData(ChartData chartData) {
        this.chartData = chartData;
        labelText.setText(chartData != null ? chartData.label : null);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
