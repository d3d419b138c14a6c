package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.sleep.SleepViewModel;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_sleep_weekly, the sleep weekly page (SleepWeeklyFragment): its list of
 * weeks; viewModel is the screen's shared view model.
 */
public class FragmentSleepWeeklyBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public SleepViewModel viewModel;

    public FragmentSleepWeeklyBinding(View root) {
        super(root, 0, null);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    public static FragmentSleepWeeklyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FragmentSleepWeeklyBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sleep_weekly, parent, attachToParent, null);
    }

    public void setViewModel(SleepViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
