package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_alarm, the alarm list (AlarmFragment): its app bar and toolbar,
 * the add button and the list of stored alarms.
 */
public class FragmentAlarmBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final ExtendedFloatingActionButton fab;
    public final RecyclerView recyclerView;

    public FragmentAlarmBinding(View root) {
        super(root, 0, null);
        appBarLayout = root.findViewById(R.id.app_bar_layout);
        toolbar = root.findViewById(R.id.toolbar);
        fab = root.findViewById(R.id.fab);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
