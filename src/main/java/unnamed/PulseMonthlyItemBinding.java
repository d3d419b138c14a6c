package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.pulse.PulseMonthlyChartsView;

/**
 * The binding of layout pulse_monthly_item, one month's row of the heart rate monthly page: the
 * month's label (from period) over its chart.
 */
public class PulseMonthlyItemBinding extends ViewDataBinding {
    public final TextView labelText;
    public final PulseMonthlyChartsView chartView;
    public PulsePeriod period;

    public PulseMonthlyItemBinding(View root) {
        super(root, 0, null);
        labelText = root.findViewById(R.id.label_text);
        chartView = root.findViewById(R.id.chart);
        setRootTag(root);
    }

    public static PulseMonthlyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (PulseMonthlyItemBinding) DataBindingUtil.inflate(inflater, R.layout.pulse_monthly_item, parent, attachToParent, null);
    }

    public void setPeriod(PulsePeriod period) {
        this.period = period;
        labelText.setText(period != null ? period.label : null);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
