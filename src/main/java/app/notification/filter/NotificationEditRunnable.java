/*
 * Runs one of three actions on a notification edit fragment, chosen by kind. Kind 0 reloads the
 * view model from the fragment's arguments when a view model exists. Kind 1 hides the loading
 * overlay and only then runs kind 2, and every other kind calls handleBack. Through kind 1, back
 * navigation waits until the overlay is gone.
 */
package app.notification.filter;

import hu.selronia.tibowa.ui.ApplicationViewModel;
import hu.selronia.tibowa.ui.notifications.NotificationEditFragment;
import hu.selronia.tibowa.uimanager.TransitionUtils;

public final class NotificationEditRunnable implements Runnable {
    public final int kind;
    public final NotificationEditFragment fragment;

    public NotificationEditRunnable(NotificationEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public void run() {
        switch (kind) {
            case 0: {
                ApplicationViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.refreshWithBundle(fragment.getArguments());
                }
                break;
            }
            case 1:
                NotificationEditRunnable run = new NotificationEditRunnable(fragment, 2);
                TransitionUtils.hideLoadingOverlayThen(fragment, fragment.loadingOverlay, run);
                break;
            default:
                fragment.handleBack();
                break;
        }
    }
}
