package hu.selronia.tibowa.uimanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import hu.selronia.haylou.hello.R;

/**
 * The views of the loading overlay a watch-face page fills its progress stub with while a file is
 * imported: the progress bar, its icon and its text.
 */
public final class LoadingOverlayBinding {
    public final View root;
    public final LinearProgressIndicator progress;
    public final ImageView icon;
    public final TextView text;

    public LoadingOverlayBinding(View root) {
        this.root = root;
        this.progress = root.findViewById(R.id.progress);
        this.icon = root.findViewById(R.id.icon);
        this.text = root.findViewById(R.id.text);
    }

    public static LoadingOverlayBinding bind(View root) {
        return new LoadingOverlayBinding(root);
    }
}
