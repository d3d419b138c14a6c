package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.step.StepDailyAndDetailsChartsView;

/**
 * The binding of layout item_step_daily, one day's row of the steps daily page: the day's label
 * (from period), the details and menu buttons and the day's chart.
 */
public class DayItemBinding extends ViewDataBinding {
    public final TextView labelText;
    public final AppCompatImageButton detailsView;
    public final AppCompatImageButton menuButton;
    public final StepDailyAndDetailsChartsView chartView;
    public ActivityDay period;

    public DayItemBinding(View root) {
        super(root, 0, null);
        labelText = root.findViewById(R.id.label_text);
        detailsView = root.findViewById(R.id.detailsView);
        menuButton = root.findViewById(R.id.menu_button);
        chartView = root.findViewById(R.id.chart);
        setRootTag(root);
    }

    public void setPeriod(ActivityDay period) {
        this.period = period;
        labelText.setText(period != null ? period.label : null);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
