package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.sleep.SleepDailyAndDetailsChartsView;

/**
 * The binding of layout item_sleep_period, one night's row of the sleep daily page: the night's
 * date (from summary), its menu and details buttons, and its chart.
 */
public class ItemSleepPeriodBinding extends ViewDataBinding {
    public final TextView labelText;
    public final AppCompatImageButton menuButton;
    public final AppCompatImageButton detailsButton;
    public final SleepDailyAndDetailsChartsView chartView;
    public SleepSummaryModel summary;

    public ItemSleepPeriodBinding(View root) {
        super(root, 0, null);
        labelText = root.findViewById(R.id.label_text);
        menuButton = root.findViewById(R.id.menuButton);
        detailsButton = root.findViewById(R.id.detailsButton);
        chartView = root.findViewById(R.id.chart);
        setRootTag(root);
    }

    public void setSummary(SleepSummaryModel summary) {
        this.summary = summary;
        labelText.setText(summary != null ? summary.dateLabel : null);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
