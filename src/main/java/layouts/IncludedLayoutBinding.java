package layouts;

import android.view.View;

/**
 * The view binding of an included layout that binds no views of its own: it holds the included root.
 * The data-bound layouts that include it call bind (under the names wrapRootView and attach as well).
 */
public final class IncludedLayoutBinding {

    public final View rootView;

    private IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static IncludedLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding(rootView);
    }
}
