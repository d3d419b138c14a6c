package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.charts.ChartsViewModel;
import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_step_weekly, the steps weekly page (StepWeeklyFragment): its
 * list of weeks; viewModel is the screen's shared view model.
 */
public class StepWeeklyBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public ChartsViewModel viewModel;

    public StepWeeklyBinding(View root) {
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
