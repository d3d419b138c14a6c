package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.pulse.PulseWeeklyChartsView;

/**
 * The binding of layout item_pulse_day, one week's row of the heart rate weekly page: the week's
 * date label (from item) over its chart.
 */
public class ItemPulseDayBinding extends ViewDataBinding {
    public final TextView labelText;
    public final PulseWeeklyChartsView chartsView;
    public PeriodItem item;

    public ItemPulseDayBinding(View root) {
        super(root, 0, null);
        labelText = root.findViewById(R.id.label_text);
        chartsView = root.findViewById(R.id.chart);
        setRootTag(root);
    }

    public void setItem(PeriodItem item) {
        this.item = item;
        labelText.setText(item != null ? item.label : null);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
