package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.charts.ChartsViewModel;
import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_step_monthly, the steps monthly page (StepMonthlyFragment): its
 * list of months; viewModel is the screen's shared view model.
 */
public class FragmentStepMonthlyBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public ChartsViewModel viewModel;

    public FragmentStepMonthlyBinding(View root) {
        super(root, 0, null);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    public void setViewModel(ChartsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
