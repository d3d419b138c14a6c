package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_app_chooser, the app chooser (AppChooserFragment): its toolbar,
 * the list of apps, the loading indicators and the confirm button.
 */
public class FragmentAppChooserBinding extends ViewDataBinding {
    public final View root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final CircularProgressIndicator progressIndicator;
    public final FloatingActionButton fab;
    /** The newer chooser's (tibowa AppChooserFragment) loading indicator. */
    public final LoadingIndicator progress;

    public FragmentAppChooserBinding(View root) {
        super(root, 0, null);
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recycler_view);
        progressIndicator = root.findViewById(R.id.progress_indicator);
        fab = root.findViewById(R.id.fab);
        progress = root.findViewById(R.id.progress);
        setRootTag(root);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
