package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.pulse.PulseDailyAndDetailsChartsView;

/**
 * The binding of layout pulse_daily_item, one day's row of the heart rate daily page: the day's
 * label (from item), its menu and details buttons, and its chart.
 */
public class PulseDailyItemBinding extends ViewDataBinding {
    public final TextView labelText;
    public final AppCompatImageButton menuButton;
    public final AppCompatImageButton detailsButton;
    public final PulseDailyAndDetailsChartsView chartView;
    public DailyListItem item;

    public PulseDailyItemBinding(View root) {
        super(root, 0, null);
        labelText = root.findViewById(R.id.label_text);
        menuButton = root.findViewById(R.id.menuButton);
        detailsButton = root.findViewById(R.id.detailsButton);
        chartView = root.findViewById(R.id.chart);
        setRootTag(root);
    }

    public void setItem(DailyListItem item) {
        this.item = item;
        labelText.setText(item != null ? item.label : null);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
