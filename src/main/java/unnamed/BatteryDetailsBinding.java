package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.BatteryDetailsChartsView;

/**
 * The binding of layout fragment_battery_details, the battery screen (BatteryDetailsFragment): its
 * toolbar, the zoom button, the percentage legend beside the scrolling chart, and the charge
 * history list.
 */
public class BatteryDetailsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final AppCompatImageButton zoomButton;
    public final BatteryDetailsChartsView legendChart;
    public final HorizontalScrollView chartScroll;
    public final BatteryDetailsChartsView chartView;
    public final RecyclerView recyclerView;

    public BatteryDetailsBinding(View root) {
        super(root, 0, null);
        toolbar = root.findViewById(R.id.toolbar);
        zoomButton = root.findViewById(R.id.zoom_button);
        legendChart = root.findViewById(R.id.legend_chart);
        chartScroll = root.findViewById(R.id.chart_scroll);
        chartView = root.findViewById(R.id.chart);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
