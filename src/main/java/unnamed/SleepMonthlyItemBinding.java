package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.sleep.SleepMonthlyChartsView;

/**
 * The binding of layout sleep_monthly_item, one month's row of the sleep monthly page: the
 * month's label (from item) over its chart.
 */
public class SleepMonthlyItemBinding extends ViewDataBinding {
    public final TextView labelText;
    public final SleepMonthlyChartsView chartView;
    public MonthPeriodItem item;

    public SleepMonthlyItemBinding(View root) {
        super(root, 0, null);
        labelText = root.findViewById(R.id.label_text);
        chartView = root.findViewById(R.id.chart);
        setRootTag(root);
    }

    public void setItem(MonthPeriodItem item) {
        this.item = item;
        labelText.setText(item != null ? item.dateLabel : null);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
