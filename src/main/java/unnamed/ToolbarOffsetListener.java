package unnamed;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import hu.selronia.haylou.hello.ui.main.MainFragment;

/**
 * The main screen's app bar: once it is collapsed the toolbar shows the screen's title and the
 * action button shrinks to its icon; expanded again, the title goes and the button extends.
 */
public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final MainFragment fragment;
    private final ExtendedFloatingActionButton fab;
    private final Toolbar toolbar;
    private boolean collapsed;

    public ToolbarOffsetListener(MainFragment fragment, ExtendedFloatingActionButton fab, Toolbar toolbar) {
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
            toolbar.setTitle(fragment.getString(hu.selronia.haylou.hello.R.string.title_main));
            fab.shrink();
        } else {
            toolbar.setTitle(null);
            fab.extend();
        }
    }
}
