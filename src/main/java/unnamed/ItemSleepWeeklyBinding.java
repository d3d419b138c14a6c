package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hu.selronia.haylou.hello.ui.sleep.SleepWeeklyChartsView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout item_sleep_weekly, one week's row of the sleep weekly page: the week's date
 * range (from item) over its chart.
 */
public class ItemSleepWeeklyBinding extends ViewDataBinding {
    public final TextView labelText;
    public final SleepWeeklyChartsView chart;
    public SleepWeeklyItem item;

    public ItemSleepWeeklyBinding(View root) {
        super(root, 0, null);
        labelText = root.findViewById(R.id.label_text);
        chart = root.findViewById(R.id.chart);
        setRootTag(root);
    }

    public static ItemSleepWeeklyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ItemSleepWeeklyBinding) DataBindingUtil.inflate(inflater, R.layout.item_sleep_weekly, parent, attachToParent, null);
    }

    public void setItem(SleepWeeklyItem item) {
        this.item = item;
        labelText.setText(item != null ? item.dateRange : null);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
