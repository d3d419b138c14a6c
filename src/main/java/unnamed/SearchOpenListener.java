package unnamed;

import android.view.View;

import hu.selronia.haylou.hello.ui.app_chooser.AppChooserFragment;

/** Opening the app chooser's search hides the launchable-filter toggle while the search is open. */
public final class SearchOpenListener implements View.OnClickListener {
    public final AppChooserFragment fragment;

    public SearchOpenListener(AppChooserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.toggleMenuItem != null) {
            fragment.toggleMenuItem.setVisible(false);
        }
    }
}
