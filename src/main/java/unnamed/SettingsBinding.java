package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_settings, one settings screen (SettingsFragment): its toolbar
 * over the frame that holds the preference list.
 */
public class SettingsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final FrameLayout content;

    public SettingsBinding(View root) {
        super(root, 0, null);
        toolbar = root.findViewById(R.id.toolbar);
        content = root.findViewById(R.id.content);
        setRootTag(root);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
