package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sleep.SleepViewModel;
import hu.selronia.haylou.hello.R;

/**
 * The binding of layout sleep_daily_fragment, the sleep daily page (SleepDailyFragment): its list
 * of nights; viewModel is the screen's shared view model.
 */
public class SleepDailyFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public SleepViewModel viewModel;

    public SleepDailyFragmentBinding(View root) {
        super(root, 0, null);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    public void setViewModel(SleepViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
