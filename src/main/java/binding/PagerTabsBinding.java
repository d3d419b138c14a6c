package binding;

import android.view.View;

/**
 * The views of a page with a pager and its tabs: the root, the pager (primary) and the tab row
 * (secondary).
 */
public final class PagerTabsBinding {
    public final View root;
    public final View primary;
    public final View secondary;

    public PagerTabsBinding(View root, View primary, View secondary) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
    }
}
