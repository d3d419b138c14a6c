/*
 * One click listener class serves two fragment controls, and the action code given at construction
 * picks which job it does.
 */
package app.chooser;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.app_chooser.AppChooserFragment;

public final class ChooserClickListener implements View.OnClickListener {
    public final int action;
    public final AppChooserFragment fragment;

    public ChooserClickListener(AppChooserFragment appChooserFragment, int i) {
        this.action = i;
        this.fragment = appChooserFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AppChooserFragment appChooserFragment = this.fragment;
        switch (i) {
            // Action 0 turns the filter off: it marks the search as cleared, shows the filter-off
            // icon and hint, puts the full entries list back into the adapter and hides the menu
            // item.
            case 0:
                appChooserFragment.searchCleared = true;
                appChooserFragment.searchMenuItem.setIcon(R.drawable.ic_filter_off_24dp);
                appChooserFragment.searchMenuItem.setTitle(appChooserFragment.getString(R.string.app_chooser_item_filter_disabled_hint));
                AppListAdapter appListAdapter = appChooserFragment.adapter;
                appListAdapter.submitList(appListAdapter.entries);
                appChooserFragment.searchMenuItem.setVisible(false);
                return;
            // Any other action opens the search field if it is collapsed; a field that is already
            // open is left alone.
            default:
                SearchView searchView = appChooserFragment.searchView;
                if (searchView.isIconified()) {
                    searchView.setIconified(false);
                    return;
                }
                return;
        }
    }
}
