package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pulse.MonthlyChartsViewModel;
import hu.selronia.haylou.hello.R;

/**
 * The binding of layout pulse_monthly, the heart rate monthly page (PulseMonthlyFragment): its
 * list of months; viewModel is the screen's shared view model.
 */
public class PulseMonthlyBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public MonthlyChartsViewModel viewModel;

    public PulseMonthlyBinding(View root) {
        super(root, 0, null);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    public static PulseMonthlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (PulseMonthlyBinding) DataBindingUtil.inflate(inflater, R.layout.pulse_monthly, parent, attachToParent, null);
    }

    public void setViewModel(MonthlyChartsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
