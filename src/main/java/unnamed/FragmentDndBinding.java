package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.dnd.DndTrackingViewModel;
import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_dnd, the do-not-disturb list (DndFragment): its app bar and
 * toolbar, the add button and the list of schedules; viewModel is the list's view model.
 */
public class FragmentDndBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final MaterialToolbar toolbar;
    public final ExtendedFloatingActionButton addButton;
    public final RecyclerView recyclerView;
    public DndTrackingViewModel viewModel;

    public FragmentDndBinding(View root) {
        super(root, 0, null);
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        toolbar = root.findViewById(R.id.toolbar);
        addButton = root.findViewById(R.id.fab);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    public void setViewModel(DndTrackingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
