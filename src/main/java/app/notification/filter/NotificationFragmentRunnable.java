package app.notification.filter;

import androidx.lifecycle.Lifecycle;

import hu.selronia.haylou.hello.AndroidNotificationListenerService;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;

/**
 * Kind 0 calls the notification listener service with the fragment's context; any other kind
 * rebinds the page's list (the page keeps no view model: its adapter follows the table).
 */
public final class NotificationFragmentRunnable implements Runnable {
    public final int kind;
    public final NotificationFragment fragment;

    public NotificationFragmentRunnable(NotificationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public void run() {
        switch (kind) {
            case 0:
                // Skipped when the binding is gone or the view is no longer active.
                if (fragment.binding != null) {
                    // If the view no longer exists
                    if (!fragment.isViewActive())
                        return;
                    AndroidNotificationListenerService.checkListenerService(fragment.getContext());
                }
                break;
            default:
                // getViewLifecycleOwner throws when there is no view, so getView is checked first.
                if (fragment.getView() != null) {
                    if (fragment.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        // This runs on the database executor: the rows are rebound on the list's thread.
                        fragment.recyclerView.post(() -> fragment.updateList(fragment.recyclerView));
                    }
                }
                break;

        }
    }
}
