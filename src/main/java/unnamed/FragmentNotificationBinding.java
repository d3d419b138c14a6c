package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_notification, the notification groups list (NotificationFragment):
 * its toolbar, the list (looked up by the page) and the add button; root is the layout's root.
 */
public class FragmentNotificationBinding extends ViewDataBinding {
    /** The layout's variable count (it binds none). */
    public static final int d = 0;

    public final View root;
    public final Toolbar toolbar;
    public final ExtendedFloatingActionButton fab;
    /** The newer list's names for the same views (hu.selronia.tibowa.ui.notifications.NotificationFragment). */
    public final RecyclerView recyclerView;
    public final ExtendedFloatingActionButton addButton;

    public FragmentNotificationBinding(View root) {
        super(root, 0, null);
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        fab = root.findViewById(R.id.fab);
        recyclerView = root.findViewById(R.id.recycler_view);
        addButton = fab;
        setRootTag(root);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
