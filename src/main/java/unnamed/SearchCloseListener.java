package unnamed;

import androidx.appcompat.widget.SearchView;

import hu.selronia.haylou.hello.ui.app_chooser.AppChooserFragment;

/**
 * Closing the app chooser's search shows the launchable-filter toggle again, unless the chooser
 * was opened for launchable apps only (where it stays hidden); the search view then closes as
 * usual.
 */
public final class SearchCloseListener implements SearchView.OnCloseListener {
    public final AppChooserFragment fragment;

    public SearchCloseListener(AppChooserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onClose() {
        if (fragment.toggleMenuItem != null && fragment.navArgs != null && !fragment.navArgs.getFilterLaunchable()) {
            fragment.toggleMenuItem.setVisible(true);
        }
        return false;
    }
}
