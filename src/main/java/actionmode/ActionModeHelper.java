package actionmode;

import android.app.Activity;
import android.view.ActionMode;
import android.view.View;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.FragmentHost;

/**
 * The selection action mode of a watch face list page: starting it, its title (the number of
 * selected items) and whether a batch action running in it locks the selection.
 */
public final class ActionModeHelper {
    private ActionModeHelper() {
    }

    public static ActionMode startActionMode(FragmentHost host, Activity activity) {
        return activity.startActionMode(host);
    }

    /** True while the action mode shows the progress of a batch action. */
    public static boolean isSelectionLocked(FragmentHost host) {
        ActionMode mode = host.getActionMode();
        if (mode == null || mode.getCustomView() == null) {
            return false;
        }
        View progress = mode.getCustomView().findViewById(R.id.progressBar);
        return progress != null && progress.getVisibility() == View.VISIBLE;
    }

    /** Shows the number of selected items as the action mode's title. */
    public static void updateMenu(FragmentHost host) {
        ActionMode mode = host.getActionMode();
        if (mode != null && host.getBinding() != null) {
            mode.setTitle(String.valueOf(host.getBinding().selected.size()));
        }
    }
}
