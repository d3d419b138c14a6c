package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pulse.MonthlyChartsViewModel;
import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_pulse_daily, the heart rate daily page (PulseDailyFragment): its
 * list of days; viewModel is the screen's shared view model.
 */
public class FragmentPulseDailyBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public MonthlyChartsViewModel viewModel;

    public FragmentPulseDailyBinding(View root) {
        super(root, 0, null);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    public void setViewModel(MonthlyChartsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
