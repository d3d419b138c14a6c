package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.charts.ChartsViewModel;
import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_step_daily, the steps daily page (StepDailyFragment): its list of
 * days; viewModel is the screen's shared view model.
 */
public class FragmentDailyBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public ChartsViewModel viewModel;

    public FragmentDailyBinding(View root) {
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
