package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import hu.selronia.haylou.hello.ui.main.MainFragment;

/**
 * A screen's app bar (the main screen, the alarm and DND lists): once it is collapsed the toolbar
 * shows the screen's title (the main screen's, else the activity's) and the action button shrinks
 * to its icon; expanded again, the title goes and the button extends.
 */
public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final Fragment fragment;
    private final ExtendedFloatingActionButton fab;
    private final Toolbar toolbar;
    private boolean collapsed;

    public ToolbarOffsetListener(Fragment fragment, ExtendedFloatingActionButton fab, Toolbar toolbar) {
        this.fragment = fragment;
        this.fab = fab;
        this.toolbar = toolbar;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean nowCollapsed = appBarLayout.getTotalScrollRange() + verticalOffset == 0;
        if (nowCollapsed == collapsed) {
            return;
        }
        collapsed = nowCollapsed;
        if (collapsed) {
            toolbar.setTitle(fragment instanceof MainFragment
                    ? fragment.getString(hu.selronia.haylou.hello.R.string.title_main)
                    : fragment.requireActivity().getTitle());
            fab.shrink();
        } else {
            toolbar.setTitle(null);
            fab.extend();
        }
    }
}
